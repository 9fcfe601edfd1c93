/*
 * Solves a triangle from angles A and B and side c, the side between them. onCreate binds the
 * inputs and results and wires the in-layout comma keyboard inherited from BasePercentActivity.
 * displayCalculatedResult rejects empty, zero or impossible inputs, gets C from the angle sum, and
 * gets sides a and b by the law of sines, dividing by sin(C). Every result is formatted to two
 * decimals and passed through removeTrailingZero. A banner ad follows the activity's create and
 * destroy lifecycle.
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

public class ASAActivity extends BasePercentActivity {
    private EditText angleA;
    private EditText angleB;
    private EditText sideC;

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

        // The on-screen input order is angle A, side c, angle B, so input_value_two holds the side
        // and input_value_three holds the second angle.
        angleA = (EditText) findViewById(R.id.input_value_one);
        sideC = (EditText) findViewById(R.id.input_value_two);
        angleB = (EditText) findViewById(R.id.input_value_three);
        sideAResult = (TextView) findViewById(R.id.result_one);
        sideBResult = (TextView) findViewById(R.id.result_two);
        sideCResult = (TextView) findViewById(R.id.result_three);
        angleAResult = (TextView) findViewById(R.id.result_four);
        angleBResult = (TextView) findViewById(R.id.result_five);
        angleCResult = (TextView) findViewById(R.id.result_six);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        // keyboardView and keyboardActionListener are inherited from BasePercentActivity.
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        registerEditText(R.id.input_value_one);
        registerEditText(R.id.input_value_two);
        registerEditText(R.id.input_value_three);

        // Hiding the system soft keyboard leaves the custom KeyboardView as the on-screen input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_asa;
    }

    @Override
    protected void displayCalculatedResult() {
        // Empty fields are ruled out before the zero checks, and the angle-sum check runs last.
        // The first failing check shows its message, and the results are left untouched.
        if (isFieldEmpty(angleA) || isFieldEmpty(angleB)
                || isFieldEmpty(sideC)) {
            displayErrorMessage();
        }else {
            if(Helper.isZero(angleA)){
                Helper.displayErrorMessage(getApplicationContext());
            }else if(Helper.isZero(angleB)){
                Helper.displayErrorMessage(getApplicationContext());
            }else if(Helper.isZero(sideC)){
                Helper.displayErrorMessage(getApplicationContext());
            }else if(Helper.anglesLeaveNoTriangle(angleA, angleB)){
                Helper.displayNoTriangleMessage(getApplicationContext());
            }else {
                //when all fields are filled
                double valueOfA = Double.parseDouble(angleA.getText().toString());
                double valueOfB = Double.parseDouble(angleB.getText().toString());

                // The third angle follows from the 180-degree sum: A=30 and B=60 give C=90.
                double valueOfC = 180 - (valueOfA + valueOfB);

                double valueOfCSide = Double.parseDouble(sideC.getText().toString());
                // By the law of sines, a = c*sin(A)/sin(C). With A=30, C=90 and c=10 this is
                // 10*0.5/1 = 5.
                double valueOfASide = (Math.sin(Math.toRadians(valueOfA)) * valueOfCSide)/Math.sin(Math.toRadians(valueOfC));
                // b uses the same ratio with angle B: with B=60 it is 10*0.866/1, about 8.66.
                double valueOfBSide = (Math.sin(Math.toRadians(valueOfB)) * valueOfCSide)/Math.sin(Math.toRadians(valueOfC));

                // Unlike AASActivity, the side results here also pass through removeTrailingZero.
                sideAResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", valueOfASide))));
                sideBResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", valueOfBSide))));
                sideCResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", valueOfCSide))));
                angleAResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", valueOfA))));
                angleBResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", valueOfB))));
                angleCResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", valueOfC))));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items to the options menu.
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
            // The settings item is consumed with no action, and the superclass handles the rest.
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
