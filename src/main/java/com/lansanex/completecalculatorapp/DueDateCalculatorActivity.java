/*
 * Unlike the keyboard screens, this one extends AppCompatActivity directly and recalculates on a
 * button press. The spinner's cycle length and the picker's date go through getDueDate, which adds
 * the offset with Joda-Time's LocalDate and shows the result through Helper.
 */
package com.lansanex.completecalculatorapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lansanex.completecalculatorapp.helpers.Helper;

import org.joda.time.LocalDate;

/**
 * Estimates the due date from the first day of the last period and the average cycle length.
 */
public class DueDateCalculatorActivity extends AppCompatActivity {

    private Spinner ovulationSpinner;
    private DatePicker mDatePicker;
    private TextView displayResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_due_date_calculator);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ovulationSpinner = (Spinner) findViewById(R.id.ovulation_time);
        mDatePicker = (DatePicker) findViewById(R.id.datePicker);
        displayResult = (TextView) findViewById(R.id.result_one);

        Button womenButton = (Button) findViewById(R.id.women_button);
        womenButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getDueDate();
            }
        });
    }

    /**
     * 280 days after the period's first day for a 28-day cycle, a day later for each day the cycle
     * is longer: 2024-01-01 and 28 give 2024-10-07.
     */
    private void getDueDate() {
        // Parses the spinner's display text, so every entry in that array must be a plain integer
        // string; anything else throws from the click handler.
        int averagePeriodInDays = Integer.parseInt(ovulationSpinner.getSelectedItem().toString());
        // DatePicker months are 0-based, LocalDate's 1-based.
        LocalDate lastPeriod = new LocalDate(mDatePicker.getYear(), mDatePicker.getMonth() + 1,
                mDatePicker.getDayOfMonth());
        // Longer cycles push the date later and shorter ones earlier: 30 adds 282 days and 26 adds
        // 278.
        LocalDate dueDate = lastPeriod.plusDays(280 + averagePeriodInDays - 28);
        // LocalDate carries no time of day, so the day count isn't affected by daylight-saving
        // changes; toDate() gives the start of that day in the default zone.
        displayResult.setText(Helper.convertDateToString(dueDate.toDate()));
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
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
