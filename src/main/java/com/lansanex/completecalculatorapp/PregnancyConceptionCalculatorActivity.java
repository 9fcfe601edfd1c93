/*
 * Turns the date set on a picker into an estimated conception date when the women button is
 * tapped, and shows it as text. The picker is read only inside the click handler, so every tap
 * uses whatever date is set at that moment. The result text keeps its last value until the next
 * tap.
 */
package com.lansanex.completecalculatorapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lansanex.completecalculatorapp.helpers.Helper;

import org.joda.time.LocalDate;

/**
 * Estimates the probable conception date from a due date.
 */
public class PregnancyConceptionCalculatorActivity extends AppCompatActivity {

    private DatePicker mDatePicker;
    private TextView displayResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike the calculator screens, this one sets its own layout, so every lookup below must
        // come after setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregnancy_conception_calculator);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mDatePicker = (DatePicker) findViewById(R.id.datePicker);
        displayResult = (TextView) findViewById(R.id.result_one);

        Button womenButton = (Button) findViewById(R.id.women_button);
        // Nothing is computed until this button is tapped; the result view starts with whatever
        // the layout gives it.
        womenButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getConceptionDate();
            }
        });
    }

    /**
     * Conception comes about 266 days before the due date: 2024-10-07 gives 2024-01-15.
     */
    private void getConceptionDate() {
        // DatePicker months are 0-based, LocalDate's 1-based.
        LocalDate dueDate = new LocalDate(mDatePicker.getYear(), mDatePicker.getMonth() + 1,
                mDatePicker.getDayOfMonth());
        // minusDays handles month, year and leap-day boundaries; toDate turns the LocalDate into
        // the java.util.Date that the Helper formatter takes.
        displayResult.setText(Helper.convertDateToString(dueDate.minusDays(266).toDate()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Settings is consumed with no action; other items go to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
