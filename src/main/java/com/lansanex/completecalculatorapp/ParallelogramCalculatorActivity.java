/*
 * Computes a parallelogram's area (base × height) or perimeter (2 × (base + side)), depending on
 * the spinner, from two fields typed on a custom keyboard. onCreate never calls setContentView
 * itself: it supplies the layout id through getLayoutResourceId and uses the inherited
 * keyboardView, keyboardActionListener and registerEditText. The spinner only switches the mode
 * and the labels. displayCalculatedResult reads selectedPosition to choose the formula.
 */
package com.lansanex.completecalculatorapp;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ParallelogramCalculatorActivity extends BasePercentActivity {
    private Keyboard keyboard;
    private EditText baseValue, heightValue;
    private TextView areaResult, secondInputLabel, resultLabel;
    private Spinner spinner;
    /**
     * 0 means area and 1 means perimeter; the spinner listener is the only code that writes it.
     */
    int selectedPosition = 0;
    /**
     * Holds the last area computed; perimeter mode does not write it.
     */
    double areaInputResult = 0;
    double parameterInputResult = 0;
    double heightInputResult = 0;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Get and load adview
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        areaResult = (TextView) findViewById(R.id.result_one);
        baseValue = (EditText) findViewById(R.id.input_value_one);
        heightValue = (EditText) findViewById(R.id.input_value_two);
        secondInputLabel = (TextView) findViewById(R.id.second_para);
        resultLabel = (TextView) findViewById(R.id.shape_one);

        spinner = (Spinner) findViewById(R.id.dropdownbox);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Positions other than 0 and 1 keep the previous mode and labels.
                switch (position) {
                    case 0:
                        selectedPosition = 0;
                        secondInputLabel.setText("h Height");
                        resultLabel.setText("Area Result");
                        break;
                    case 1:
                        selectedPosition = 1;
                        secondInputLabel.setText("a Side");
                        resultLabel.setText("Parameter Result");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        // Turns off the key pop-up preview shown while a key is pressed.
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        registerEditText(R.id.input_value_one);
        registerEditText(R.id.input_value_two);

        // Keeps the system soft keyboard hidden so the KeyboardView is the only input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected int getLayoutResourceId() {
        // Layout id that the base class works from for this screen.
        return R.layout.activity_parallelogram_calculator;
    }

    @Override
    protected void displayCalculatedResult() {
        // If either field is empty, the error message is shown and nothing is parsed.
        if(isFieldEmpty(baseValue) || isFieldEmpty(heightValue)){
            displayErrorMessage();
        }else {
            double inputBaseValue = Double.parseDouble(baseValue.getText().toString());
            double inputHeightValue = Double.parseDouble(heightValue.getText().toString());

            // Base 5 and height 3 give 15, formatted as "15.00" before removeTrailingZero trims
            // it.
            if(selectedPosition == 0){
                areaInputResult = inputBaseValue * inputHeightValue;
                areaResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", areaInputResult))));
            }
            // Here the second field holds side a, so base 5 and side 3 give 2 × (5 + 3) = 16.
            if(selectedPosition == 1){
                double perimeterResult = 2 * (inputBaseValue + inputHeightValue);
                areaResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", perimeterResult))));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding menu items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
