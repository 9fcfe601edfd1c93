/*
 * Estimates body fat percentage from height, neck, waist and hip in centimetres, using one of two
 * log10 formulas picked by a radio group. The radio listener copies each new selection into
 * selectedRadioButtonId. displayCalculatedResult reads that field, not the group itself, when it
 * runs. The result is rounded to two decimals, passed through removeTrailingZero and shown as an
 * HTML heading.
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

public class BodyFatCalculatorActivity extends BasePercentActivity {

    private EditText heightInCm;
    private EditText neckInCm;
    private EditText waistInCm;
    private EditText hipInCm;

    private RadioGroup radioGroup;
    private TextView displayResult;

    /**
     * Seeded in onCreate from the group's checked button, which is -1 when none is checked, then
     * kept in step by the change listener.
     */
    private int selectedRadioButtonId = 0;
    private Keyboard keyboard;

    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        heightInCm = (EditText) findViewById(R.id.height_cm_value);
        neckInCm = (EditText) findViewById(R.id.neck_cm_value);
        waistInCm = (EditText) findViewById(R.id.wrist_cm_value);
        hipInCm = (EditText) findViewById(R.id.hip_cm_value);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        // Reading the current check before adding the listener covers a button already checked in
        // the layout, which never fires a change event.
        selectedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectedRadioButtonId = checkedId;
            }
        });

        displayResult = (TextView) findViewById(R.id.display_formatted_result);

        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.height_cm_value);
        registerEditText(R.id.neck_cm_value);
        registerEditText(R.id.wrist_cm_value);
        registerEditText(R.id.hip_cm_value);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_body_fat_calculator;
    }

    @Override
    protected void displayCalculatedResult() {
        // All four fields are required even though the radio2 formula does not read hip.
        if (isFieldEmpty(heightInCm) || isFieldEmpty(neckInCm) || isFieldEmpty(waistInCm) || isFieldEmpty(hipInCm)) {
            displayErrorMessage();
        } else {

            double heightCm = Double.parseDouble(heightInCm.getText().toString());
            double neckCm = Double.parseDouble(neckInCm.getText().toString());
            double waistCm = Double.parseDouble(waistInCm.getText().toString());
            double hipCm = Double.parseDouble(hipInCm.getText().toString());

            // Stays 0 when neither radio1 nor radio2 is the selected id, so the formatted zero is
            // shown.
            double bodyFat = 0;

            if (selectedRadioButtonId == R.id.radio1) {
                // The US Navy formula for women: log10(waist + hip - neck). A zero or negative sum
                // makes Math.log10 return -Infinity or NaN, and that value flows through to the display.
                bodyFat = (495.0 / ((1.29579 - 0.35004 * (Math.log10(waistCm + hipCm - neckCm)) + 0.22100 * (Math.log10(heightCm)))) - 450.0);
            }

            // For height 180, waist 90, neck 40: log10(50) = 1.699 and log10(180) = 2.255, so the
            // divisor is 1.0324 - 0.3241 + 0.3486 = 1.0569 and 495 / 1.0569 - 450 = 18.37.
            if (selectedRadioButtonId == R.id.radio2) {
                // The US Navy formula for men: log10(waist - neck). A waist equal to the neck gives
                // log10 = -Infinity, which drives the quotient to 0 and the result to -450.
                bodyFat = (495.0 / (1.0324 - 0.19077 * (Math.log10(waistCm - neckCm)) + 0.15456 * (Math.log10(heightCm))) - 450.0);
            }

            // %.2f formats in the default locale; removeTrailingZero then works on that string.
            String bodyFatValue = String.valueOf(String.format("%.2f", bodyFat));
            bodyFatValue = removeTrailingZero(bodyFatValue);

            // Made visible on each successful calculation; the empty-field path does not touch
            // this view, so an earlier result stays on screen.
            displayResult.setVisibility(View.VISIBLE);
            displayResult.setText(Html.fromHtml("<h3>Body fat : " + bodyFatValue + " % </h3> "));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without adding items leaves the options menu empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // action_settings is consumed without any action; every other item goes to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
