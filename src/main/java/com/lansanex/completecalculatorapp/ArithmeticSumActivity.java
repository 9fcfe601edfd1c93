/*
 * Computes the sum of the first n terms of an arithmetic sequence from the first term, common
 * difference and term count, all typed on a custom in-app keyboard. onCreate loads an ad, shows
 * the Helper.apSum title, attaches the comma_keyboard layout to the inherited KeyboardView and
 * registers the three fields, with the system keyboard hidden. displayCalculatedResult rejects
 * empty fields and a zero difference or term count. It then finds the last term and applies (first
 * + last) * n / 2 in integer arithmetic.
 */
package com.lansanex.completecalculatorapp;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lansanex.completecalculatorapp.helpers.Helper;

public class ArithmeticSumActivity extends BasePercentActivity {

    private EditText inputOne;
    private EditText inputTwo;
    private EditText inputThree;
    private TextView displayedResult;
    private TextView mainTitle;
    private Keyboard keyboard;

    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mainTitle = (TextView)findViewById(R.id.circle_title);
        mainTitle.setText(Html.fromHtml(Helper.apSum));

        inputOne = (EditText)findViewById(R.id.input_value_one);
        inputTwo = (EditText)findViewById(R.id.input_value_two);
        inputThree = (EditText)findViewById(R.id.input_value_three);
        displayedResult = (TextView)findViewById(R.id.displayed_results);
        // keyboardView comes from BasePercentActivity, because this class does not declare it.
        keyboardView = (KeyboardView)findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false); //disable popup key

        // create Keyboard instance with reference to comma_keyboard.xml
        keyboard = new Keyboard(this, R.xml.comma_keyboard);

        // set the keyboard to keyboardView
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        registerEditText(R.id.input_value_one);
        registerEditText(R.id.input_value_two);
        registerEditText(R.id.input_value_three);

        // The system keyboard stays hidden so only the custom keyboard is used for input.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_arithmetic_sum;
    }

    @Override
    protected void displayCalculatedResult() {

        // Empty fields are rejected here because Integer.parseInt would throw on them below.
        if(inputOne.getText().toString().equals("") ||
                inputTwo.getText().toString().equals("") ||
                    inputThree.getText().toString().equals("")){
            Toast.makeText(this, "Input fields must be filled", Toast.LENGTH_LONG).show();
            return;
        }

        // A zero difference or a zero term count shows Helper's error message and nothing is
        // computed.
        if(Helper.isZero(inputTwo)){
            Helper.displayErrorMessage(this);
        }else if(Helper.isZero(inputThree)){
            Helper.displayErrorMessage(this);
        }else{
            int firstTerm = Integer.parseInt(inputOne.getText().toString());
            int commonDifference = Integer.parseInt(inputTwo.getText().toString());
            int nTerm = Integer.parseInt(inputThree.getText().toString());
            // The nth term, computed the same way as on the sequence screen.
            int lastTerm = firstTerm +(nTerm - 1)*commonDifference;
            // For whole-number inputs, (first + last) * n is always even, and multiplying before
            // dividing keeps the division exact. First 2, difference 3 and n 5 give last term 14
            // and (2 + 14) * 5 / 2 = 40.
            int sum = (firstTerm + lastTerm) * nTerm /2;

            displayedResult.setText(removeTrailingZero(String.valueOf(sum)));
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated; returning true still lets the options menu show, with no items.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdView != null) {
            // The ad view is destroyed with the activity so it stops its work.
            mAdView.destroy();
        }
    }
}
