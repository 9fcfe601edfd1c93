/*
 * Shows a list of eleven unit converter names and opens the matching converter screen when one is
 * tapped. calculationList builds the titles, CalculationAdapter renders them into the list view,
 * and the click listener maps the tapped position to an activity class. The title order and the
 * switch cases are linked only by index. Adding, removing or reordering an entry therefore means
 * changing both in step.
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

public class UnitConverterFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_unit_converter, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();


        final List<String> calculationTitles = calculationList();
        // The list is looked up inside this fragment's inflated view, not the activity, under the
        // id statistics_list from fragment_unit_converter.
        ListView calculation = (ListView) view.findViewById(R.id.statistics_list);
        // The adapter is given the application context rather than the hosting activity.
        CalculationAdapter calculationAdapter = new CalculationAdapter(getActivity().getApplicationContext(), calculationTitles);
        calculation.setAdapter(calculationAdapter);

        // The listener reads only the tapped position, not the title list or the row view.
        calculation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position is the index into calculationList: 0 (Area) opens
                // UnitConverterActivity, 1 (Length) opens LengthConverterActivity, and so on
                // through 10 (Velocity); any other position matches no case and does nothing.
                switch (position) {
                    case 0:
                        // Each case builds an explicit intent with the hosting activity as context
                        // and starts it, leaving this fragment's screen on the back stack.
                        Intent unitIntent = new Intent(getActivity(), UnitConverterActivity.class);
                        startActivity(unitIntent);
                        break;
                    case 1:
                        Intent lengthIntent = new Intent(getActivity(), LengthConverterActivity.class);
                        startActivity(lengthIntent);
                        break;
                    case 2:
                        Intent massIntent = new Intent(getActivity(), MassConverterActivity.class);
                        startActivity(massIntent);
                        break;
                    case 3:
                        Intent pressureIntent = new Intent(getActivity(), PressureConverterActivity.class);
                        startActivity(pressureIntent);
                        break;
                    case 4:
                        Intent volumeIntent = new Intent(getActivity(), VolumeConverterActivity.class);
                        startActivity(volumeIntent);
                        break;
                    case 5:
                        Intent speedIntent = new Intent(getActivity(), SpeedConverterActivity.class);
                        startActivity(speedIntent);
                        break;
                    case 6:
                        Intent temperatureIntent = new Intent(getActivity(), TemperatureConverterActivity.class);
                        startActivity(temperatureIntent);
                        break;
                    case 7:
                        Intent timeIntent = new Intent(getActivity(), TimeConverterActivity.class);
                        startActivity(timeIntent);
                        break;
                    case 8:
                        Intent energyIntent = new Intent(getActivity(), EnergyConverterActivity.class);
                        startActivity(energyIntent);
                        break;
                    case 9:
                        Intent powerIntent = new Intent(getActivity(), PowerConverterActivity.class);
                        startActivity(powerIntent);
                        break;
                    // Velocity at index 10 and Speed at index 5 open separate activities.
                    case 10:
                        Intent velocityIntent = new Intent(getActivity(), VelocityConverterActivity.class);
                        startActivity(velocityIntent);
                        break;
                }
            }
        });

        return view;
    }

    /**
     * Creates the list of converter names shown in the list.
     */
    private List<String> calculationList() {
        // The eleven entries, indexes 0 to 10, must stay in the same order as the switch cases in
        // onCreateView.
        List<String> calculations = new ArrayList<>();
        calculations.add("Area");
        calculations.add("Length");
        calculations.add("Mass");
        calculations.add("Pressure");
        calculations.add("Volume");
        calculations.add("Speed");
        calculations.add("Temperature");
        calculations.add("Time");
        calculations.add("Energy");
        calculations.add("Power");
        calculations.add("Velocity");

        return calculations;
    }

}
