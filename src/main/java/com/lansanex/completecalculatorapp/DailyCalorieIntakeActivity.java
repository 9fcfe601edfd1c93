/*
 * Reads height, weight and age from keyboard-fed fields, plus a sex radio choice and an
 * activity-level spinner, and on the calculate key shows the day's calories to two decimals. The
 * BMR sum and its sex offset are computed first, then scaled by the factor whose index matches the
 * spinner position. Text that isn't a number surfaces as a NumberFormatException, which
 * BasePercentActivity turns into its invalid number message.
 */
package com.lansanex.completecalculatorapp;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Daily calorie needs: the Mifflin–St Jeor BMR, as BMIActivity computes it, times the factor of
 * the chosen activity level.
 */
public class DailyCalorieIntakeActivity extends BasePercentActivity {

    /** In the order of the activity_levels array. */
    private static final double[] ACTIVITY_FACTORS = {1.2, 1.375, 1.55, 1.725, 1.9};

    private EditText heightInCm;
    private EditText weightInKg;
    private EditText ageInYears;
    private RadioGroup radioGroup;
    private Spinner activityLevel;
    private TextView displayResult;
    private Keyboard keyboard;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_daily_calorie_intake;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Comes before the lookups, because the base onCreate sets the layout from
        // getLayoutResourceId().
        super.onCreate(savedInstanceState);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        heightInCm = (EditText) findViewById(R.id.height_cm_value);
        weightInKg = (EditText) findViewById(R.id.weight_kg_value);
        ageInYears = (EditText) findViewById(R.id.age_years_value);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        activityLevel = (Spinner) findViewById(R.id.activity_level);
        displayResult = (TextView) findViewById(R.id.result_one);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.height_cm_value);
        registerEditText(R.id.weight_kg_value);
        registerEditText(R.id.age_years_value);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void displayCalculatedResult() {
        if (isFieldEmpty(heightInCm) || isFieldEmpty(weightInKg) || isFieldEmpty(ageInYears)) {
            displayErrorMessage();
        } else {
            double heightCm = Double.parseDouble(heightInCm.getText().toString());
            double weightKg = Double.parseDouble(weightInKg.getText().toString());
            // Age is parsed as a double, so fractional years are accepted and weighted the same
            // way as whole ones.
            double ageYears = Double.parseDouble(ageInYears.getText().toString());

            // radio1 (female) takes -161, radio2 (male) +5: 165 cm, 60 kg, 30 years, female give
            // 1320.25, and sedentary (1.2) makes that 1584.3 calories a day.
            double bmr = (10 * weightKg) + (6.25 * heightCm) - (5 * ageYears);
            // Any checked id other than radio1, including no selection at all (-1), takes the +5
            // branch.
            bmr += radioGroup.getCheckedRadioButtonId() == R.id.radio1 ? -161 : 5;
            // With the second factor, 1.375, the documented 1320.25 becomes 1815.34375, formatted
            // as 1815.34.
            double calories = bmr * ACTIVITY_FACTORS[activityLevel.getSelectedItemPosition()];

            displayResult.setText(removeTrailingZero(String.format("%.2f", calories)));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
