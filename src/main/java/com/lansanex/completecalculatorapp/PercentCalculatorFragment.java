/*
 * Shows a list of five percentage calculators and opens the matching activity when a row is
 * tapped. The titles from calculationList feed a CalculationAdapter. The click listener maps each
 * row position to an activity, so the list order and the switch cases must stay aligned.
 */
package com.lansanex.completecalculatorapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lansanex.completecalculatorapp.adapters.CalculationAdapter;

import java.util.ArrayList;
import java.util.List;

public class PercentCalculatorFragment extends Fragment {

    /**
     * Fragment needs a public no-argument constructor so the framework can re-create it.
     */
    public PercentCalculatorFragment() { /* Fragment Constructor*/ }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view. The
        // following line casts the host to AppCompatActivity and shows its action bar.
        View view = inflater.inflate(R.layout.fragment_percent_calculator, container, false);
        ((AppCompatActivity)getActivity()).getSupportActionBar().show();

        List<String> calculationTitles = calculationList();

        ListView calculation =(ListView) view.findViewById(R.id.statistics_list);
        // The adapter gets the application context rather than the activity.
        CalculationAdapter calculationAdapter = new CalculationAdapter(getActivity().getApplicationContext(),calculationTitles);
        calculation.setAdapter(calculationAdapter);
        calculation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, final long id) {
                // Position 0 is "Percent Calculator", position 4 is "Percentage Change"; any other
                // position does nothing.
                switch (position)
                {
                    case 0:
                        Intent percentIntent = new Intent(getActivity(), PercentageCalculatorActivity.class);
                        startActivity(percentIntent);
                        break;
                    case 1:
                        Intent percentIncreaseIntent = new Intent(getActivity(), PercentIncreaseActivity.class);
                        startActivity(percentIncreaseIntent);
                        break;
                    case 2:
                        Intent discountIntent = new Intent(getActivity(), PercentDiscountActivity.class);
                        startActivity(discountIntent);
                        break;
                    case 3:
                        Intent profitIntent = new Intent(getActivity(), ProfitMarginActivity.class);
                        startActivity(profitIntent);
                        break;
                    case 4:
                        Intent changeIntent = new Intent(getActivity(), PercentageChangeActivity.class);
                        startActivity(changeIntent);
                        break;
                }
            }
        });

        return view;
    }
    
    /**
     * This order defines the row positions the click switch relies on.
     */
    private List<String> calculationList(){
        List<String> calculations = new ArrayList<>();
        calculations.add("Percent Calculator");
        calculations.add("Percent Increase");
        calculations.add("Percent Discount");
        calculations.add("Profit Margin");
        calculations.add("Percentage Change");
        return  calculations;
    }
}
