/*
 * Estimates ideal body weight in kilograms from a height in centimetres and a radio choice between
 * two base weights. onCreate reads the initially checked radio id and keeps it current through a
 * change listener, then binds the height field to the in-app KeyboardView.
 * displayCalculatedResult, the base activity's hook, converts the height to inches above five feet
 * with heightOverFiveFeet. It then adds 2.3 kg per inch to 45.5 or 50 kg, depending on the stored
 * radio id.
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

public class IdealWeightActivity extends BasePercentActivity {

    private EditText heightInCm;
    private TextView displayResult;
    private RadioGroup radioGroup;
    /**
     * Holds the checked radio id. It is 0 only until onCreate reads the group's state, and
     * getCheckedRadioButtonId gives -1 when nothing is checked.
     */
    private int selectedRadioButtonId = 0;

    private Keyboard keyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        heightInCm = (EditText) findViewById(R.id.height_cm_value);

        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        // Read once here because the listener below fires only on later changes.
        selectedRadioButtonId = radioGroup.getCheckedRadioButtonId();

        //track the currently selected radio button
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectedRadioButtonId = checkedId;
            }
        });

        displayResult = (TextView)findViewById(R.id.display_formatted_result);

        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        // attach the custom keyboard to the input field
        registerEditText(R.id.height_cm_value);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected int getLayoutResourceId(){
        return R.layout.activity_ideal_weight;
    }

    @Override
    protected void displayCalculatedResult() {
        if (isFieldEmpty(heightInCm)){
            displayErrorMessage();
        } else {
            //proceed for computation
            double heightCm = Double.parseDouble(heightInCm.getText().toString());
            double overFiveFeet = heightOverFiveFeet(heightCm);

            // Stays 0.0 when the stored id matches neither radio, for example -1 with nothing
            // checked, and 0 kg is then shown.
            double idealWeight = 0.0;
            if (selectedRadioButtonId == R.id.radio1){
                // 170 cm is about 66.93 in, 6.93 over five feet, which gives 45.5 + 2.3 * 6.93 =
                // 61.44 here and 65.94 with the other radio.
                idealWeight = 45.5 + (2.3 * overFiveFeet);
            }

            if (selectedRadioButtonId == R.id.radio2){
                idealWeight = 50 + (2.3 * overFiveFeet);
            }

            String idealWeightValue = removeTrailingZero(String.valueOf(String.format("%.2f",idealWeight)));
            displayResult.setVisibility(View.VISIBLE);
            // The value is wrapped in an h3 element and rendered through Html.fromHtml.
            displayResult.setText(Html.fromHtml("<h3>IBW : " +idealWeightValue + " kg</h3>"));
        }
    }

    // inches above five feet (60 inches), zero when not taller
    private double heightOverFiveFeet(double height) {

        // 152.4 cm gives exactly 60.
        double inches = (height) * 0.3937007874;

        // Heights at or below five feet add nothing, so the result never drops below the base
        // weight of the chosen radio.
        if(inches <= 60) {
            return 0.0;
        } else {
            return inches - 60.0;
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
}
