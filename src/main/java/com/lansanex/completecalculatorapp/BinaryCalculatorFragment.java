/*
 * Every child of the binary_keys group is wired to this fragment's onClick, which reads the
 * pressed button's label to choose the operation. Both fields are parsed as base-2 longs, and the
 * result is shown in both binary and decimal. The action bar is made visible when the view is
 * created.
 */
package com.lansanex.completecalculatorapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lansanex.completecalculatorapp.helpers.Helper;

/**
 * Adds, subtracts, multiplies or divides (whole part) two binary numbers; the operator keys are
 * told apart by label. 1011 + 110 gives 10001 and 17.
 */
public class BinaryCalculatorFragment extends Fragment
        implements View.OnClickListener{
    private EditText firstValue;
    private EditText secondValue;
    private TextView binaryResult;
    private TextView decimalResult;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_binary_calculator, container, false);
        ((AppCompatActivity)getActivity()).getSupportActionBar().show();

        firstValue = (EditText) view.findViewById(R.id.input_value_one);
        secondValue = (EditText) view.findViewById(R.id.input_value_two);
        binaryResult = (TextView) view.findViewById(R.id.result_one);
        decimalResult = (TextView) view.findViewById(R.id.result_two);
        ViewGroup keys = (ViewGroup) view.findViewById(R.id.binary_keys);
        for (int i = 0; i < keys.getChildCount(); i++) {
            // onClick casts the view to Button, so every child of binary_keys must be a Button.
            keys.getChildAt(i).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        String data = ((Button) v).getText().toString();

        if (Helper.isFieldEmpty(firstValue) || Helper.isFieldEmpty(secondValue)) {
            Helper.displayEmptyFieldMessage(getActivity());
        } else if (data.equals("÷") && Helper.isZero(secondValue)) {
            Helper.displayErrorMessage(getActivity());
        } else {
            // With radix 2, only the digits 0 and 1, plus an optional leading sign, parse.
            long first = Long.parseLong(firstValue.getText().toString(), 2);
            long second = Long.parseLong(secondValue.getText().toString(), 2);
            long result;
            if (data.equals("+")) {
                result = first + second;
            } else if (data.equals("−")) {
                result = first - second;
            } else if (data.equals("×")) {
                result = first * second;
            } else {
                // Any label not matched above, including ÷, divides. Long division truncates
                // toward zero, so 111 ÷ 10 gives 3, shown as 11.
                result = first / second;
            }
            // Negative results come out with a minus sign, not in two's complement: 110 − 1011
            // gives -101 and -5.
            binaryResult.setText(Long.toString(result, 2));
            decimalResult.setText(String.valueOf(result));
        }
    }
}
