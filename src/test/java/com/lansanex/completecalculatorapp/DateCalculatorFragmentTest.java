/*
 * Robolectric tests of the age and date-difference tiles. The tests pick dates and typed day
 * counts and then read the day, week, month and year totals, which update with no button press,
 * including when only the first picker changes. Each total is the last line of its text view.
 */
package com.lansanex.completecalculatorapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateCalculatorFragmentTest {

    /** Days, weeks, months and years as the four results show them. */
    private static String results(Activity screen) {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.total_days, R.id.total_weeks, R.id.total_months, R.id.total_years}) {
            String text = Screens.text(screen, id).trim();
            // Only the text after the last line break is kept, so a label on an earlier line drops
            // out and "400" stays "400".
            shown.append(text.substring(text.lastIndexOf('\n') + 1)).append(' ');
        }
        return shown.toString().trim();
    }

    /**
     * The month is 1-based here and shifted down by one, since DatePicker months start at zero.
     */
    private static void pick(Activity screen, int picker, int year, int month, int day) {
        ((DatePicker) screen.findViewById(picker)).updateDate(year, month - 1, day);
    }

    @Test
    public void ageTileGivesTheAgeOfThePickedDate() {
        CalculatorActivity age = Screens.tile(9);
        // Counting back from today keeps the expected totals the same on whatever day the test
        // runs.
        LocalDate born = LocalDate.now().minusDays(400);
        pick(age, R.id.datePicker, born.getYear(), born.getMonthOfYear(), born.getDayOfMonth());
        // 400 days is 57 whole weeks (57 × 7 = 399), 13 whole months and 1 whole year.
        assertEquals("400 57 13 1", results(age));
    }

    @Test
    public void twoDatesGiveTheirDifferenceAndFollowTheFirstDate() {
        // Position 8 is the date screen, and radio2 switches it to the difference between two
        // picked dates.
        CalculatorActivity dates = Screens.tile(8);
        ((RadioGroup) dates.findViewById(R.id.radio_group)).check(R.id.radio2);
        pick(dates, R.id.datePicker, 2020, 1, 11);
        pick(dates, R.id.select_datePicker, 2020, 1, 1);
        // The 1st to the 11th of the same month is 10 days, 1 whole week and no whole month.
        assertEquals("10 1 0 0", results(dates));
        pick(dates, R.id.datePicker, 2020, 2, 1);
        // Moving only the first date to the first of the next month recomputes the totals: 31
        // days, 4 weeks, 1 month.
        assertEquals("31 4 1 0", results(dates));
    }

    @Test
    public void typedDaysAreAddedAndFollowTheFirstDate() {
        CalculatorActivity dates = Screens.tile(8);
        // radio3 then counts the typed days forward from this first date.
        pick(dates, R.id.datePicker, 2020, 1, 1);
        ((RadioGroup) dates.findViewById(R.id.radio_group)).check(R.id.radio3);
        ((EditText) dates.findViewById(R.id.enter_days)).setText("400");
        assertEquals("400 57 13 1", results(dates));
        ((EditText) dates.findViewById(R.id.enter_days)).setText("30");
        // 30 days from the first of January ends within January, so no whole month is counted.
        assertEquals("30 4 0 0", results(dates));
        pick(dates, R.id.datePicker, 2020, 2, 1);
        // From the first of February the same 30 days pass a 29-day February, so one whole month
        // appears.
        assertEquals("30 4 1 0", results(dates));
    }
}
