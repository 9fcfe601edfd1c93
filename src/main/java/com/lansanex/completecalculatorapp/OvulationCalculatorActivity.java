/*
 * Lets the user pick a start date and a cycle length, then shows a table of five dates spaced one
 * cycle apart, each next to the date 14 days later. onCreate loads the ad, toolbar and analytics
 * hit, seeds localDate with today and installs three listeners: the spinner sets
 * averagePeriodInDays, the date picker rebuilds localDate, and the button runs
 * getOvulationInformation. That method builds a list of OvulationEntityObject entries.
 * addTableLayoutToViewGroup turns the list into a TableLayout, which replaces whatever
 * add_table_layout held before.
 */
package com.lansanex.completecalculatorapp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.lansanex.completecalculatorapp.helpers.Helper;
import com.lansanex.completecalculatorapp.ultility.OvulationEntityObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

public class OvulationCalculatorActivity extends AppCompatActivity {
    /**
     * Cycle length in days and the step between rows; it stays 0 until the spinner reports a
     * selection, and with 0 all five rows show the same date.
     */
    private int averagePeriodInDays;
    private Spinner ovulationSpinner;
    private DatePicker mDatePicker;
    /**
     * currentMonth starts zero-based from Calendar, but once the picker changes it holds the
     * one-based month that LocalDate expects.
     */
    private int currentYear, currentMonth, currentDay;
    /**
     * Start date read by getOvulationInformation; it always carries a one-based month.
     */
    private LocalDate localDate;
    private LinearLayout addTableLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ovulation_calculator);

        //Get and load adview
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Toolbar topToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(topToolBar);

        topToolBar.setLogo(R.drawable.logo);
        topToolBar.setLogoDescription(getResources().getString(R.string.logo_desc));

        // Get tracker.
        Tracker t = ((AnalyticsApplication) getApplication()).getTracker(
                AnalyticsApplication.TrackerName.APP_TRACKER);
        t.setScreenName(getClass().getSimpleName());
        t.send(new HitBuilders.AppViewBuilder().build());

        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        currentMonth = c.get(Calendar.MONTH);
        currentDay = c.get(Calendar.DAY_OF_MONTH);

        // Calendar.MONTH counts from 0 and Joda's LocalDate from 1, so March is 2 in Calendar and
        // 3 here.
        localDate = new LocalDate(currentYear, currentMonth + 1, currentDay);

        addTableLayout = (LinearLayout) findViewById(R.id.add_table_layout);

        final TextView ovuText = (TextView) findViewById(R.id.info_text);
        // Helper.ovulationNotice is HTML markup, so Html.fromHtml renders it as styled text.
        ovuText.setText(Html.fromHtml(Helper.ovulationNotice));
        ovulationSpinner = (Spinner) findViewById(R.id.ovulation_time);
        mDatePicker = (DatePicker) findViewById(R.id.datePicker);

        ovulationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String returnedObject = parent.getAdapter().getItem(position).toString();
                // Spinner entries must be integer text, or parseInt throws NumberFormatException.
                averagePeriodInDays = Integer.parseInt(returnedObject);
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });

        // DatePicker takes a zero-based month, so the raw Calendar values seed it with today.
        mDatePicker.init(currentYear, currentMonth, currentDay, new DatePicker.OnDateChangedListener() {
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                currentYear = year;
                // The picker reports a zero-based month, so +1 keeps localDate on the chosen day.
                currentMonth = monthOfYear + 1;
                currentDay = dayOfMonth;
                localDate = new LocalDate(currentYear, currentMonth, currentDay);
            }
        });

        //Calculate ovulation Date
        Button womenButton = (Button) findViewById(R.id.women_button);
        womenButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getOvulationInformation();
            }
        });

    }

    /**
     * Row i starts at localDate plus i times averagePeriodInDays. With a 28-day cycle from 1
     * March, the rows start on 1 Mar, 29 Mar, 26 Apr, 24 May and 21 Jun, and their possible dates
     * are 15 Mar, 12 Apr and so on.
     */
    private void getOvulationInformation() {
        int daysFromStart = 0;

        List<OvulationEntityObject> mOvulationDate = new ArrayList<>();
        for(int loopCounter = 0; loopCounter <5; loopCounter++){
            Date ovulationDateSelected = localDate.plusDays(daysFromStart).toDate();
            // Formatting to yyyy-MM-dd and parsing back gives a LocalDate for the same calendar
            // day, since formatting and the toDate call both use the default time zone.
            LocalDate fromDate = LocalDate.parse(new SimpleDateFormat("yyyy-MM-dd").format(ovulationDateSelected));
            Date expectedOvulationTime = fromDate.plusDays(14).toDate();
            // The +24 day date is stored in each entry, but the table shows only the first two
            // columns.
            Date endOvulation = fromDate.plusDays(24).toDate();

            String selectedOvulationDate = Helper.convertDateToString(ovulationDateSelected);
            String startOfOvulation = Helper.convertDateToString(expectedOvulationTime);
            String endOfOvulation = Helper.convertDateToString(endOvulation);

            OvulationEntityObject ovulationEntityObject = new OvulationEntityObject(selectedOvulationDate,
                    startOfOvulation, endOfOvulation);

            mOvulationDate.add(ovulationEntityObject);
            // The step is added after the entry, so the first row is the picked date itself.
            daysFromStart += averagePeriodInDays;
        }
        TableLayout generatedTableLayout = addTableLayoutToViewGroup(mOvulationDate);
        // Clearing first means repeated taps replace the table instead of stacking new ones below
        // it.
        addTableLayout.removeAllViews();
        addTableLayout.addView(generatedTableLayout);
    }

    private TextView generateTextViewDynamically(String viewText){
        TextView cell = new TextView(this);
        cell.setText(viewText);
        cell.setTextColor(getResources().getColor(R.color.primary_text));
        TableRow.LayoutParams params = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        cell.setLayoutParams(params);
        // setPadding takes pixels: 24 above and below, and 80 on the right to space the two
        // columns apart.
        cell.setPadding(0, 24, 80, 24);

        return cell;
    }

    /**
     * Builds a bold header row, then one row per entry in list order.
     */
    private TableLayout addTableLayoutToViewGroup(List<OvulationEntityObject> mOvulation){
        TableLayout mTableLayout = new TableLayout(this);
        mTableLayout.setLayoutParams(new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        TableRow rowHeader = new TableRow(this);
        rowHeader.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

        TextView yourLastPeriod = generateTextViewDynamically("Your last period");
        yourLastPeriod.setTypeface(null, Typeface.BOLD);

        TextView myPossibleDate = generateTextViewDynamically("Possible Ovulation date");
        myPossibleDate.setTypeface(null, Typeface.BOLD);

        rowHeader.addView(yourLastPeriod);
        rowHeader.addView(myPossibleDate);

        mTableLayout.addView(rowHeader);

        // An empty list yields a table with only the header row.
        for(int i = 0; i < mOvulation.size(); i++){
            TableRow row = new TableRow(this);
            row.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

            OvulationEntityObject mObject = mOvulation.get(i);

            TextView lastDay = generateTextViewDynamically(mObject.getOvulationDateSelected());
            // The second column shows the date 14 days after the row's start date.
            TextView possibleDate = generateTextViewDynamically(mObject.getOvulationWindowStart());

            row.addView(lastDay);
            row.addView(possibleDate);

            mTableLayout.addView(row);
        }
        return mTableLayout;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so this activity puts no entries in the options menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action; other items fall through to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
