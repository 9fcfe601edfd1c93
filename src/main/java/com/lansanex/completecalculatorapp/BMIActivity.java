/*
 * Computes a daily calorie estimate, basal metabolic rate, from height in cm, weight in kg and age
 * in years, with a radio group choosing between two constant offsets. Inputs come from the custom
 * keyboard set up in onCreate, and a radio listener keeps selectedRadioButtonId current.
 * displayCalculatedResult checks the three fields and applies 10 * weight + 6.25 * height - 5 *
 * age, then subtracts 161 or adds 5. It shows the result rounded to two decimals.
 */
package com.lansanex.completecalculatorapp;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BMIActivity extends BasePercentActivity {

    private EditText heightInCm;
    private EditText weightInKg;
    private EditText ageInYears;
    private TextView displayResult;

    /**
     * Cached id of the checked radio button. getCheckedRadioButtonId returns -1 when nothing is
     * checked, and then neither formula branch runs.
     */
    private int selectedRadioButtonId = 0;

    private RadioGroup radioGroup;
    private Keyboard keyboard;

    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        heightInCm = (EditText)findViewById(R.id.height_cm_value);
        weightInKg = (EditText)findViewById(R.id.weight_kg_value);
        ageInYears = (EditText)findViewById(R.id.age_years_value);
        radioGroup = (RadioGroup)findViewById(R.id.radio_group);
        selectedRadioButtonId = radioGroup.getCheckedRadioButtonId();

        // The listener keeps the cached id in step with user changes, so displayCalculatedResult
        // never has to query the group.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectedRadioButtonId = checkedId;
            }
        });

        displayResult = (TextView)findViewById(R.id.display_formatted_result);
        // keyboardView is inherited from BasePercentActivity and is only configured here.
        keyboardView = (KeyboardView)findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false); //disable popup key

        // create Keyboard instance with reference to comma_keyboard.xml
        keyboard = new Keyboard(this, R.xml.comma_keyboard);

        // set the keyboard to keyboardView
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        registerEditText(R.id.height_cm_value);
        registerEditText(R.id.weight_kg_value);
        registerEditText(R.id.age_years_value);

        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_bmi;
    }

    @Override
    protected void displayCalculatedResult() {

        // Empty fields stop here, before Double.parseDouble could throw on them.
        if(isFieldEmpty(heightInCm) || isFieldEmpty(weightInKg) || isFieldEmpty(ageInYears)){
            displayErrorMessage();
            return;
        }

        double heightCm = Double.parseDouble(heightInCm.getText().toString());
        double weightKg = Double.parseDouble(weightInKg.getText().toString());
        double ageYears = Double.parseDouble(ageInYears.getText().toString());

        // Stays 0.0 when neither radio1 nor radio2 is the selected id.
        double BMR = 0.0;

        if(selectedRadioButtonId == R.id.radio1){
            // radio1 uses the -161 offset; 60 kg, 165 cm and 40 years give 600 + 1031.25 - 200 -
            // 161 = 1270.25.
            BMR = (10*weightKg) + (6.25*heightCm) - (5*ageYears) - 161;
        }

        if(selectedRadioButtonId == R.id.radio2){
            // radio2 uses the +5 offset; 70 kg, 175 cm and 30 years give 700 + 1093.75 - 150 + 5 =
            // 1648.75.
            BMR = (10*weightKg) + (6.25*heightCm) - (5*ageYears) + 5;
        }

        // String.format rounds to two decimals before removeTrailingZero is applied to the text.
        String bmrValue = removeTrailingZero(String.valueOf(String.format("%.2f",BMR)));
        // The result view is made visible only once a value has been computed.
        displayResult.setVisibility(View.VISIBLE);
        displayResult.setText(Html.fromHtml("<h3>BMR : "+bmrValue+" Calories/day </h3> "));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so no items appear.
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
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
