/*
 * Shows a list of health calculator titles and opens a calculator activity when a row is tapped.
 * onCreateView inflates the layout, shows the host's action bar, fills the ListView through
 * CalculationAdapter with the titles from calculationList, and installs a click listener. That
 * listener maps the tapped row's position to an activity. The titles and the switch are kept
 * apart, so a row's text and the activity it opens are tied only by list position.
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

public class HealthCalculatorFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_calculator, container, false);
        ((AppCompatActivity)getActivity()).getSupportActionBar().show();

        List<String> calculationTitles = calculationList();

        // Looked up on the freshly inflated view, because the fragment's own view is not set until
        // onCreateView returns.
        ListView calculation = (ListView)view.findViewById(R.id.calculation_section);
        CalculationAdapter calculationAdapter = new CalculationAdapter(getActivity().getApplicationContext(), calculationTitles);
        calculation.setAdapter(calculationAdapter);

        calculation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 6 each start one activity with an explicit intent; any other
                // position matches no case and does nothing.
                switch(position){

                    case 0:
                        Intent bmiIntent = new Intent(getActivity(), BMIActivity.class);
                        startActivity(bmiIntent);
                        break;
                    case 1:
                        Intent idealWeightIntent = new Intent(getActivity(), IdealWeightActivity.class);
                        startActivity(idealWeightIntent);
                        break;
                    case 2:
                        Intent bmrIntent = new Intent(getActivity(), BMRActivity.class);
                        startActivity(bmrIntent);
                        break;
                    case 3:
                        Intent bmiWeightChartIntent = new Intent(getActivity(), BMIWeightChartActivity.class);
                        startActivity(bmiWeightChartIntent);
                        break;
                    case 4:
                        Intent fatChartIntent = new Intent(getActivity(), FatChartActivity.class);
                        startActivity(fatChartIntent);
                        break;

                    case 5:
                        Intent bodyFatIntent = new Intent(getActivity(), BodyFatCalculatorActivity.class);
                        startActivity(bodyFatIntent);
                        break;
                    case 6:
                        Intent dailyCalorieIntent = new Intent(getActivity(), DailyCalorieIntakeActivity.class);
                        startActivity(dailyCalorieIntent);
                        break;
                }

            }
        });

        // Inflated with attachToRoot false, so the framework attaches this returned view to the
        // container itself.
        return view;
    }

    /**
     * The order here fixes the row positions that the click switch uses, so inserting or moving a
     * title changes which activity each row opens.
     */
    private List<String> calculationList() {
        List<String> calculations = new ArrayList<>();
        calculations.add("Basal Metabolic Rate");
        calculations.add("Ideal Weight");
        calculations.add("Body Mass Index");
        calculations.add("BMI Weight Chart");
        calculations.add("Body Fat Chart");
        calculations.add("Body Fat Calculator");
        calculations.add("Daily Calorie Intake");
        return calculations;
    }
}
