/*
 * Computes the count, sample standard deviation and variance of a comma-separated list of numbers
 * entered in the standard_deviation field. onCreate creates one DescriptiveStatistics instance
 * that every calculation reuses. displayCalculatedResult splits and parses the text, has
 * addAllValues refill the shared instance, then writes the three results to their views.
 * singleChars splits a string into one-character strings.
 */
package com.lansanex.completecalculatorapp;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;

public class StandardDeviationActivity extends BasePercentActivity {

    private TextView totalNumber;
    private TextView standardDeviation;
    private TextView variance;
    private DescriptiveStatistics stats;
    private Keyboard keyboard;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_standard_deviation;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        totalNumber = (TextView)findViewById(R.id.total_number);
        standardDeviation = (TextView)findViewById(R.id.deviation_box);
        variance = (TextView)findViewById(R.id.variance_box);
        // Created once here, and addAllValues refills this same instance on every calculation
        // rather than making a new one.
        stats = new DescriptiveStatistics();
        keyboardView = (KeyboardView)findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        // The numbers field is registered by id but not kept as a field, so
        // displayCalculatedResult looks it up again on each call.
        registerEditText(R.id.standard_deviation);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    protected void displayCalculatedResult() {
        EditText numbersField = (EditText)findViewById(R.id.standard_deviation);
        String totalNumberEntered = numbersField.getText().toString();
        // Only a fully empty string is rejected here, with a fixed Toast instead of the inherited
        // error message.
        if(totalNumberEntered.equals("")){
            Toast.makeText(this,"You must enter a value",Toast.LENGTH_LONG).show();
        }else {
            // String.split drops trailing empty pieces, so "1,2," counts 2 values. The same split
            // feeds the parse below, so this count equals the parsed array's length.
            int totalNumberofInput = totalNumberEntered.split(",").length;
            // Every piece must be a number for Double.parseDouble. An empty piece between commas
            // throws NumberFormatException.
            double[] parsedDoubleArray = stringArrayToDoubleArray(totalNumberEntered.split(","));
            DescriptiveStatistics allStats = addAllValues(stats, parsedDoubleArray);
            // DescriptiveStatistics gives the sample (n − 1) figures. Example "2,4,4,4,5,5,7,9":
            // the mean is 5 and the squared deviations sum to 32, so the variance is 32/7 = 4.57
            // and the standard deviation is 2.14. A single value gives 0 for both.
            double standardDeviationValue = allStats.getStandardDeviation();
            double varianceValue = allStats.getVariance();

            totalNumber.setText(String.valueOf(totalNumberofInput));
            standardDeviation.setText(removeTrailingZero(String.valueOf(String.format("%.2f", standardDeviationValue))));
            variance.setText(removeTrailingZero(String.valueOf(String.format("%.2f", varianceValue))));

        }
    }
    /**
     * Returns the same object it was given, now holding only inputArray's values in their order.
     */
    private DescriptiveStatistics addAllValues(DescriptiveStatistics stats, double[] inputArray){
        // Only the values of the current input are evaluated
        stats.clear();
        for(int i =0; i < inputArray.length; i++){
            stats.addValue(inputArray[i]);
        }
        return stats;
    }

    /**
     * Parses each piece in order into an array of the same length. The first piece that is not a
     * number throws, so no partly filled array is ever returned.
     */
    private double[] stringArrayToDoubleArray(String[] input){
        double[] doubleValues = new double[input.length];

        for(int i = 0; i < input.length; i++){
            doubleValues[i] = Double.parseDouble(input[i]);
        }
        return doubleValues;
    }

    private boolean isInputAllowed(String userInput){
        boolean allowed = true;
        String allowedCharacters = "0123456789,.";
        String[] stringArray = singleChars(userInput);
        for(int i =0; i < stringArray.length; i++){
            if(allowedCharacters.indexOf(stringArray[i])< 0){
                allowed = false;
                break;
            }
        }
        return allowed;
    }

    /**
     * The lookahead (?!^) matches every position except the start, so each character becomes its
     * own string. For example "1,2" gives ["1", ",", "2"], and an empty string gives one empty
     * element.
     */
    public static String[] singleChars(String s) {
        return s.split("(?!^)");
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the options menu gets nothing from this screen.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action, and other items go to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
