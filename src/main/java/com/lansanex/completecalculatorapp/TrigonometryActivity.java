/*
 * Reads one number from a single input field, computes its sine, cosine and tangent and the three
 * inverse functions, and writes each result as a labelled line into seven text views. onCreate
 * binds the views and attaches the comma_keyboard layout to the inherited keyboard view.
 * displayCalculatedResult overrides the base-class hook and does the parsing, computing and
 * formatting. It relies on inherited helpers such as removeTrailingZero.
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

public class TrigonometryActivity extends BasePercentActivity {

    /**
     * Each result view holds a fixed label that displayCalculatedResult rewrites and then uses as
     * the prefix of its result line.
     */
    private TextView angle, sin, cos, tan, arcsin, arccos, arctan;
    private EditText angleValue;
    private Keyboard keyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final AdView mAdView = (AdView) findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        angle = (TextView) findViewById(R.id.angle);
        sin = (TextView) findViewById(R.id.sin);
        cos = (TextView) findViewById(R.id.cos);
        tan = (TextView) findViewById(R.id.tan);
        arcsin = (TextView) findViewById(R.id.arcsin);
        arccos = (TextView) findViewById(R.id.arccos);
        arctan = (TextView) findViewById(R.id.arctan);

        angleValue = (EditText) findViewById(R.id.trigonometry);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);

        // The comma_keyboard layout is driven by the inherited keyboardView and
        // keyboardActionListener; the system soft keyboard is kept hidden at the end of onCreate
        // so only this keyboard appears.
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        // The id passed here must match the one used to look up angleValue, so the inherited
        // keyboard handling applies to that same field.
        registerEditText(R.id.trigonometry);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_trigonometry;
    }

    @Override
    protected void displayCalculatedResult() {
        // Labels are reset first because the initial strings below are read back from these views;
        // without the reset, each press would prefix the previous result text onto the new one.
        angle.setText("Angle");
        sin.setText("Sin");
        cos.setText("Cos");
        tan.setText("Tan");
        arcsin.setText("Arcsin");
        arccos.setText("Arccos");
        arctan.setText("Arctan");

        // With an empty field only a toast is shown, and the views keep their bare labels.
        if (angleValue.getText().toString().equals("")){
            Toast.makeText(this, "Input fields must be filled", Toast.LENGTH_LONG).show();
        }else {

            final String initialAngle = angle.getText().toString();
            final String initialSin = sin.getText().toString();
            final String initialCos = cos.getText().toString();
            final String initialTan = tan.getText().toString();
            final String initialArcsin = arcsin.getText().toString();
            final String initialArccos = arccos.getText().toString();
            final String initialArctan = arctan.getText().toString();


            // The value goes straight into Math.sin, cos and tan as radians, and into asin, acos
            // and atan as a plain ratio, whose results are also in radians.
            final double trigInput = Double.parseDouble(angleValue.getText().toString());

            double valueOfSin = Math.sin(trigInput);
            double valueOfCos = Math.cos(trigInput);
            double valueOfTan = Math.tan(trigInput);
            // Math.asin and Math.acos return NaN for inputs outside -1 to 1, so an input of 2
            // gives NaN on those two lines.
            double valueOfArcsin = Math.asin(trigInput);
            double valueOfArccos = Math.acos(trigInput);
            double valueOfArctan = Math.atan(trigInput);


            // Each line is the label, then the raw double (input 2 shows as 2.0), then the value
            // formatted to three decimals in the default locale and passed to removeTrailingZero;
            // input 0.5 gives sin 0.479, cos 0.878 and arcsin 0.524 before trimming.
            angle.setText(initialAngle + " " + trigInput + " = " + removeTrailingZero(String.format("%.3f", (trigInput))));
            sin.setText(initialSin + " " + trigInput + " = " + removeTrailingZero(String.format("%.3f", (valueOfSin))));
            cos.setText(initialCos + " " + trigInput + " = " + removeTrailingZero(String.format("%.3f", (valueOfCos))));
            tan.setText(initialTan + " " + trigInput + " = " + removeTrailingZero(String.format("%.3f", (valueOfTan))));

            arcsin.setText(initialArcsin + " " + trigInput + " = " + removeTrailingZero(String.format("%.3f", (valueOfArcsin))));
            arccos.setText(initialArccos + " " + trigInput + " = " + removeTrailingZero(String.format("%.3f", (valueOfArccos))));
            arctan.setText(initialArctan + " " + trigInput + " = " + removeTrailingZero(String.format("%.3f", (valueOfArctan))));

            // The input is cleared only after a successful calculation, so the next value starts
            // from an empty field.
            angleValue.setText("");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu resource, so the screen adds no menu items of
        // its own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here with no further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
