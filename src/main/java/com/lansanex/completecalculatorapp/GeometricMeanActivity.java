/*
 * Computes the geometric mean of a comma-separated list of numbers and shows it with the entry
 * count. onCreate binds the two result views and routes the input field to the inherited
 * KeyboardView with the comma_keyboard layout. displayCalculatedResult reads that field by id on
 * each call. It parses every piece with stringArrayToDoubleArray and passes the resulting array to
 * geoMean.
 */
package com.lansanex.completecalculatorapp;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GeometricMeanActivity extends BasePercentActivity {
    AdView mAdView;
    private TextView geometricMean;
    private TextView totalNumber;
    private Keyboard keyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Banner Ad implementation

        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


       totalNumber = (TextView)findViewById(R.id.total_number);
       geometricMean = (TextView)findViewById(R.id.mean_value);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.geometric_mean);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_geometric_mean;
    }

    @Override
    protected void displayCalculatedResult() {
        final EditText numbersField = (EditText)findViewById(R.id.geometric_mean);
        String totalNumberEntered = numbersField.getText().toString();


            if (totalNumberEntered.equals("")) {
                Toast.makeText(GeometricMeanActivity.this, "You must enter a value", Toast.LENGTH_LONG).show();
            } else {
                // A lone comma splits into an empty array, so "," shows a count of 0 and a mean of
                // 0. A piece that is not a number makes Double.parseDouble throw.
                double[] parsedDoubleArray = stringArrayToDoubleArray(totalNumberEntered.split(","));
                double geometricMeanValue = geoMean(parsedDoubleArray);
                totalNumber.setText(String.valueOf(parsedDoubleArray.length));
               geometricMean.setText(removeTrailingZero(String.valueOf(String.format("%.2f", geometricMeanValue))));
            }



    }

    private double[] stringArrayToDoubleArray(String[] values){
        double[] doubleValues = new double[values.length];

        for (int i = 0; i < values.length; i++) {
            doubleValues[i] = Double.parseDouble(values[i]);
        }
        return doubleValues;
    }

    /**
     * Multiplies all values and takes the n-th root: 2 and 8 give √16 = 4. A zero entry gives 0. A
     * negative product with an even count, such as −2 and 8, gives NaN. A very large product can
     * overflow to Infinity before the root is taken.
     */
    public static double geoMean(double[] arr) {
        double gm = 0;
        if (arr.length == 0) {
            gm = 0;
        }else {
            double product = 1;
            for (int i = 0; i < arr.length; i++) {
                product *= arr[i];
            }
            gm = Math.pow(product, 1.0 / arr.length);
        }

        return gm;
    }

    /**
     * Checks each character against the digits and the comma only, so a decimal point or minus
     * sign makes it return false. An empty string passes, because it splits into one empty piece
     * that indexOf finds at 0.
     */
    private boolean isInputAllowed(String userInput){
        String allowedCharacters = "0123456789,";
        boolean allowed = true;
        String[] stringArray = singleChars(userInput);
        for (int i=0; i<stringArray.length; i++) {
            if (allowedCharacters.indexOf(stringArray[i]) < 0) {
                allowed = false;
                break;
            }
        }
        return allowed;
    }

    public static String[] singleChars(String s)
    {
        // The lookahead matches the empty gap before every character except the first, so "12,3"
        // splits into "1", "2", ",", "3" with no leading empty string.
        return s.split("(?!^)");
    }
}
