/*
 * Takes one height from a field fed by the on-screen keyboard and fills four result views with the
 * weights at the boundaries between BMI bands. Each of the three boundary weights is formatted
 * once and reused, so the upper bound shown in one row is always the same text as the lower bound
 * of the next row. Text that isn't a number reaches BasePercentActivity as a
 * NumberFormatException.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The weight range of each BMI band (under 18.5, 18.5 to 25, 25 to 30, 30 and over) for a height
 * in centimetres.
 */
public class BMIWeightChartActivity extends BasePercentActivity {

    private EditText heightInCm;
    /**
     * result_one to result_four are filled in band order, from underweight to obese.
     */
    private TextView underweightResult;
    private TextView normalResult;
    private TextView overweightResult;
    private TextView obeseResult;
    private Keyboard keyboard;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_bmi_weight_chart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before the lookups below, because the base onCreate sets the layout from
        // getLayoutResourceId().
        super.onCreate(savedInstanceState);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        heightInCm = (EditText) findViewById(R.id.height_cm_value);
        underweightResult = (TextView) findViewById(R.id.result_one);
        normalResult = (TextView) findViewById(R.id.result_two);
        overweightResult = (TextView) findViewById(R.id.result_three);
        obeseResult = (TextView) findViewById(R.id.result_four);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.height_cm_value);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void displayCalculatedResult() {
        if (isFieldEmpty(heightInCm)) {
            displayErrorMessage();
        } else {
            // The height is parsed as a double, so a fractional height is kept, and the division
            // by 100 is also floating-point.
            double heightCm = Double.parseDouble(heightInCm.getText().toString());
            // weight = BMI × height², height in metres: 180 cm gives 18.5 × 3.24 = 59.94 kg.
            double heightMeterSquare = Math.pow(heightCm / 100, 2);
            // 160 cm gives 2.56 m², so the bounds are 47.36, 64.00 and 76.80 kg before
            // removeTrailingZero.
            String normalFrom = removeTrailingZero(String.format("%.2f", 18.5 * heightMeterSquare));
            String overweightFrom = removeTrailingZero(String.format("%.2f", 25 * heightMeterSquare));
            String obeseFrom = removeTrailingZero(String.format("%.2f", 30 * heightMeterSquare));

            underweightResult.setText("under " + normalFrom + " kg");
            normalResult.setText(normalFrom + " – " + overweightFrom + " kg");
            overweightResult.setText(overweightFrom + " – " + obeseFrom + " kg");
            obeseResult.setText(obeseFrom + " kg and over");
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
