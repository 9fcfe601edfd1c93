/*
 * Sets up the screen through the inherited layout hook, loads a banner ad, binds two inputs and
 * three outputs, and ties both inputs to the on-screen keyboard. When the inherited calculate flow
 * calls displayCalculatedResult, it first checks for empty fields and then for a zero in either
 * field. Only after both checks does it parse the inputs and write the three figures, each
 * formatted to two decimals.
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
import com.lansanex.completecalculatorapp.helpers.Helper;

/**
 * Profit of a sale, its margin (percent of revenue) and its markup (percent of cost).
 */
public class ProfitMarginActivity extends BasePercentActivity {

    private EditText cost;
    private EditText revenue;
    private TextView profit;
    private TextView margin;
    private TextView markup;
    private Keyboard keyboard;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_profit_margin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The inputs map as first_input to cost and second_input to revenue, and result_one to
        // result_three receive profit, margin and markup in that order.
        cost = (EditText) findViewById(R.id.first_input);
        revenue = (EditText) findViewById(R.id.second_input);
        profit = (TextView) findViewById(R.id.result_one);
        margin = (TextView) findViewById(R.id.result_two);
        markup = (TextView) findViewById(R.id.result_three);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.first_input);
        registerEditText(R.id.second_input);
        // Hiding the soft input keeps the phone's keyboard from opening over the KeyboardView set
        // up above.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void displayCalculatedResult() {
        // An empty field gets the inherited message and a zero gets Helper's, so the two cases
        // show different messages.
        if (isFieldEmpty(cost) || isFieldEmpty(revenue)) {
            displayErrorMessage();
        } else if (Helper.isZero(cost) || Helper.isZero(revenue)) {
            // Margin divides by the revenue and markup by the cost.
            Helper.displayErrorMessage(getApplicationContext());
        } else {
            double c = Double.parseDouble(cost.getText().toString());
            double r = Double.parseDouble(revenue.getText().toString());
            // Cost 80 and revenue 100 give a profit of 20, a margin of 20 / 100 × 100 = 20 and a
            // markup of 20 / 80 × 100 = 25. When revenue is below cost, all three come out
            // negative.
            double gain = r - c;
            profit.setText(removeTrailingZero(String.format("%.2f", gain)));
            margin.setText(removeTrailingZero(String.format("%.2f", gain / r * 100)));
            markup.setText(removeTrailingZero(String.format("%.2f", gain / c * 100)));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed here and nothing else happens; every other item goes to
        // the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
