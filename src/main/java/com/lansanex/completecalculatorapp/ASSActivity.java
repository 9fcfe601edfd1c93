/*
 * Solves a triangle from angle A, side c and side a, where a is the side opposite A.
 * displayCalculatedResult first rejects empty or zero inputs. It then finds sin(C) = c*sin(A)/a,
 * stops with a no-triangle message when that ratio exceeds 1, and otherwise takes the acute C from
 * asin. B comes from the angle sum and side b from the law of sines. Keyboard wiring, the hidden
 * system keyboard and the banner ad lifecycle are handled as in the other triangle activities.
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

public class ASSActivity extends BasePercentActivity {
    private EditText angleA;
    private EditText sideC;
    private EditText sideA;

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
        // The on-screen input order is angle A, side c, side a.
        angleA = (EditText) findViewById(R.id.input_value_one);
        sideC = (EditText) findViewById(R.id.input_value_two);
        sideA = (EditText) findViewById(R.id.input_value_three);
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
        // keyboardView and keyboardActionListener come from BasePercentActivity.
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        registerEditText(R.id.input_value_one);
        registerEditText(R.id.input_value_two);
        registerEditText(R.id.input_value_three);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_ass;
    }

    @Override
    protected void displayCalculatedResult() {
        // Only one angle is entered here, so there is no Helper.anglesLeaveNoTriangle check.
        // Whether a triangle exists is decided after sin(C) is computed.
        if (isFieldEmpty(angleA) || isFieldEmpty(sideA)
                || isFieldEmpty(sideC)) {
            displayErrorMessage();
        }else {
            if(Helper.isZero(angleA)){
                Helper.displayErrorMessage(getApplicationContext());
            }else if(Helper.isZero(sideC)){
                Helper.displayErrorMessage(getApplicationContext());
            }else if(Helper.isZero(sideA)){
                Helper.displayErrorMessage(getApplicationContext());
            }else {
                //when all fields are filled
                double valueOfA = Double.parseDouble(angleA.getText().toString());
                double valueOfCSide = Double.parseDouble(sideC.getText().toString());
                double valueOfASide = Double.parseDouble(sideA.getText().toString());

                // At this point the variable holds sin(C), not yet an angle. With A=30, c=6 and
                // a=5 it is 0.5*6/5 = 0.6.
                double valueOfCAngle = (Math.sin(Math.toRadians(valueOfA)) * valueOfCSide)/valueOfASide;
                // A ratio above 1 has no angle: side a is too short to reach the third side.
                if (valueOfCAngle > 1) {
                    Helper.displayNoTriangleMessage(getApplicationContext());
                    // Returning here leaves all six result views showing any earlier calculation.
                    // A ratio of exactly 1 passes the check and gives C=90.
                    return;
                }
                // Math.asin returns an angle from -90 to 90 degrees, so only the acute C is found
                // (0.6 gives about 36.87).
                valueOfCAngle = Math.toDegrees(Math.asin(valueOfCAngle));

                // B follows from the angle sum: A=30 and C of about 36.87 give B of about 113.13.
                double valueOfB = 180 - (valueOfA + valueOfCAngle);

                // By the law of sines, b = c*sin(B)/sin(C). Continuing the example, 6*0.92/0.6 is
                // about 9.2.
                double valueOfBSide = (Math.sin(Math.toRadians(valueOfB)) * valueOfCSide)/Math.sin(Math.toRadians(valueOfCAngle));

                // Side a is the input value, echoed back in the same two-decimal format as the
                // computed values.
                sideAResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", valueOfASide))));
                sideBResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", valueOfBSide))));
                sideCResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", valueOfCSide))));
                angleAResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", valueOfA))));
                angleBResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", valueOfB))));
                angleCResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", valueOfCAngle))));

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
            // The settings item is consumed with no action, and other items go to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner ad view along with the activity.
        if (mAdView != null) {
            mAdView.destroy();
        }
    }
}
