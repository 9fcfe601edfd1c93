/*
 * Shows a list of nine calculator titles and opens the matching activity when one is tapped.
 * calculationList builds the titles in a fixed order, and the click handler maps each list
 * position to an activity by that same order. The two must change together, because inserting a
 * title shifts every later position onto the wrong screen. The host's action bar is shown each
 * time the view is created.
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

public class CalculationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calculation, container, false);
        ((AppCompatActivity)getActivity()).getSupportActionBar().show();

        List<String> calculationTitles = calculationList();

        ListView calculation = (ListView) view.findViewById(R.id.calculation_section);
        // The adapter gets the application context rather than the activity, and a fresh title
        // list is built on every onCreateView.
        CalculationAdapter calculationAdapter = new CalculationAdapter(getActivity().getApplicationContext(), calculationTitles);
        calculation.setAdapter(calculationAdapter);
        calculation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row index in calculationTitles: 0 is "Simultenuous Equation" and
                // 8 is "Fibonacci Sequence".
                switch (position) {
                    case 0:
                        Intent simultaneousIntent = new Intent(getActivity(), SimultenuousActivity.class);
                        startActivity(simultaneousIntent);
                        break;

                    case 1:
                        Intent quadraticIntent = new Intent(getActivity(), QuadraticEquationActivity.class);
                        startActivity(quadraticIntent);
                        break;

                    case 2:
                        Intent planeGeometryIntent = new Intent(getActivity(), PlaneGeometryActivity.class);
                        startActivity(planeGeometryIntent);
                        break;

                    case 3:
                        Intent solidGeometryIntent = new Intent(getActivity(), SolidGeometryActivity.class);
                        startActivity(solidGeometryIntent);
                        break;

                    case 4:
                        Intent triangleIntent = new Intent(getActivity(), TriangleCalculatorActivity.class);
                        startActivity(triangleIntent);
                        break;

                    case 5:
                        Intent trigonometryIntent = new Intent(getActivity(), TrigonometryActivity.class);
                        startActivity(trigonometryIntent);
                        break;

                    // Position 6, titled "Arithmetic Sequence", opens SeriesActivity.
                    case 6:
                        Intent seriesIntent = new Intent(getActivity(), SeriesActivity.class);
                        startActivity(seriesIntent);
                        break;

                    case 7:
                        Intent geometricSeriesIntent = new Intent(getActivity(), GeometricSeriesActivity.class);
                        startActivity(geometricSeriesIntent);
                        break;

                    case 8:
                        Intent fibonacciIntent = new Intent(getActivity(), FibonacciSequenceActivity.class);
                        startActivity(fibonacciIntent);
                        break;
                    // With nine titles, each position from 0 to 8 has a case, so this branch is
                    // reached only if the list grows without a matching case.
                    default:
                        break;
                }
            }
        });

        return view;
    }

    /**
     * The order here defines the click mapping above, so each index must match its case number.
     */
    private List<String> calculationList() {
        List<String> calculations = new ArrayList<>();
        calculations.add("Simultenuous Equation");
        calculations.add("Quadratic Equation");
        calculations.add("Plane Geometry Solver");
        calculations.add("Solid Geometry Solver");
        calculations.add("Triangle Calculator");
        calculations.add("Trigonometry");
        calculations.add("Arithmetic Sequence");
        calculations.add("Geometric Sequence");
        calculations.add("Fibonacci Sequence");
        return calculations;
    }
}
