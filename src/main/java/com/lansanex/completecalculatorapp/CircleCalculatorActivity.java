/*
 * Solves a circle from one known value. The spinner picks whether the typed number is the radius,
 * the area or the circumference, and displayCalculatedResult derives the other two with pi taken
 * as 3.14 and 2 pi as 6.28. The spinner listener records the choice in selectedPosition and
 * relabels the input with r, A or C. The calculation reads only selectedPosition, so both must
 * agree on positions 0, 1 and 2.
 */
package com.lansanex.completecalculatorapp;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CircleCalculatorActivity extends BasePercentActivity {

    private Spinner spinner;
    private TextView radiusOfCircle;
    private TextView areaOfCircle;
    private TextView circumferenceOfCircle;
    private TextView calculationIcon;
    private EditText calculationValue;

    private Keyboard keyboard;

    /**
     * 0 is radius, 1 is area and 2 is circumference; it starts at 0, matching the spinner's first
     * item.
     */
    int selectedPosition = 0;
    /**
     * Results of the last calculation; each branch reassigns all three before showing them.
     */
    double radiusValue;
    double areaValue;
    double circumValue;

    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        spinner = (Spinner) findViewById(R.id.dropdownbox);
        calculationIcon = (TextView) findViewById(R.id.calculate_value);
        calculationValue = (EditText) findViewById(R.id.input_value);
        areaOfCircle = (TextView) findViewById(R.id.area_of_circle);
        circumferenceOfCircle = (TextView) findViewById(R.id.circumference_of_circle);
        radiusOfCircle = (TextView) findViewById(R.id.radius_of_a_circle);

        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.input_value);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions beyond 2 leave both the label and selectedPosition unchanged.
                switch (position) {
                    case 0:
                        calculationIcon.setText("r");
                        selectedPosition = 0;
                        break;
                    case 1:
                        calculationIcon.setText("A");
                        selectedPosition = 1;
                        break;
                    case 2:
                        calculationIcon.setText("C");
                        selectedPosition = 2;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_circle_calculator;
    }

    @Override
    protected void displayCalculatedResult() {
        // An empty field shows a toast and leaves the three result views as they were.
        if (isFieldEmpty(calculationValue)) {
            Toast.makeText(this, "The input field must be filled", Toast.LENGTH_LONG).show();
        } else {
            double inputValue = Double.parseDouble(calculationValue.getText().toString());

            // Radius 2 gives area 3.14 * 2 * 2 = 12.56 and circumference 6.28 * 2 = 12.56; this
            // branch shows the plain %.2f strings without removeTrailingZero.
            if (selectedPosition == 0) {
                radiusValue = inputValue;
                areaValue = 3.14 * inputValue * inputValue;
                circumValue = 6.28 * inputValue;

                radiusOfCircle.setText(String.valueOf(String.format("%.2f", radiusValue)));
                areaOfCircle.setText(String.valueOf(String.format("%.2f", areaValue)));
                circumferenceOfCircle.setText(String.valueOf(String.format("%.2f", circumValue)));
            }

            // Inverts A = 3.14 r squared: an area of 12.56 gives r = sqrt(12.56 / 3.14) = 2 and a
            // circumference of 12.56.
            if (selectedPosition == 1) {
                areaValue = inputValue;
                radiusValue = Math.sqrt(areaValue / 3.14);
                circumValue = 6.28 * radiusValue;

                radiusOfCircle.setText(removeTrailingZero(String.valueOf(String.format("%.2f", radiusValue))));
                areaOfCircle.setText(removeTrailingZero(String.valueOf(String.format("%.2f", areaValue))));
                circumferenceOfCircle.setText(removeTrailingZero(String.valueOf(String.format("%.2f", circumValue))));
            }

            // Inverts C = 6.28 r: a circumference of 6.28 gives r = 1 and an area of 3.14.
            if (selectedPosition == 2) {
                circumValue = inputValue;
                radiusValue = circumValue / 6.28;
                areaValue = (3.14 * radiusValue) * radiusValue;

                radiusOfCircle.setText(removeTrailingZero(String.valueOf(String.format("%.2f", radiusValue))));
                areaOfCircle.setText(removeTrailingZero(String.valueOf(String.format("%.2f", areaValue))));
                circumferenceOfCircle.setText(removeTrailingZero(String.valueOf(String.format("%.2f", circumValue))));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without adding items leaves the options menu empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // action_settings is consumed without any action; every other item goes to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
