/*
 * Lists four pregnancy and fertility calculators and starts the chosen one when it is tapped.
 * calculationList supplies the titles, CalculationAdapter displays them, and the click listener
 * maps list positions to activity classes. The title order and the switch cases are tied only by
 * index, so they must be kept in step whenever an entry is added or moved.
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

public class WomenCalculatorFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_women_calculator, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();


        final List<String> calculationTitles = calculationList();
        // The list id calculation_section belongs to fragment_women_calculator and is found in the
        // inflated view before that view is returned.
        ListView calculation = (ListView) view.findViewById(R.id.calculation_section);
        // The adapter is given the application context rather than the hosting activity.
        CalculationAdapter calculationAdapter = new CalculationAdapter(getActivity().getApplicationContext(), calculationTitles);
        calculation.setAdapter(calculationAdapter);

        calculation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The mapping is 0 Ovulation, 1 Due Date, 2 Conception and 3 Pregnancy Conception;
                // a position above 3 matches no case and starts nothing.
                switch (position) {
                    case 0:
                        Intent ovulationIntent = new Intent(getActivity(), OvulationCalculatorActivity.class);
                        startActivity(ovulationIntent);
                        break;
                    case 1:
                        Intent dueDateIntent = new Intent(getActivity(), DueDateCalculatorActivity.class);
                        startActivity(dueDateIntent);
                        break;
                    case 2:
                        Intent conceptionIntent = new Intent(getActivity(), ConceptionCalculatorActivity.class);
                        startActivity(conceptionIntent);
                        break;
                    case 3:
                        Intent pregnancyConceptionIntent = new Intent(getActivity(), PregnancyConceptionCalculatorActivity.class);
                        startActivity(pregnancyConceptionIntent);
                        break;
                }
            }
        });

        return view;
    }

    /**
     * Creates the list of calculator names shown in the list.
     */
    private List<String> calculationList() {
        // The order of these four titles defines the positions handled by the switch in
        // onCreateView.
        List<String> calculations = new ArrayList<>();
        calculations.add("Ovulation Calculator");
        calculations.add("Due Date Calculator");
        calculations.add("Conception Calculator");
        calculations.add("Pregnancy Conception Calculator");

        return calculations;
    }

}
