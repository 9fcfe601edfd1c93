/*
 * Binds six coefficient fields and two result views, and registers every field with the on-screen
 * keyboard. On calculate, displayCalculatedResult needs all six filled, parses them and solves by
 * determinants. A zero determinant shows a toast instead of results; otherwise x and y are written
 * to two decimals.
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
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Solves the pair a1x + b1y = c1, a2x + b2y = c2 for x and y by Cramer's rule.
 */
public class SimultenuousActivity extends BasePercentActivity {

    /**
     * Together with the two boxes below, these are the first equation's a1, b1 and c1; the Z box
     * holds the constant on the right, not a third unknown.
     */
    private EditText firstXBox;
    private EditText firstYBox;
    private EditText firstZBox;
    /**
     * These are the same three values for the second equation: a2, b2 and c2.
     */
    private EditText secondXBox;
    private EditText secondYBox;
    private EditText secondZBox;
    private TextView xResult;
    private TextView yResult;
    private Keyboard keyboard;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_simultenuous;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        firstXBox = (EditText) findViewById(R.id.first_x_value);
        firstYBox = (EditText) findViewById(R.id.first_y_value);
        firstZBox = (EditText) findViewById(R.id.first_z_value);
        secondXBox = (EditText) findViewById(R.id.second_x_value);
        secondYBox = (EditText) findViewById(R.id.second_y_value);
        secondZBox = (EditText) findViewById(R.id.second_z_value);
        xResult = (TextView) findViewById(R.id.result_one);
        yResult = (TextView) findViewById(R.id.result_two);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        // All six fields are registered, so the on-screen keyboard can type into any of them.
        registerEditText(R.id.first_x_value);
        registerEditText(R.id.first_y_value);
        registerEditText(R.id.first_z_value);
        registerEditText(R.id.second_x_value);
        registerEditText(R.id.second_y_value);
        registerEditText(R.id.second_z_value);
        // The phone's soft keyboard is kept hidden, leaving the KeyboardView for entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void displayCalculatedResult() {
        // All six fields must hold text before any parsing starts; a single empty field stops the
        // whole solve.
        if (isFieldEmpty(firstXBox) || isFieldEmpty(firstYBox) || isFieldEmpty(firstZBox)
                || isFieldEmpty(secondXBox) || isFieldEmpty(secondYBox) || isFieldEmpty(secondZBox)) {
            displayErrorMessage();
        } else {
            double a1 = Double.parseDouble(firstXBox.getText().toString());
            double b1 = Double.parseDouble(firstYBox.getText().toString());
            double c1 = Double.parseDouble(firstZBox.getText().toString());
            double a2 = Double.parseDouble(secondXBox.getText().toString());
            double b2 = Double.parseDouble(secondYBox.getText().toString());
            double c2 = Double.parseDouble(secondZBox.getText().toString());

            // A zero determinant means the lines are parallel or the same: no single solution.
            double determinant = a1 * b2 - a2 * b1;
            // The comparison is exact, so only a determinant of exactly 0 takes this branch.
            if (determinant == 0) {
                // This branch leaves xResult and yResult untouched, so results from an earlier
                // solve stay on screen.
                Toast.makeText(this, "The equations have no single solution", Toast.LENGTH_LONG).show();
            } else {
                // Example: 2x + 3y = 8 and x - y = -1 give determinant -5, x = 1 and y = 2.
                double x = (c1 * b2 - c2 * b1) / determinant;
                // Like x, y puts the constants into its own column, giving a1 c2 − a2 c1 over the
                // same determinant.
                double y = (a1 * c2 - a2 * c1) / determinant;
                xResult.setText(removeTrailingZero(String.format("%.2f", x)));
                yResult.setText(removeTrailingZero(String.format("%.2f", y)));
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
