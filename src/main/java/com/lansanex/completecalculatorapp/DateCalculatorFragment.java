/*
 * Computes day, week, month and year spans in three modes chosen by a radio group. radio1 compares
 * the picked date with now. radio2 compares it with a second picker. radio3 adds a typed number of
 * days to it. The first picker's date is held in localDate and shared by all three calculation
 * methods. selectedId records the current mode, so changing the first picker recalculates in that
 * mode. The second picker and the day field are looked up only when their mode is first selected,
 * so they stay null until then.
 */
package com.lansanex.completecalculatorapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.Weeks;

public class DateCalculatorFragment extends Fragment {


    private RadioGroup radioGroup;
    private RadioButton todayRadioButton, dateRadioButton, numberRadioButton;
    private DatePicker fromDatePicker, selectedDatePicker;
    /**
     * currentMonth is zero-based right after the Calendar read but one-based once the first
     * picker's callback has run.
     */
    private int currentYear, currentMonth, currentDay, selectedId;
    private LocalDate localDate;
    private EditText enterDay;


    private TextView totalDays, totalWeeks, totalMonths, totalYears;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_date_calculator, container, false);

        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        appCompatActivity.getSupportActionBar().show();

        //Initializing the fields with their TextView counterpart
        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        currentMonth = c.get(Calendar.MONTH);
        currentDay = c.get(Calendar.DATE);
        // Joda months start at 1 and Calendar months at 0, hence the +1; March is 2 in Calendar
        // and 3 here.
        localDate = new LocalDate(currentYear, currentMonth + 1, currentDay);
        totalDays = (TextView) view.findViewById(R.id.total_days);
        totalWeeks = (TextView) view.findViewById(R.id.total_weeks);
        totalMonths = (TextView) view.findViewById(R.id.total_months);
        totalYears = (TextView) view.findViewById(R.id.total_years);
        radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        // Read once so the mode matches the button the layout checks. At start-up localDate is
        // today, so calculateDate shows 0 in all four results.
        selectedId = radioGroup.getCheckedRadioButtonId();
        calculateDate();

        //Display the today date picker
        fromDatePicker = (DatePicker) view.findViewById(R.id.datePicker);
        // init takes a zero-based month, which is what currentMonth still holds at this point.
        fromDatePicker.init(currentYear, currentMonth, currentDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                currentYear = year;
                currentMonth = monthOfYear + 1;
                currentDay = dayOfMonth;
                localDate = new LocalDate(currentYear, currentMonth, currentDay);
                // Each mode recalculates when the first picker changes: radio2 with the second
                // picker's date, radio3 with the typed number of days.
                if (selectedId == R.id.radio1) {
                    calculateDate();
                }
                if (selectedId == R.id.radio2) {
                    subtractTwoDates(new LocalDate(selectedDatePicker.getYear(),
                            selectedDatePicker.getMonth() + 1, selectedDatePicker.getDayOfMonth()));
                }
                // enterDay is assigned only when radio3 is selected, and that selection is also
                // what sets selectedId to radio3, so the field exists whenever this branch runs.
                if (selectedId == R.id.radio3 && !enterDay.getText().toString().isEmpty()) {
                    addDaysToDate(Integer.parseInt(enterDay.getText().toString()));
                }
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            // Held by the listener, so it keeps the last second-picker date between mode switches;
            // choosing radio2 again resets it to today.
            LocalDate mLocalDate = null;

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectedId = checkedId;
                if (checkedId == R.id.radio1) {
                    closeEnterDayForm();
                    closeSelectedDatePicker();
                    calculateDate();
                }
                if (checkedId == R.id.radio2) {
                    // Looked up through the activity rather than this fragment's view, and
                    // re-initialised on every radio2 selection, which resets the second picker to
                    // today and replaces its listener.
                    selectedDatePicker = (DatePicker) getActivity().findViewById(R.id.select_datePicker);
                    closeEnterDayForm();
                    openSelectedDatePicker();
                    Calendar c = Calendar.getInstance();
                    int mCurrentYear = c.get(Calendar.YEAR);
                    int mCurrentMonth = c.get(Calendar.MONTH);
                    int mCurrentDay = c.get(Calendar.DATE);
                    mLocalDate = new LocalDate(mCurrentYear, mCurrentMonth + 1, mCurrentDay);
                    selectedDatePicker.init(mCurrentYear, mCurrentMonth, mCurrentDay, new DatePicker.OnDateChangedListener() {
                        @Override
                        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            LocalDate date = new LocalDate(year, monthOfYear + 1, dayOfMonth);
                            mLocalDate = date;
                            subtractTwoDates(mLocalDate);
                        }
                    });
                }
                if (checkedId == R.id.radio3) {
                    enterDay = (EditText) getActivity().findViewById(R.id.enter_days);
                    closeSelectedDatePicker();
                    openEnterDayForm();
                    // Each edit recalculates from localDate, the first picker's current date.
                    enterDay.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            CharSequence editableInput = editable.subSequence(0, editable.length());
                            String enteredInput = editableInput.toString();
                            // Nothing to calculate once the field has been cleared
                            if (enteredInput.isEmpty()) {
                                return;
                            }
                            // parseInt accepts a leading sign, so "-5" moves the date five days
                            // earlier; text it cannot parse throws NumberFormatException.
                            int parseToNumber = Integer.parseInt(enteredInput);
                            addDaysToDate(parseToNumber);
                        }
                    });
                }
            }
        });


        return view;
    }


    /**
     * The null checks cover the case where the field has not been looked up yet, because radio3
     * has never been chosen, while radio1 and radio2 still call the close helpers.
     */
    private void openEnterDayForm() {
        if (enterDay != null) {
            enterDay.setVisibility(View.VISIBLE);
        }
    }

    private void closeEnterDayForm() {
        if (enterDay != null) {
            enterDay.setVisibility(View.GONE);
        }
    }

    private void openSelectedDatePicker() {
        if (selectedDatePicker != null) {
            selectedDatePicker.setVisibility(View.VISIBLE);
        }
    }

    private void closeSelectedDatePicker() {
        if (selectedDatePicker != null) {
            selectedDatePicker.setVisibility(View.GONE);
        }
    }

    /**
     * toDate gives the start of each date, so both ends become midnight DateTimes and the
     * differences count whole days. Each <h3> label is rendered by Html.fromHtml as a heading line
     * above its number.
     */
    private void addDaysToDate(int days) {
        DateTime firstDateTime = localDate.toDateTime(LocalTime.fromDateFields(localDate.toDate()));
        LocalDate secondLocalDate = localDate.plusDays(days);
        DateTime secondDateTime = secondLocalDate.toDateTime(LocalTime.fromDateFields(secondLocalDate.toDate()));
        // Example: 400 days from 2020-01-01 gives 2021-02-04. That is 400 days, 1 year, 1 month
        // and 3 days, 57 weeks, and monthCount = 1 + 12 = 13.
        Period dateDifferencePeriod = new Period(firstDateTime, secondDateTime, PeriodType.yearMonthDayTime());
        int weekCount = Weeks.weeksBetween(firstDateTime, secondDateTime).getWeeks();
        int periodMonths = dateDifferencePeriod.getMonths();
        int yearCount = dateDifferencePeriod.getYears();
        int dayCount = Days.daysBetween(firstDateTime, secondDateTime).getDays();
        int monthCount = periodMonths + (yearCount * 12);
        totalDays.setText(Html.fromHtml("<h3>" + "Days" + "</h3>" + dayCount));
        totalWeeks.setText(Html.fromHtml("<h3>" + "Weeks" + "</h3>" + weekCount));
        totalMonths.setText(Html.fromHtml("<h3>" + "Months" + "</h3>" + monthCount));
        totalYears.setText(Html.fromHtml("<h3>" + "Years" + "</h3>" + yearCount));
    }

    /**
     * Same computation as addDaysToDate, but measured from the second picker's date to localDate,
     * so counts are positive when the second date is earlier. For example, localDate 2020-03-10
     * and a second date of 2020-01-01 give 69 days, 9 weeks, 2 months and 0 years.
     */
    private void subtractTwoDates(LocalDate secondLocalDate) {
        DateTime firstDateTime = localDate.toDateTime(LocalTime.fromDateFields(localDate.toDate()));
        DateTime secondDateTime = secondLocalDate.toDateTime(LocalTime.fromDateFields(secondLocalDate.toDate()));
        Period dateDifferencePeriod = new Period(secondDateTime, firstDateTime, PeriodType.yearMonthDayTime());
        int weekCount = Weeks.weeksBetween(secondDateTime, firstDateTime).getWeeks();
        int periodMonths = dateDifferencePeriod.getMonths();
        int yearCount = dateDifferencePeriod.getYears();
        int dayCount = Days.daysBetween(secondDateTime, firstDateTime).getDays();
        int monthCount = periodMonths + (yearCount * 12);
        totalDays.setText(Html.fromHtml("<h3>" + "Days" + "</h3>" + dayCount));
        totalWeeks.setText(Html.fromHtml("<h3>" + "Weeks" + "</h3>" + weekCount));
        totalMonths.setText(Html.fromHtml("<h3>" + "Months" + "</h3>" + monthCount));
        totalYears.setText(Html.fromHtml("<h3>" + "Years" + "</h3>" + yearCount));
    }

    /**
     * Measures from the picked date's midnight to the present moment, so past dates give positive
     * counts. Because now carries the time of day, yesterday yields 1 day and tomorrow yields 0,
     * since less than 24 hours separate tomorrow's midnight from now.
     */
    private void calculateDate() {
        DateTime currentDateTime = new DateTime();
        DateTime selectedDateTime = localDate.toDateTime(LocalTime.fromDateFields(localDate.toDate()));
        Period dateDifferencePeriod = new Period(selectedDateTime, currentDateTime, PeriodType.yearMonthDayTime());
        int weekCount = Weeks.weeksBetween(selectedDateTime, currentDateTime).getWeeks();
        int periodMonths = dateDifferencePeriod.getMonths();
        int yearCount = dateDifferencePeriod.getYears();
        int dayCount = Days.daysBetween(selectedDateTime, currentDateTime).getDays();
        int monthCount = periodMonths + (yearCount * 12);
        totalDays.setText(Html.fromHtml("<h3>" + "Days" + "</h3>" + dayCount));
        totalWeeks.setText(Html.fromHtml("<h3>" + "Weeks" + "</h3>" + weekCount));
        totalMonths.setText(Html.fromHtml("<h3>" + "Months" + "</h3>" + monthCount));
        totalYears.setText(Html.fromHtml("<h3>" + "Years" + "</h3>" + yearCount));
    }
}
