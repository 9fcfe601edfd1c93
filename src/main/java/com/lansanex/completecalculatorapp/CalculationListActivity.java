/*
 * Abstract list screen: a subclass supplies the titles and the matching activity classes. The
 * titles feed a CalculationAdapter, and a tap starts the class at the tapped position.
 */
package com.lansanex.completecalculatorapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lansanex.completecalculatorapp.adapters.CalculationAdapter;

import java.util.Arrays;

/**
 * A list of calculator titles; tapping one opens the screen at the same position.
 */
public abstract class CalculationListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculation_list);

        ListView calculation = (ListView) findViewById(R.id.calculation_section);
        calculation.setAdapter(new CalculationAdapter(getApplicationContext(), Arrays.asList(calculationTitles())));
        calculation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The two arrays are paired by index, so they must have the same length and order;
                // calculationScreens() is called again on every tap.
                startActivity(new Intent(CalculationListActivity.this, calculationScreens()[position]));
            }
        });
    }

    protected abstract String[] calculationTitles();

    /** The screens in the order of calculationTitles(). */
    protected abstract Class<?>[] calculationScreens();
}
