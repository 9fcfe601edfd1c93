/*
 * Inflates the tip layout, shows the action bar and wires only the calculate button. onClick
 * checks for empty fields, then for zero people, and only then parses all three inputs and writes
 * the three results, each formatted to two decimals.
 */
package com.lansanex.completecalculatorapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lansanex.completecalculatorapp.helpers.Helper;

/**
 * From bill, tip percent and people: the tip, the total and each person's share of the total.
 * 80, 15, 4 gives 12, 92 and 23.
 */
public class TipCalculatorFragment extends Fragment
        implements View.OnClickListener{
    private EditText billValue;
    private EditText tipValue;
    private EditText peopleValue;
    private TextView tipResult;
    private TextView totalResult;
    private TextView eachResult;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tip_calculator, container, false);
        ((AppCompatActivity)getActivity()).getSupportActionBar().show();

        billValue = (EditText) view.findViewById(R.id.input_value_one);
        tipValue = (EditText) view.findViewById(R.id.input_value_two);
        peopleValue = (EditText) view.findViewById(R.id.input_value_three);
        tipResult = (TextView) view.findViewById(R.id.result_one);
        totalResult = (TextView) view.findViewById(R.id.result_two);
        eachResult = (TextView) view.findViewById(R.id.result_three);
        // Nothing is recalculated as the fields change; results update only when this button is
        // tapped.
        view.findViewById(R.id.calculate_button).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Empty fields and zero people get different Helper messages.
        if (Helper.isFieldEmpty(billValue) || Helper.isFieldEmpty(tipValue) || Helper.isFieldEmpty(peopleValue)) {
            Helper.displayEmptyFieldMessage(getActivity());
        } else if (Helper.isZero(peopleValue)) {
            Helper.displayErrorMessage(getActivity());
        } else {
            double bill = Double.parseDouble(billValue.getText().toString());
            // The tip field is a percent: 15 on a bill of 80 gives 80 × 15 / 100 = 12.
            double tip = bill * Double.parseDouble(tipValue.getText().toString()) / 100;
            double total = bill + tip;
            // The share is taken from the unrounded total, tip included, and is rounded only when
            // formatted.
            double each = total / Double.parseDouble(peopleValue.getText().toString());

            tipResult.setText(Helper.removeTrailingZero(String.format("%.2f", tip)));
            totalResult.setText(Helper.removeTrailingZero(String.format("%.2f", total)));
            eachResult.setText(Helper.removeTrailingZero(String.format("%.2f", each)));
        }
    }
}
