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
 * Lists the plane figures and opens the matching calculator when an entry is tapped.
 */
public class PlaneGeometryActivity extends AppCompatActivity {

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
                        startActivity(new Intent(PlaneGeometryActivity.this, CircleCalculatorActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(PlaneGeometryActivity.this, SquareCalculatorActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(PlaneGeometryActivity.this, RectangleCalculatorActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(PlaneGeometryActivity.this, ParallelogramCalculatorActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(PlaneGeometryActivity.this, RhombusCalculatorActivity.class));
                        break;
                    case 5:
                        startActivity(new Intent(PlaneGeometryActivity.this, TwoDDistanceCalculatorActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private List<String> calculationList() {
        List<String> calculations = new ArrayList<>();
        calculations.add("Circle");
        calculations.add("Square");
        calculations.add("Rectangle");
        calculations.add("Parallelogram");
        calculations.add("Rhombus");
        calculations.add("Distance between two points");
        return calculations;
    }
}
