/*
 * Lists five possible conception windows and estimated due dates, counted from a date picked on
 * screen. onCreate sets up the toolbar, the ad, one analytics screen hit and today's date as the
 * default. Spinner and date-picker changes are stored in fields, and the button's click handler
 * later reads them. getConceptionInformation steps forward one average cycle length per row and
 * collects OvulationEntityObject values. It passes them to addTableLayoutToViewGroup, whose table
 * replaces whatever was shown before.
 */
package com.lansanex.completecalculatorapp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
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

public class ConceptionCalculatorActivity extends AppCompatActivity {
    private Spinner ovulationSpinner;

    private LinearLayout addTableLayout;
    private DatePicker mDatePicker;
    private LocalDate localDate;
    /**
     * Cycle length taken from the spinner and added to the start date for each later row; as an
     * int field it stays 0 until the spinner reports a selection.
     */
    private int averagePeriodInDays;

    private int currentYear;
    private int currentMonth;
    private int currentDay;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conception_calculator);

        //Google AdMob
        mAdView = (AdView) findViewById(R.id.adView);   //Find the Ad by ID from activity
        AdRequest adRequest = new AdRequest.Builder().build();  //Sent request to load Ad
        mAdView.loadAd(adRequest);  //Load Ad into layout

        Toolbar topToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(topToolBar);
        topToolBar.setLogo(R.drawable.logo);
        topToolBar.setLogoDescription(getResources().getString(R.string.logo_desc));

        // Obtain the shared Tracker instance.
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        // The cast requires the app's Application object to be an AnalyticsApplication; one
        // app-view hit is sent with this class's simple name as the screen name.
        Tracker t = application.getTracker(AnalyticsApplication.TrackerName.APP_TRACKER);
        t.setScreenName(getClass().getSimpleName());
        t.send(new HitBuilders.AppViewBuilder().build());

        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        currentMonth = c.get(Calendar.MONTH);
        currentDay = c.get(Calendar.DAY_OF_MONTH);
        // Calendar months start at 0 while LocalDate months start at 1, hence the + 1 when
        // building the default date.
        localDate = new LocalDate(currentYear, currentMonth + 1, currentDay);

        addTableLayout = (LinearLayout) findViewById(R.id.add_table_layout);

        ovulationSpinner = (Spinner) findViewById(R.id.ovulation_time);
        mDatePicker = (DatePicker) findViewById(R.id.datePicker);

        ovulationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String returnedObject = parent.getAdapter().getItem(position).toString();
                // The adapter item's text must be a plain integer, otherwise Integer.parseInt
                // throws NumberFormatException.
                averagePeriodInDays = Integer.parseInt(returnedObject);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The picker is seeded with today's date, passing the zero-based Calendar month as
        // DatePicker expects.
        mDatePicker.init(currentYear, currentMonth, currentDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                currentYear = year;
                // monthOfYear from DatePicker is zero-based, so 1 is added before it is used for
                // the LocalDate.
                currentMonth = monthOfYear + 1;
                currentDay = dayOfMonth;

                localDate = new LocalDate(currentYear, currentMonth, currentDay);
            }
        });

        Button womenButton = (Button) findViewById(R.id.women_button);
        womenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getConceptionInformation();
            }
        });
    }

    private void getConceptionInformation(){
        // Day offset of the current row from the picked date; with a cycle of 28 the five rows
        // start at offsets 0, 28, 56, 84 and 112.
        int daysFromStart = 0;
        List<OvulationEntityObject> mOvulationDate = new ArrayList<OvulationEntityObject>();

        for (int loopCounter = 0; loopCounter < 5; loopCounter++){

            Date conceptionDateSelected = localDate.plusDays(daysFromStart).toDate();
            // The shifted date is formatted as yyyy-MM-dd and parsed back, giving a LocalDate for
            // the same calendar day in the default time zone.
            LocalDate fromDate = LocalDate.parse(new SimpleDateFormat("yyyy-MM-dd")
                    .format(conceptionDateSelected));
            // If a row starts on day 0, its window runs from day 12 to day 16, and the due date is
            // 40 weeks later, on day 280.
            Date startOfConceptionWindow = fromDate.plusDays(12).toDate();
            Date endOfConceptionWindow = fromDate.plusDays(16).toDate();
            Date dueDateEstimate = fromDate.plusWeeks(40).toDate();

            String conceptionWindow = Helper.convertDateToString(startOfConceptionWindow)
                    + " - " + Helper.convertDateToString(endOfConceptionWindow);


            String expectedDueDate = Helper.convertDateToString(dueDateEstimate);
            // The third field is always left empty, and the table built below does not display it.
            String bestMatingTime = "";

            OvulationEntityObject ovulationEntityObject = new OvulationEntityObject(conceptionWindow, expectedDueDate, bestMatingTime);
            mOvulationDate.add(ovulationEntityObject);

            daysFromStart += averagePeriodInDays;
        }

        TableLayout generatedTableLayout = addTableLayoutToViewGroup(mOvulationDate);
        // Earlier results are removed first, so each button press leaves exactly one table on
        // screen.
        addTableLayout.removeAllViews();
        addTableLayout.addView(generatedTableLayout);

    }

    /**
     * Builds one WRAP_CONTENT table cell in the primary text colour; the 80-pixel right padding
     * keeps the two columns apart.
     */
    private TextView generateTextViewDynamically(String viewText){
        TextView cell = new TextView(this);
        cell.setText(viewText);
        cell.setTextColor(getResources().getColor(R.color.primary_text));
        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT);

        cell.setLayoutParams(params);
        cell.setPadding(0, 24, 80, 24);

        return cell;
    }

    /**
     * Builds a new table with a bold header row and then one row per list entry, in list order; an
     * empty list yields only the header row.
     */
    private TableLayout addTableLayoutToViewGroup(List<OvulationEntityObject> mOvulation){

        TableLayout mTableLayout = new TableLayout(this);
        TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT);

        mTableLayout.setLayoutParams(tableLayoutParams);

        TableRow rowHeader = new TableRow(this);
        rowHeader.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));

        TextView conceptionHeader = generateTextViewDynamically("Possible Conception Date");
        conceptionHeader.setTypeface(null, Typeface.BOLD);
        TextView dueDateHeader = generateTextViewDynamically("Estimated Due Date");
        dueDateHeader.setTypeface(null, Typeface.BOLD);

        rowHeader.addView(conceptionHeader);
        rowHeader.addView(dueDateHeader);

        mTableLayout.addView(rowHeader);

        for (int i = 0; i < mOvulation.size(); i++){
            TableRow row = new TableRow(this);
            row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT));

            OvulationEntityObject mObject = mOvulation.get(i);
            TextView conceptionWindowCell = generateTextViewDynamically(mObject.getOvulationDateSelected());
            TextView dueDateCell = generateTextViewDynamically(mObject.getOvulationWindowStart());

            row.addView(conceptionWindowCell);
            row.addView(dueDateCell);
            mTableLayout.addView(row);
        }

        return mTableLayout;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu resource, so no option items are added.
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
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
