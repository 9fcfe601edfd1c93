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

/**
 * Cube screen: one edge length from edgeValue gives three results, each formatted to two decimals
 * and then passed through removeTrailingZero.
 */
public class CubeCalculatorActivity extends BasePercentActivity {

    /**
     * Adding Google AdMob
     */
    AdView mAdView;

    /**
     * Input Field
     */
    private EditText edgeValue;

    /**
     * TextView Fields that displays the calculated result
     */
    private TextView firstResult, secondResult, thirdResult;

    /**
     * An object of the Keyboard
     */
    private Keyboard keyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views looked up below belong to the layout named in getLayoutResourceId, so they are
        // read only after super.onCreate.
        super.onCreate(savedInstanceState);
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        //Setting the input field
        edgeValue = (EditText) findViewById(R.id.input_value_one);

        //Finding the TextView result holders
        firstResult = (TextView) findViewById(R.id.result_one);
        secondResult = (TextView) findViewById(R.id.result_two);
        thirdResult = (TextView) findViewById(R.id.result_three);

        // keyboardView is inherited. It must be assigned before its keyboard and listener are set
        // below.
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        //Initializing the keyboard class with its respective elements.
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        //Registering the enabled input field
        registerEditText(R.id.input_value_one);
        // Keeps the system soft keyboard hidden so only the comma keyboard shows for the
        // registered field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_cube_calculator;
    }


    /**
     * Display the calculated volume, surface area and diagonal of the cube.
     */
    @Override
    protected void displayCalculatedResult() {
        if (isFieldEmpty(edgeValue)) {
            displayErrorMessage();
        }else {
            double inputEdgeValue = Double.parseDouble(edgeValue.getText().toString());
            // For edge 2, the volume (edge cubed) is 8, the surface area is 6 * 4 = 24, and the
            // diagonal is sqrt(3) * 2 ≈ 3.46.
            double finalVolumeResult = (inputEdgeValue * inputEdgeValue * inputEdgeValue);
            double finalSurfaceAreaResult = (6 * inputEdgeValue * inputEdgeValue);
            double finalDiagonalResult = (Math.sqrt(3) * inputEdgeValue);

            // String.format with no Locale uses the device locale, so the decimal mark may be a
            // comma. "%.2f" rounds, so 3.4641 becomes "3.46".
            firstResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", finalVolumeResult))));
            secondResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", finalSurfaceAreaResult))));
            thirdResult.setText(removeTrailingZero(String.valueOf(String.format("%.2f", finalDiagonalResult))));
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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
