/*
 * Reads a first term, common ratio and term count from three fields typed on an in-app
 * KeyboardView and shows the sum of the first n terms of the geometric series. onCreate loads the
 * ad banner, sets the HTML title, looks up the fields and the result view, and binds the keyboard
 * to the fields. displayCalculatedResult, the base activity's hook, checks the fields, chooses
 * between the ratio-one case and the closed form, and writes the sum to the result view. The
 * keyboard view, its listener and registerEditText come from BasePercentActivity, which gets this
 * screen's layout through getLayoutResourceId.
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
 * Sum of the first n terms of a geometric series from first term, ratio and term count. The term
 * count is read with Integer.parseInt, so a decimal count throws NumberFormatException.
 */
public class GeometricSumActivity extends BasePercentActivity {

    private EditText inputOne;
    private EditText inputTwo;
    private EditText inputThree;
    private TextView displayedResult;
    private TextView mainTitle;

    private Keyboard keyboard;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view lookups below come after this call, because this class sets no content view of
        // its own and names its layout only through getLayoutResourceId.
        super.onCreate(savedInstanceState);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mainTitle = (TextView) findViewById(R.id.circle_title);
        // Helper.gpSum is rendered through Html.fromHtml, so any markup in it shows as formatting
        // in the title.
        mainTitle.setText(Html.fromHtml(Helper.gpSum));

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

        // Keeps the system soft keyboard hidden so that the KeyboardView above is the input for
        // the registered fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected int getLayoutResourceId(){
        return R.layout.activity_geometric_sum;
    }

    @Override
    protected void displayCalculatedResult() {
        // A field holding only spaces passes this check and reaches the parse.
        if (!inputOne.getText().toString().equals("") && !inputTwo.getText().toString().equals("") && !inputThree.getText().toString().equals("")){
            // A ratio or a term count that Helper.isZero flags is turned away with the shared
            // error message before any parsing.
            if (Helper.isZero(inputTwo)){
                Helper.displayErrorMessage(this);
            } else if (Helper.isZero(inputThree)){
                Helper.displayErrorMessage(this);
            } else {
                //proceed for computation
                double firstTerm = Double.parseDouble(inputOne.getText().toString());
                double commonRatio = Double.parseDouble(inputTwo.getText().toString());
                int nTerm = Integer.parseInt(inputThree.getText().toString());

                double result;
                // Only an exact 1 takes this branch; in the closed form below it would make both
                // numerator and denominator zero.
                if (commonRatio == 1) {
                    // with a ratio of one every term equals the first term
                    result = firstTerm * nTerm;
                } else {
                    // Closed form a(1 - r^n)/(1 - r): first term 2, ratio 3 and count 4 give 2 *
                    // (1 - 81) / (1 - 3) = 80, the same as 2 + 6 + 18 + 54.
                    result = firstTerm * (1 - Math.pow(commonRatio,nTerm))/(1-commonRatio);
                }

                // String.valueOf of a double yields text such as 80.0, which is passed through
                // removeTrailingZero before display.
                displayedResult.setText(removeTrailingZero(String.valueOf(result)));

            }
        } else {
            // Reached when any field is exactly the empty string; nothing is parsed.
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
            // The settings item is consumed here with no action; other items go to the base
            // handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
