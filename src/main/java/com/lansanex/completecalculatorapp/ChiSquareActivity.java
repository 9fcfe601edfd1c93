/*
 * Computes the chi-squared cumulative probability P(X <= x) for typed degrees of freedom and x,
 * shown to four decimals. A single button drives the whole calculation. It checks that both fields
 * hold text, parses them, builds a ChiSquaredDistribution for the given degrees of freedom and
 * writes its cumulative probability to the result view.
 */
package com.lansanex.completecalculatorapp;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lansanex.completecalculatorapp.helpers.Helper;

import org.apache.commons.math3.distribution.ChiSquaredDistribution;

public class ChiSquareActivity extends BasePercentActivity {

    private EditText degreeOfFreedom;
    private EditText xValue;
    private TextView csDistribution;

    private Keyboard keyboard;
    /**
     * Replaced by a new distribution on every click, since the degrees of freedom can change
     * between clicks.
     */
    private ChiSquaredDistribution chiSquaredDistribution;

    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        degreeOfFreedom = (EditText) findViewById(R.id.enter_mean_value);
        xValue = (EditText) findViewById(R.id.enter_x_value);
        csDistribution = (TextView) findViewById(R.id.chi_square);

        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.enter_mean_value);
        registerEditText(R.id.enter_x_value);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        final Button chiSquare = (Button) findViewById(R.id.calculate_p_equal);
        chiSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only exactly empty text is caught here; text that fails to parse falls to the
                // catch below.
                if (degreeOfFreedom.getText().toString().equals("") ||
                        xValue.getText().toString().equals("")) {
                    Toast.makeText(ChiSquareActivity.this, "All the input field must be filled", Toast.LENGTH_LONG).show();
                } else {
                    // NumberFormatException from parseDouble extends IllegalArgumentException, as
                    // do Commons Math's argument exceptions, so one catch covers both parsing and
                    // distribution errors.
                    try {
                        double freedom = Double.parseDouble(degreeOfFreedom.getText().toString());
                        double xValues = Double.parseDouble(xValue.getText().toString());

                        chiSquaredDistribution = new ChiSquaredDistribution(freedom);
                        // For 2 degrees of freedom and x = 2 this is 1 - e^-1 = 0.6321; an x of 0
                        // or below yields 0.
                        double squareDistribution =  chiSquaredDistribution.cumulativeProbability(xValues);

                        // %.4f rounds to four decimals in the default locale.
                        csDistribution.setText(String.valueOf(String.format("%.4f", squareDistribution)));
                    } catch (IllegalArgumentException e) {
                        // Text that is no number, or degrees of freedom of zero or below.
                        Helper.displayInvalidNumberMessage(ChiSquareActivity.this);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_chi_square;
    }

    @Override
    protected void displayCalculatedResult() {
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
