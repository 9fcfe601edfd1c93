/*
 * Probability screen: two whole numbers typed on the in-app keyboard, a set count and a subset
 * count, give the chance of the event as subset / set and its complement as 1 minus that.
 * displayCalculatedResult checks that both fields are filled. It rejects a subset larger than the
 * set and a set of zero. Each probability is shown to two decimal places without
 * removeTrailingZero.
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
import com.lansanex.completecalculatorapp.helpers.Helper;

public class ProbabilityActivity extends BasePercentActivity {
    private EditText possibleOutcome;
    private EditText numberOfEventsOccurred;
    private TextView probabilityOfOccurrence;
    private TextView probabilityOnNoOccurrence;
    private Keyboard keyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The set count comes from the set_size view and the subset count from subset_value.
        possibleOutcome = (EditText) findViewById(R.id.set_size);
        numberOfEventsOccurred = (EditText) findViewById(R.id.subset_value);
        probabilityOfOccurrence = (TextView)findViewById(R.id.possibility);
        probabilityOnNoOccurrence = (TextView)findViewById(R.id.imposibility);

        keyboardView = (KeyboardView)findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        registerEditText(R.id.set_size);
        registerEditText(R.id.subset_value);

        getWindow().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_probability;
    }

    @Override
    protected void displayCalculatedResult() {
        if (!possibleOutcome.getText().toString().equals("") && !numberOfEventsOccurred.getText().toString().equals("") ) {
            int possible = Integer.parseInt(possibleOutcome.getText().toString());
            int occurred = Integer.parseInt(numberOfEventsOccurred.getText().toString());

            // The order of checks matters: set 0 with subset 1 stops at the subset message, while
            // set 0 with subset 0 passes it and reaches the zero check.
            if(possible < occurred) {
                Toast.makeText(this, "Subset value must be less than the set value", Toast.LENGTH_LONG).show();
            }else if(possible == 0) {
                // No outcomes at all leave nothing to divide by.
                Helper.displayErrorMessage(this);
            }else {

                // Casting occurred to double before dividing avoids integer division, where 3 / 8
                // would be 0. With 3 and 8 the result is 0.375, shown as "0.38", and the
                // complement is 0.625, shown as "0.63".
                double pOccurrence = (double)occurred/possible;
                double notOccurrence = 1-pOccurrence;

                probabilityOfOccurrence.setText(String.valueOf(String.format("%.2f", pOccurrence)));
                probabilityOnNoOccurrence.setText(String.valueOf(String.format("%.2f", notOccurrence)));

            }
        }else {
            Toast.makeText(this, "All the input field must be filled", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so no menu items are added.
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
