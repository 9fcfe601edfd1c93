/*
 * Shows a list of sixteen statistics calculators and opens the matching activity when one is
 * tapped. onCreateView inflates the layout, shows the host's support action bar, fills the list
 * through CalculationAdapter with the titles from calculationList, and sets a click listener. The
 * listener maps the tapped row position to an activity class by number. The order of titles in
 * calculationList and the case numbers in the switch must therefore stay in step, so adding or
 * moving a title means changing both.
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

public class StatisticsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the view is returned to the framework, which adds it to
        // the container. The next line casts the host to AppCompatActivity and calls show() on its
        // support action bar, so the host must be an AppCompatActivity whose theme provides one.
        View view = inflater.inflate(R.layout.fragment_statistics, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        List<String> calculationTitles = calculationList();
        ListView calculation = (ListView) view.findViewById(R.id.statistics_list);
        // The adapter gets the application context rather than the activity, along with the titles
        // in the order calculationList builds them.
        CalculationAdapter calculationAdapter = new CalculationAdapter(getActivity().getApplicationContext(), calculationTitles);
        calculation.setAdapter(calculationAdapter);
        calculation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row index into calculationTitles: 0 is "Mean, Median, Mode", 2
                // is "Standard Deviation" and 15 is "Frequency Table". A position with no case
                // matches nothing, and no activity starts.
                switch (position) {
                    case 0:
                        // Each case builds an explicit Intent from the host activity to one
                        // calculator class and starts it, with no extras on any Intent.
                        Intent meanIntent = new Intent(getActivity(), MeanActivity.class);
                        startActivity(meanIntent);
                        break;
                    case 1:
                        Intent geometricIntent = new Intent(getActivity(), GeometricMeanActivity.class);
                        startActivity(geometricIntent);
                        break;
                    case 2:
                        Intent deviationIntent = new Intent(getActivity(), StandardDeviationActivity.class);
                        startActivity(deviationIntent);
                        break;

                    case 3:
                        Intent binominalIntent = new Intent(getActivity(), BinominalDistributionActivity.class);
                        startActivity(binominalIntent);
                        break;

                    case 4:
                        Intent normalIntent = new Intent(getActivity(), NormalDistributionActivity.class);
                        startActivity(normalIntent);
                        break;

                    case 5:
                        Intent poissonIntent = new Intent(getActivity(), PoissonDistributionActivity.class);
                        startActivity(poissonIntent);
                        break;

                    case 6:
                        Intent chiSquaredIntent = new Intent(getActivity(), ChiSquareActivity.class);
                        startActivity(chiSquaredIntent);
                        break;

                    case 7:
                        Intent exponentialIntent = new Intent(getActivity(), ExponentialDistributionActivity.class);
                        startActivity(exponentialIntent);
                        break;

                    case 8:
                        Intent tIntent = new Intent(getActivity(), TDistributionActivity.class);
                        startActivity(tIntent);
                        break;

                    case 9:
                        Intent fIntent = new Intent(getActivity(), FDistributionActivity.class);
                        startActivity(fIntent);
                        break;

                    case 10:
                        Intent factorialIntent = new Intent(getActivity(), FactorialActivity.class);
                        startActivity(factorialIntent);
                        break;

                    case 11:
                        Intent combinationIntent = new Intent(getActivity(), CombinationActivity.class);
                        startActivity(combinationIntent);
                        break;

                    case 12:
                        Intent permutationIntent = new Intent(getActivity(), PermutationActivity.class);
                        startActivity(permutationIntent);
                        break;

                    case 13:
                        // Row 13, "Permutation of a given string", opens
                        // StringPermutationActivity, a different screen from the numeric
                        // permutation at row 12.
                        Intent stringPermutationIntent = new Intent(getActivity(), StringPermutationActivity.class);
                        startActivity(stringPermutationIntent);
                        break;

                    case 14:
                        Intent probabilityIntent = new Intent(getActivity(), ProbabilityActivity.class);
                        startActivity(probabilityIntent);
                        break;

                    case 15:
                        Intent frequencyIntent = new Intent(getActivity(), FrequencyActivity.class);
                        startActivity(frequencyIntent);
                        break;

                }

            }
        });
        return view;
    }

    /**
     * Builds a fresh list on each call. Index i is the title for switch case i in onItemClick, so
     * a new entry needs the same index in both places.
     */
    private List<String> calculationList() {
        List<String> calculations = new ArrayList<String>();
        calculations.add("Mean, Median, Mode");
        calculations.add("Geometric Mean");
        calculations.add("Standard Deviation");
        calculations.add("Binominal Distribution");
        calculations.add("Normal Distribution");
        calculations.add("Poisson Distribution");
        calculations.add("Chi-Squared Distribution");
        calculations.add("Exponential Distribution");
        calculations.add("t - Distribution");
        calculations.add("f- Distribution");
        calculations.add("Factorial");
        calculations.add("Combination");
        calculations.add("Permutation");
        calculations.add("Permutation of a given string");
        calculations.add("Single Event Probability");
        // This last entry, at index 15, matches the highest case in the switch.
        calculations.add("Frequency Table");
        return calculations;
    }


}
