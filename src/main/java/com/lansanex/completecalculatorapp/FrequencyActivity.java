/*
 * Summarises a comma-separated list of numbers typed into one field: count, minimum, maximum,
 * range and a frequency table. onCreate binds the input and the five result views and routes the
 * field to the inherited KeyboardView with the comma_keyboard layout. displayCalculatedResult does
 * the whole calculation. It splits the text at commas, picks the minimum and maximum by numeric
 * comparison, and renders each entry with its count as HTML.
 */
package com.lansanex.completecalculatorapp;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FrequencyActivity extends BasePercentActivity {
    AdView mAdView;
    private EditText frequencyField;
    private TextView totalNumber;
    private TextView rangeValue;
    private TextView frequencyDistribution;

    private TextView minimumValue;
    private TextView maximumValue;

    private Keyboard keyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Banner Ad implementation

        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        frequencyField = (EditText)findViewById(R.id.set_size);
        totalNumber = (TextView)findViewById(R.id.total_number);
        rangeValue = (TextView)findViewById(R.id.range);

        minimumValue = (TextView)findViewById(R.id.minimum_number);
        maximumValue = (TextView)findViewById(R.id.maximum_number);
        frequencyDistribution = (TextView)findViewById(R.id.frequency_table);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.set_size);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_frequency;
    }

    @Override
    protected void displayCalculatedResult() {
        if (frequencyField.getText().toString().equals("")){
            Toast.makeText(FrequencyActivity.this, "All the input field must be filled", Toast.LENGTH_LONG).show();
        }else{
            // split drops trailing empty strings, so "1,2," yields two entries. An empty piece in
            // the middle, as in "1,,2", stays and cannot be parsed as a number.
            String[] userInputArray = frequencyField.getText().toString().split(",");
            List<String> wordList = Arrays.asList(userInputArray);
            int totalNumberOfEntries = userInputArray.length;
            // compare the entries by numeric value, not alphabetically
            Comparator<String> numericOrder = new Comparator<String>() {
                @Override
                public int compare(String first, String second) {
                    return Double.valueOf(first).compareTo(Double.valueOf(second));
                }
            };
            // The chosen strings are kept as typed, so for "4.0,10" the maximum shows as "10" and
            // the minimum as "4.0".
            String maxNumber = Collections.max(wordList, numericOrder);
            String minNumber = Collections.min(wordList, numericOrder);
            // Range parses the chosen strings as the comparator does, so "2.5,1,4" gives 3.
            double range = Double.parseDouble(maxNumber) - Double.parseDouble(minNumber);
            totalNumber.setText(String.valueOf(totalNumberOfEntries));
            rangeValue.setText(removeTrailingZero(String.format("%.2f", range)));
            minimumValue.setText(minNumber);
            maximumValue.setText(maxNumber);
            List<ArrayEntityObject> fObjects = new ArrayList<ArrayEntityObject>();
            // Makes one row per entry, not per distinct value, in input order: "3,1,3" gives the
            // rows 3 - 2, 1 - 1, 3 - 2.
            for (String entry: wordList){
                // Counting uses String equality, unlike the numeric comparator, so "1" and "1.0"
                // are counted apart. Each call scans the whole list, so building the table takes
                // time quadratic in the number of entries.
                String occurrences = String.valueOf(Collections.frequency(wordList, entry));
                fObjects.add(new ArrayEntityObject(entry, occurrences));
            }
            String frequencyText = "";
            for (ArrayEntityObject distributionObject: fObjects){
                frequencyText = frequencyText + distributionObject.getUserEnteredNumber() + "&nbsp;&nbsp;&nbsp; - " + "&nbsp;&nbsp;&nbsp;" + distributionObject.getNumberOccurrence() + "<br/><br/>";
            }
            // Entries go into the HTML as typed; &nbsp; keeps the spacing that plain spaces would
            // collapse.
            frequencyDistribution.setText(Html.fromHtml(frequencyText));
        }
    }

    /**
     * Returns true as soon as any comma-separated piece is not found in acceptedWords. The test is
     * a substring search, not a token match: with acceptedWords "12,34", the piece "2" is found
     * inside "12" and passes.
     */
    private boolean userEnteredInput(String acceptedWords, String userInput){
        String[] userInputArray = userInput.split(",");
        boolean notAccepted = false;
        for (int i=0; i<userInputArray.length; i++) {
            if (acceptedWords.indexOf(userInputArray[i]) < 0) {
                notAccepted = true;
                break;
            }
        }

        return notAccepted;
    }

    /**
     * Only shows the toast and returns nothing, so a caller cannot use it to stop on an empty
     * field.
     */
    private void checkIfFieldIsEmpty(EditText checkContent) {
        if (checkContent.getText().toString().equals("")) {
            Toast.makeText(FrequencyActivity.this, "All the input field must be filled", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Pairs one typed entry with its occurrence count, both as strings, for the table built in
     * displayCalculatedResult.
     */
    private class ArrayEntityObject{
        String userEnteredNumbers;
        String numberOccurrence;
        public ArrayEntityObject(String input, String occurrence){
            this.userEnteredNumbers = input;
            this.numberOccurrence = occurrence;
        }

        public String getUserEnteredNumber(){
            return userEnteredNumbers;
        }

        public String getNumberOccurrence(){
            return numberOccurrence;
        }
    }
}
