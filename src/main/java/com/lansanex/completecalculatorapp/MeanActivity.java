/*
 * Splits the field on commas into a double array that feeds a Commons Math DescriptiveStatistics
 * for the mean and median and StatUtils.mode for the modes, then rounds each to two decimals for
 * four text views. onCreate wires the views and the comma keyboard, and displayCalculatedResult,
 * an override from BasePercentActivity, does the parsing and maths. An empty field is the only
 * input checked before parsing.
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

import org.apache.commons.math3.stat.StatUtils;
import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;

/**
 * Count, mean, median and mode(s) of a comma-separated list: 2,4,4,5,7 gives 5, 4.4, 4 and 4.
 */
public class MeanActivity extends BasePercentActivity {

    private EditText numbers;
    private TextView totalNumber;
    private TextView meanResult;
    private TextView medianResult;
    private TextView modeResult;
    private Keyboard keyboard;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_mean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up after super.onCreate, which must have set the layout since nothing
        // here does.
        super.onCreate(savedInstanceState);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        numbers = (EditText) findViewById(R.id.mean_values);
        totalNumber = (TextView) findViewById(R.id.total_number);
        meanResult = (TextView) findViewById(R.id.mean_value);
        medianResult = (TextView) findViewById(R.id.median_value);
        modeResult = (TextView) findViewById(R.id.mode_value);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.mean_values);
        // The system keyboard stays hidden so entry goes through the comma keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void displayCalculatedResult() {
        if (isFieldEmpty(numbers)) {
            displayErrorMessage();
        } else {
            // split drops trailing empty strings, so "2,4," gives two entries, and parseDouble
            // trims blanks, so "2, 4" parses too.
            String[] entries = numbers.getText().toString().split(",");
            double[] values = new double[entries.length];
            for (int i = 0; i < entries.length; i++) {
                values[i] = Double.parseDouble(entries[i]);
            }
            DescriptiveStatistics stats = new DescriptiveStatistics(values);
            // The 50th percentile is the middle value, or the mean of the two middle values.
            double median = stats.getPercentile(50);
            // Every value that occurs most often, in ascending order: 1,1,2,2 gives "1, 2".
            String modes = "";
            // With no repeats every value ties, so 3,1,2 yields all three modes, in order 1, 2, 3.
            for (double mode : StatUtils.mode(values)) {
                // The separator goes in only once modes already holds a value, so the text never
                // starts with a comma.
                modes += (modes.isEmpty() ? "" : ", ") + removeTrailingZero(String.format("%.2f", mode));
            }
            // The count is the number of comma-separated entries parsed above.
            totalNumber.setText(String.valueOf(values.length));
            meanResult.setText(removeTrailingZero(String.format("%.2f", stats.getMean())));
            medianResult.setText(removeTrailingZero(String.format("%.2f", median)));
            modeResult.setText(modes);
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
