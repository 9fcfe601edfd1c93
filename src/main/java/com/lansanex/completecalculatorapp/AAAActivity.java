/*
 * Lets the user enter two angles of a triangle and shows all three angles, leaving the side
 * results blank. onCreate binds the two inputs and six result views, attaches the in-layout
 * KeyboardView with the comma_keyboard layout, and registers both inputs through registerEditText
 * from BasePercentActivity. displayCalculatedResult overrides that base class: it validates the
 * inputs and then writes the results. A banner ad is requested on creation and destroyed in
 * onDestroy.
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

public class AAAActivity extends BasePercentActivity {

    private EditText angleA;
    private EditText angleB;
    private TextView sideAResult;
    private TextView sideBResult;
    private TextView sideCResult;
    private TextView angleAResult;
    private TextView angleBResult;
    private TextView angleCResult;
    AdView mAdView;

    private Keyboard keyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);
        angleA = (EditText) findViewById(R.id.input_value_one);
        angleB = (EditText) findViewById(R.id.input_value_two);
        sideAResult = (TextView) findViewById(R.id.result_one);
        sideBResult = (TextView) findViewById(R.id.result_two);
        sideCResult = (TextView) findViewById(R.id.result_three);
        angleAResult = (TextView) findViewById(R.id.result_four);
        angleBResult = (TextView) findViewById(R.id.result_five);
        angleCResult = (TextView) findViewById(R.id.result_six);
        // keyboardView and keyboardActionListener are not declared in this class; they come from
        // BasePercentActivity, so the listener attached here is base-class behaviour.
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        registerEditText(R.id.input_value_one);
        registerEditText(R.id.input_value_two);

        // Hiding the system soft keyboard leaves the KeyboardView above as the on-screen input for
        // the registered fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_aaa;
    }

    @Override
    protected void displayCalculatedResult() {
        // Checks run in a fixed order: empty fields first, then zero in each angle, then
        // Helper.anglesLeaveNoTriangle. Only the first failing check shows a message, and on any
        // failure the result views keep their earlier text.
        if (isFieldEmpty(angleA) || isFieldEmpty(angleB)) {
            displayErrorMessage();
        }else {
            if(Helper.isZero(angleA)){
                Helper.displayErrorMessage(this);
            }else if(Helper.isZero(angleB)){
                Helper.displayErrorMessage(this);
            }else if(Helper.anglesLeaveNoTriangle(angleA, angleB)){
                Helper.displayNoTriangleMessage(this);
            }else {
                //when all fields are filled
                double valueOfA = Double.parseDouble(angleA.getText().toString());
                double valueOfB = Double.parseDouble(angleB.getText().toString());

                // The third angle follows from the 180-degree sum, e.g. A=50 and B=60 give C=70.
                double valueOfC = 180 - (valueOfA + valueOfB);

                // Three angles fix only the shape of a triangle and not its size, so the side
                // results are cleared rather than left over from an earlier calculation.
                sideAResult.setText("");
                sideBResult.setText("");
                sideCResult.setText("");
                // Each angle is formatted to two decimals with String.format, which uses the
                // default locale, and then passed through removeTrailingZero.
                angleAResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", valueOfA))));
                angleBResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", valueOfB))));
                angleCResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", valueOfC))));
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so nothing is inflated into the options menu.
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
            // The settings item is consumed here with no action, and every other item goes to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner ad view when the activity is destroyed.
        if (mAdView != null) {
            mAdView.destroy();
        }
    }
}
