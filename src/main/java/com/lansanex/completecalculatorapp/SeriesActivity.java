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
 * Lists the arithmetic sequence calculators: the nth term and the sum of n terms.
 */
public class SeriesActivity extends AppCompatActivity {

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
                        startActivity(new Intent(SeriesActivity.this, ArithmeticActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(SeriesActivity.this, ArithmeticSumActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private List<String> calculationList() {
        List<String> calculations = new ArrayList<>();
        calculations.add("nth term");
        calculations.add("Sum of n terms");
        return calculations;
    }
}
