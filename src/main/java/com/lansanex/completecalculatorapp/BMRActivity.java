/*
 * Computes body mass index from height in cm and weight in kg entered on the custom keyboard, and
 * shows it in kg/m² with two decimals. onCreate wires the ad, the comma_keyboard layout on the
 * inherited KeyboardView and the two input fields, with the system keyboard hidden.
 * displayCalculatedResult checks both fields, converts the height to metres, squares it and
 * divides the weight by it.
 */
package com.lansanex.completecalculatorapp;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BMRActivity extends BasePercentActivity {

    private TextView displayResult;
    private EditText heightInCm;
    private EditText weightInKg;
    private Keyboard keyboard;

    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        heightInCm = (EditText)findViewById(R.id.height_cm_value);
        weightInKg = (EditText)findViewById(R.id.weight_kg_value);
        displayResult = (TextView)findViewById(R.id.display_formatted_result);
        // keyboardView is the field inherited from BasePercentActivity.
        keyboardView = (KeyboardView)findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false); //disable popup key

        // create Keyboard instance with reference to comma_keyboard.xml
        keyboard = new Keyboard(this, R.xml.comma_keyboard);

        // set the keyboard to keyboardView
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        registerEditText(R.id.height_cm_value);
        registerEditText(R.id.weight_kg_value);


        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_bmr;
    }


    @Override
    protected void displayCalculatedResult() {

        // Both fields must be filled, since Double.parseDouble throws on empty text.
        if(isFieldEmpty(heightInCm) || isFieldEmpty(weightInKg)){
            displayErrorMessage();
            return;
        }

        double heightCm = Double.parseDouble(heightInCm.getText().toString());
        double weightKg = Double.parseDouble(weightInKg.getText().toString());

        // Dividing by 100 turns centimetres into metres before squaring: 180 cm becomes 1.8,
        // squared 3.24.
        double heightMeterSquare = Math.pow(heightCm/100, 2);
        // For 81 kg that gives 81 / 3.24 = 25.0, which is formatted as 25.00.
        double bmi = weightKg/heightMeterSquare;


        String bmiValue = removeTrailingZero(String.valueOf(String.format("%.2f",bmi)));
        displayResult.setVisibility(View.VISIBLE);
        // The <sup> tag renders the squared unit through Html.fromHtml.
        displayResult.setText(Html.fromHtml("<h3>BMI : "+bmiValue+" kg/m<sup>2</sup> </h3> "));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so the options menu stays empty.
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
