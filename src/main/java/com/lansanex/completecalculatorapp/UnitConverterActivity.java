/*
 * Acts as the base converter, whose subclasses override getUnits and getFactors, and convert where
 * a plain ratio is not enough. onCreate fills both spinners from getUnits. On calculate,
 * displayCalculatedResult passes the two selected positions to convert, so spinner position i is
 * factor index i. The result is shown to two decimals, or to three significant digits when two
 * decimals would round it to zero.
 */
package com.lansanex.completecalculatorapp;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Converts a value from the unit of one spinner to the unit of the other; as it stands it converts
 * areas. The other converters extend it and give their own units and factors.
 */
public class UnitConverterActivity extends BasePercentActivity {

    private EditText inputValue;
    private Spinner fromUnit;
    private Spinner toUnit;
    private TextView result;
    private Keyboard keyboard;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_unit_converter;
    }

    /** The string-array of unit names shown in both spinners. */
    protected int getUnits() {
        return R.array.area_units;
    }

    /** How many of the base unit (here square metres) make one of each unit, in the order of getUnits(). */
    protected double[] getFactors() {
        // For example, 1 at index 1 converted to index 3 gives 1e6 / 1e4 = 100.
        return new double[]{1, 1e6, 1e-4, 1e4, 4046.8564224, 2589988.110336, 0.83612736, 0.09290304, 0.00064516};
    }

    /**
     * Converts through the base unit by multiplying into it and dividing out of it. Both indexes
     * must be below getFactors().length, so the factor array must be at least as long as the unit
     * array, or picking a later entry throws ArrayIndexOutOfBoundsException.
     */
    protected double convert(double value, int from, int to) {
        return value * getFactors()[from] / getFactors()[to];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        inputValue = (EditText) findViewById(R.id.input_value);
        fromUnit = (Spinner) findViewById(R.id.from_unit);
        toUnit = (Spinner) findViewById(R.id.to_unit);
        result = (TextView) findViewById(R.id.result_one);
        // One adapter serves both spinners. Both start at position 0, so the first result is in
        // the same unit as the input.
        ArrayAdapter<CharSequence> units = ArrayAdapter.createFromResource(this, getUnits(), android.R.layout.simple_spinner_item);
        units.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fromUnit.setAdapter(units);
        toUnit.setAdapter(units);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        // Only the value field is registered with the on-screen keyboard; the spinners are chosen
        // by touch.
        registerEditText(R.id.input_value);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void displayCalculatedResult() {
        if (isFieldEmpty(inputValue)) {
            displayErrorMessage();
        } else {
            double value = Double.parseDouble(inputValue.getText().toString());
            double converted = convert(value, fromUnit.getSelectedItemPosition(), toUnit.getSelectedItemPosition());
            // Zero stays on the two-decimal path. The test uses the absolute value, so -0.001 also
            // gets three significant digits.
            if (converted != 0 && Math.abs(converted) < 0.005) {
                // Two decimals would show 0: three significant digits instead, 1 mg in kg gives
                // "0.000001" and 1 eV in joules "1.6E-19".
                result.setText(new BigDecimal(converted).round(new MathContext(3)).stripTrailingZeros().toString());
            } else {
                // At 0.005 and above two decimals are enough, since 0.005 already rounds up to
                // 0.01.
                result.setText(removeTrailingZero(String.format("%.2f", converted)));
            }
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
