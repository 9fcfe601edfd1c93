package com.lansanex.completecalculatorapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lansanex.completecalculatorapp.adapters.CalculationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the triangle solvers by what is known (A angle, S side) and opens the matching one.
 */
public class TriangleCalculatorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculation_list);

        ListView calculation = (ListView) findViewById(R.id.calculation_section);
        calculation.setAdapter(new CalculationAdapter(getApplicationContext(), calculationList()));
        calculation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cases follow the order of calculationList().
                switch (position) {
                    case 0:
                        startActivity(new Intent(TriangleCalculatorActivity.this, AAAActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(TriangleCalculatorActivity.this, AASActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(TriangleCalculatorActivity.this, ASAActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(TriangleCalculatorActivity.this, ASSActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(TriangleCalculatorActivity.this, SASActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private List<String> calculationList() {
        List<String> calculations = new ArrayList<>();
        calculations.add("AAA");
        calculations.add("AAS");
        calculations.add("ASA");
        calculations.add("ASS");
        calculations.add("SAS");
        return calculations;
    }
}
