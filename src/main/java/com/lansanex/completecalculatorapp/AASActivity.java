/*
 * Solves a triangle from two angles and the side opposite the first of them. onCreate binds three
 * inputs and six result views, and wires the in-layout comma keyboard from BasePercentActivity to
 * every input. displayCalculatedResult rejects empty, zero or impossible inputs. It then derives
 * angle C from the angle sum and sides b and c by the law of sines, and fills all six results. A
 * banner ad is loaded in onCreate and destroyed in onDestroy.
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

public class AASActivity extends BasePercentActivity {

    private EditText angleA;
    private EditText angleB;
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
        angleA = (EditText) findViewById(R.id.input_value_one);
        angleB = (EditText) findViewById(R.id.input_value_two);
        sideA = (EditText) findViewById(R.id.input_value_three);
        sideAResult = (TextView) findViewById(R.id.result_one);
        sideBResult = (TextView) findViewById(R.id.result_two);
        sideCResult = (TextView) findViewById(R.id.result_three);
        angleAResult = (TextView) findViewById(R.id.result_four);
        angleBResult = (TextView) findViewById(R.id.result_five);
        angleCResult = (TextView) findViewById(R.id.result_six);
        // keyboardView and keyboardActionListener are inherited from BasePercentActivity rather
        // than declared here.
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        registerEditText(R.id.input_value_one);
        registerEditText(R.id.input_value_two);
        // All three inputs are registered, so the custom keyboard serves each of them.
        registerEditText(R.id.input_value_three);

        // Keeps the system soft keyboard hidden so that the KeyboardView is the on-screen input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_aas;
    }

    @Override
    protected void displayCalculatedResult() {
        // Emptiness is checked for all three fields before any zero check, and the angle-sum check
        // runs last. Messages here use the application context, whereas AAAActivity passes the
        // activity itself.
        if (isFieldEmpty(angleA) || isFieldEmpty(angleB)
                || isFieldEmpty(sideA)) {
            displayErrorMessage();
        }else {
            if(Helper.isZero(angleA)){
                Helper.displayErrorMessage(getApplicationContext());
            }else if(Helper.isZero(angleB)){
                Helper.displayErrorMessage(getApplicationContext());
            }else if(Helper.isZero(sideA)){
                Helper.displayErrorMessage(getApplicationContext());
            }else if(Helper.anglesLeaveNoTriangle(angleA, angleB)){
                Helper.displayNoTriangleMessage(getApplicationContext());
            }else {
                //when all fields are filled
                double valueOfA = Double.parseDouble(angleA.getText().toString());
                double valueOfB = Double.parseDouble(angleB.getText().toString());

                // C comes from the 180-degree sum, e.g. A=30 and B=60 give C=90.
                double valueOfC = 180 - (valueOfA + valueOfB);

                // A=0 is rejected above, so sin(A) in the divisions below is not zero for that
                // input.
                double valueOfASide = Double.parseDouble(sideA.getText().toString());
                // By the law of sines, the side opposite B is a*sin(B)/sin(A). With A=30, B=60,
                // a=5 it is 5*0.866/0.5, about 8.66.
                double valueOfBSide = (Math.sin(Math.toRadians(valueOfB)) * valueOfASide)/Math.sin(Math.toRadians(valueOfA));
                // Side c uses the same ratio with angle C: with A=30, B=60, C=90 and a=5 it is
                // 5*1/0.5 = 10.
                double valueOfCSide = (Math.sin(Math.toRadians(valueOfC)) * valueOfASide)/Math.sin(Math.toRadians(valueOfA));

                // Writes sin(C) to standard output and has no effect on the displayed results.
                System.out.println("Sign Value" + Math.sin(Math.toRadians(valueOfC)));

                // Side results are shown straight from the two-decimal format, without
                // removeTrailingZero, while the three angles below do go through it.
                sideAResult.setText(String.valueOf(String.format("%.2f", valueOfASide)));
                sideBResult.setText(String.valueOf(String.format("%.2f", valueOfBSide)));
                sideCResult.setText(String.valueOf(String.format("%.2f", valueOfCSide)));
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
            // The settings item is consumed with no action, and other items fall through to the
            // superclass.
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
