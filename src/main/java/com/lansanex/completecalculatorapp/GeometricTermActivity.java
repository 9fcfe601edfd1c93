/*
 * Computes the nth term of a geometric series from a first term, a ratio and a term count typed on
 * an in-app KeyboardView. onCreate loads the ad banner, sets the HTML title from Helper.gpSeries,
 * looks up the three fields and the result view, and binds the keyboard to them.
 * displayCalculatedResult, the base activity's hook, checks the fields, parses them and writes the
 * term to the result view. The layout reaches BasePercentActivity through getLayoutResourceId.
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

/**
 * Nth term of a geometric series, firstTerm * ratio^(n - 1). The term count is parsed as int, so
 * a decimal count throws NumberFormatException.
 */
public class GeometricTermActivity extends BasePercentActivity {

    private EditText inputOne;
    private EditText inputTwo;
    private EditText inputThree;
    private TextView displayedResult;
    private TextView mainTitle;

    private Keyboard keyboard;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before any findViewById, since this class sets no content view itself.
        super.onCreate(savedInstanceState);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mainTitle = (TextView) findViewById(R.id.circle_title);
        mainTitle.setText(Html.fromHtml(Helper.gpSeries));

        inputOne = (EditText) findViewById(R.id.input_value_one);
        inputTwo = (EditText) findViewById(R.id.input_value_two);
        inputThree = (EditText) findViewById(R.id.input_value_three);
        displayedResult = (TextView) findViewById(R.id.displayed_results);

        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        // attach the custom keyboard to the input fields
        registerEditText(R.id.input_value_one);
        registerEditText(R.id.input_value_two);
        registerEditText(R.id.input_value_three);

        // Keeps the system soft keyboard hidden so only the in-app KeyboardView types into the
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected int getLayoutResourceId(){
        return R.layout.activity_geometric_term;
    }

    @Override
    protected void displayCalculatedResult() {
        // If any of the three fields is exactly the empty string, control goes to the toast.
        if (!inputOne.getText().toString().equals("") && !inputTwo.getText().toString().equals("") && !inputThree.getText().toString().equals("")){
            // A zero ratio or a zero term count, as Helper.isZero judges them, shows the shared
            // error before any parsing.
            if (Helper.isZero(inputTwo)){
                Helper.displayErrorMessage(this);
            } else if (Helper.isZero(inputThree)){
                Helper.displayErrorMessage(this);
            } else {
                //proceed for computation
                double firstTerm = Double.parseDouble(inputOne.getText().toString());
                double commonRatio = Double.parseDouble(inputTwo.getText().toString());
                int nTerm = Integer.parseInt(inputThree.getText().toString());

                // The exponent n - 1 makes the count 1-based: first term 3, ratio 2 and count 5
                // give 3 * 2^4 = 48. A count of 1 returns the first term, since any ratio to the
                // power 0 is 1.
                double result = firstTerm * (Math.pow(commonRatio,nTerm - 1));

                // The double's text, such as 48.0, is passed through removeTrailingZero before it
                // is shown.
                displayedResult.setText(removeTrailingZero(String.valueOf(result)));

            }
        } else {
            Toast.makeText(this, "Input fields must be filled", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action; every other item goes to the base
            // handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
