/*
 * Sets one click handler on every key and runs a small state machine over number, total, operator,
 * startNew and entered. Digits build the number shown. An operator key first folds that number
 * into the total by the pending operator, then becomes the pending one, while = folds the number
 * and clears the operator. Any other key replaces the number shown with its function value. show
 * writes every computed value and makes the next digit begin a fresh number, and C resets all five
 * fields.
 */
package com.lansanex.completecalculatorapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lansanex.completecalculatorapp.helpers.Helper;

/**
 * Pocket calculator of tile 0, and of tile 1 with the scientific layout's function keys. Keys are
 * told apart by label and work left to right: 12 + 7 × 2 = 38.
 */
public class SimpleCalculatorFragment extends Fragment
        implements View.OnClickListener{
    /**
     * The display holds both typed digits and results, and onClick reads it back, so its text is
     * part of the calculator's state.
     */
    private TextView display;

    /** The number shown, unrounded. */
    private double number;
    /** The result so far, which the pending operator combines with the next number. */
    private double total;
    /**
     * This is the label of the pending operation, or null when there is none, in which case
     * takeNumber makes the number the new total.
     */
    private String operator;
    /** The next digit starts a new number. */
    private boolean startNew = true;
    /** The number shown is one to combine, not yet taken into the total. */
    private boolean entered;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An extra of 1 selects the scientific layout; any other value, or no extra at all
        // (default 0), selects the plain one.
        int layout = getActivity().getIntent().getIntExtra("NAVIGATION", 0) == 1
                ? R.layout.fragment_scientific_calculator : R.layout.fragment_simple_calculator;
        View view = inflater.inflate(layout, container, false);
        ((AppCompatActivity)getActivity()).getSupportActionBar().show();

        display = (TextView) view.findViewById(R.id.calculator_display);
        ViewGroup keys = (ViewGroup) view.findViewById(R.id.calculator_keys);
        // Only direct children of calculator_keys get the listener, and each must be a Button
        // because onClick casts to one.
        for (int i = 0; i < keys.getChildCount(); i++) {
            keys.getChildAt(i).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        String data = ((Button) v).getText().toString();
        String shown = display.getText().toString();

        if (data.equals("C")) {
            number = 0;
            total = 0;
            operator = null;
            startNew = true;
            entered = false;
            display.setText("0");
        } else if (shown.equals("Error")) {
            // After an error only C starts again.
        } else if (data.matches("[0-9.]")) {
            // A fresh number starts empty, or from "0" when it begins with the point, so . then 5
            // shows 0.5.
            if (startNew) {
                shown = data.equals(".") ? "0" : "";
                startNew = false;
            }
            // A second point in the same number is ignored: 1 . 2 . gives 1.2.
            if (!(data.equals(".") && shown.contains("."))) {
                shown += data;
            }
            display.setText(shown);
            // Here shown is always a digit string, possibly with one point, so the parse cannot
            // fail.
            number = Double.parseDouble(shown);
            entered = true;
        } else if (data.equals("=")) {
            // Pressing = with no new number keeps the total. Clearing the operator means the next
            // typed number replaces the total.
            takeNumber();
            operator = null;
        } else if (data.equals("+") || data.equals("−") || data.equals("×") || data.equals("÷")) {
            // Two operators in a row keep only the second, because takeNumber returns early: 5 + ×
            // 3 = gives 15.
            takeNumber();
            operator = data;
        } else {
            // Function keys work on the number shown, which may be the total: 4 + √ = takes √4 = 2
            // and gives 6.
            show(function(data, number));
            entered = true;
        }
    }

    /** Combines the number shown with the total by the pending operator, and shows the total. */
    private void takeNumber() {
        // No number has been typed or produced since the last fold, so the total stays as it is.
        if (!entered) {
            return;
        }
        if (operator == null) {
            total = number;
        } else if (operator.equals("+")) {
            total += number;
        } else if (operator.equals("−")) {
            total -= number;
        } else if (operator.equals("×")) {
            total *= number;
        } else {
            // Dividing by 0 makes the total infinite or NaN, which show turns into "Error".
            total /= number;
        }
        entered = false;
        show(total);
    }

    /** The scientific keys, applied to the number shown; angles are in degrees. */
    private double function(String key, double x) {
        switch (key) {
            case "sin":
                return Math.sin(Math.toRadians(x));
            case "cos":
                return Math.cos(Math.toRadians(x));
            case "tan":
                return Math.tan(Math.toRadians(x));
            case "√":
                return Math.sqrt(x);
            case "x²":
                return x * x;
            case "log":
                return Math.log10(x);
            case "ln":
                return Math.log(x);
            default:
                // Any label not listed above, which onClick routes here, yields π.
                return Math.PI;
        }
    }

    /** ÷ 0, and a function outside its domain, show "Error". */
    private void show(double x) {
        // number keeps the full value, so 1 ÷ 3 × 3 = totals 1 even though 0.33 was shown in
        // between.
        number = x;
        startNew = true;
        if (Double.isNaN(x) || Double.isInfinite(x)) {
            display.setText("Error");
        } else {
            display.setText(Helper.removeTrailingZero(String.format("%.2f", x)));
        }
    }
}
