/*
 * Computes the number of ordered selections of k items from n, n! / (n−k)!, from two fields typed
 * on the custom keyboard. onCreate wires the inherited keyboard to both fields and hides the
 * system keyboard. displayCalculatedResult checks the input, then uses getFactorial twice and
 * shows the BigInteger quotient.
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

import java.math.BigInteger;

public class PermutationActivity extends BasePercentActivity {
    private Keyboard keyboard;
    private EditText setSize, subsetSize;
    /**
     * Shows the permutation count as a whole number.
     */
    private TextView permutationResult;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Get and load adview
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        setSize = (EditText) findViewById(R.id.set_size);
        subsetSize = (EditText) findViewById(R.id.subset_value);
        permutationResult = (TextView) findViewById(R.id.combination_result);

        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        registerEditText(R.id.set_size);
        registerEditText(R.id.subset_value);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_permutation;
    }

    @Override
    protected void displayCalculatedResult() {
        // Both fields must be non-empty before any parsing happens.
        if(setSize.getText().toString().equals("") || subsetSize.getText().toString().equals("")){
            Toast.makeText(this, "All the input field must be filled", Toast.LENGTH_LONG).show();
        }else {
            int nEnteredValue = Integer.parseInt(setSize.getText().toString());
            int kEnteredValue = Integer.parseInt(subsetSize.getText().toString());

            // k equal to n is accepted and gives n! / 0! = n!, for example 3 and 3 give 6.
            if(nEnteredValue < kEnteredValue){
                Toast.makeText(this, "Subset value must be less than the set value", Toast.LENGTH_LONG).show();
            } else {
                // For n = 5 and k = 2: 5! = 120 and 3! = 6, so the result is 20.
                BigInteger factorialN = getFactorial(nEnteredValue);
                BigInteger factorialNMinusK = getFactorial(nEnteredValue - kEnteredValue);
                // The division is exact because (n−k)! divides n!, so no remainder is lost.
                BigInteger permutations = factorialN.divide(factorialNMinusK);
                permutationResult.setText(String.valueOf(permutations));
            }
        }
    }

    /**
     * Recurses once per step from n down to 1, so the call depth grows with n.
     */
    private BigInteger getFactorial(int n) {
        // Treats 0! and 1! as 1 and stops the recursion there. BigInteger keeps 13! and above whole.
        return (n == 0 || n == 1) ? BigInteger.ONE : BigInteger.valueOf(n).multiply(getFactorial(n - 1));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding menu items.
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
            // The settings item is consumed with no action; others go to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
