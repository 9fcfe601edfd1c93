/*
 * Reads the coefficients a, b and c from three fields typed through an in-app KeyboardView. When
 * the base class calls displayCalculatedResult, it works out the two real roots and renders the
 * worked steps as HTML. onCreate must run first, because it binds the fields and result view,
 * attaches the inherited keyboardActionListener and registers each field's id with the base class.
 * An empty field, a zero a or a negative discriminant ends in a Toast and leaves the previous
 * solution on screen.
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

/**
 * Solves a x² + b x + c = 0 and shows the worked steps as HTML in solvedQuestion.
 */
public class QuadraticEquationActivity extends BasePercentActivity {

    private EditText aBox;
    private EditText bBox;
    private EditText cBox;
    private Keyboard keyboard;
    private TextView solvedQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds a default AdRequest and loads it into the banner declared in the layout.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        TextView equationInstruction = (TextView) findViewById(R.id.equation_instruction);
        String equationFormat = "ax<sup>2</sup> + bx + c = 0";
        equationInstruction.setText(Html.fromHtml(equationFormat));

        solvedQuestion = (TextView) findViewById(R.id.solved_question);
        aBox = (EditText) findViewById(R.id.first_x_value);
        bBox = (EditText) findViewById(R.id.first_y_value);
        cBox = (EditText) findViewById(R.id.first_z_value);

        // keyboardView is inherited; it gets the comma keyboard and the base class's listener, so
        // key presses are handled by the base class rather than the system keyboard.
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        // Registration is by view id, so these ids must match the ones looked up for aBox, bBox
        // and cBox above.
        registerEditText(R.id.first_x_value);
        registerEditText(R.id.first_y_value);
        registerEditText(R.id.first_z_value);

        // Keeps the system soft keyboard hidden so the KeyboardView is the only on-screen input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_quadratic_equation;
    }

    @Override
    protected void displayCalculatedResult() {

        // All three fields must hold text before parsing, because Double.parseDouble throws
        // NumberFormatException on an empty string.
        if (!isFieldIsEmpty(aBox) && !isFieldIsEmpty(bBox) && !isFieldIsEmpty(cBox)) {
            double aValue = Double.parseDouble(aBox.getText().toString());
            double bValue = Double.parseDouble(bBox.getText().toString());
            double cValue = Double.parseDouble(cBox.getText().toString());

            // With a = 0 the denominator 2a is zero, so the roots below would come out infinite or
            // NaN; the check stops before any HTML is built.
            if (aValue == 0) {
                Toast.makeText(this, "Field a should not be zero", Toast.LENGTH_LONG).show();
            } else {
                // The values are concatenated as doubles, so an input of 3 appears as 3.0 in the
                // displayed text.
                String step1 = "Use the standard quadratic equation and substitute with the input values <br/> <br/><strong>&minus;b &plusmn; &radic; ( b<sup>2</sup> - 4ac) / 2a </strong> <br/> <br/> &minus;"
                        + bValue + "&plusmn; &radic; ( &nbsp;"
                        + bValue + "<sup>2</sup> ) - 4 * "
                        + aValue + " * "
                        + cValue + ") / (2 * "
                        + aValue + ")";

                // Example: a = 1, b = 3, c = 2 gives bSquare 9, fourac 8 and twoa 2.
                double bSquare = Math.pow(bValue, 2);
                double fourac = 4 * aValue * cValue;
                double twoa = 2 * aValue;

                String step2 = "&minus;" + bValue + "&plusmn; &radic; ("
                        + (bSquare - fourac) + ")";

                // Continuing the example, the discriminant is 9 - 8 = 1, so
                // squareRootOfDiscriminant is 1.
                double discriminant = (bSquare - fourac);
                // A negative discriminant has no real square root, so there are no real roots.
                if (discriminant < 0) {
                    Toast.makeText(this, "The equation has no real roots", Toast.LENGTH_LONG).show();
                    return;
                }
                // Only reached with a non-negative discriminant, so Math.sqrt cannot return NaN
                // here.
                double squareRootOfDiscriminant = Math.sqrt(discriminant);

                String step3 = "Simply the equation and find the values of x: <br/> <br /> &minus;" + bValue + "&plusmn; "
                        + Math.sqrt(bSquare - fourac);

                String step3String = "&minus;" + bValue + "&plusmn; "
                        + Math.sqrt((bSquare - fourac) / twoa);

                // Continuing the example, (−3 + 1) / 2 = −1 and (−3 − 1) / 2 = −2; a zero
                // discriminant makes both roots equal.
                double answerone = ((-bValue + squareRootOfDiscriminant) / twoa);
                double answertwo = ((-bValue - squareRootOfDiscriminant) / twoa);

                String step4 = "x = " + String.format("%.2f", answerone) + "<br /> x  = " + String.format("%.2f", answertwo);

                String mathSolution = step1 + "<br /> <br />" + step2 + "<br /> <br />" + step3 + "<br /> <br />" + step4;

                mathSolution = "<html><head></head> <body style='color:white'> <h2 style='margin:30px 0px; color:green;'> Solution </h2>"
                        + mathSolution + "</body></html>";
                solvedQuestion.setText(Html.fromHtml(mathSolution));

                // Inputs are cleared only here, after the solution is shown, so a rejected entry
                // stays in the fields for editing.
                aBox.setText("");
                bBox.setText("");
                cBox.setText("");
            }
        } else {
            Toast.makeText(this, "All fields must be filled", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * True when the field holds no text; whitespace counts as content and still reaches
     * parseDouble.
     */
    private boolean isFieldIsEmpty(EditText eText) {
        return eText.getText().toString().isEmpty() || eText.getText().toString().equals("");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed with no action; any other item goes to the superclass.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
