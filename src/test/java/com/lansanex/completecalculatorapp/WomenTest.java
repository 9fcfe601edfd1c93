/*
 * Checks the women's health screens under Robolectric by setting a date on each screen's
 * DatePicker, pressing its button, then reading the result field or the generated table. The table
 * is the first child of add_table_layout, with a header at index 0 and one row per cycle. The row
 * helper joins each row's first two cells as "a / b". The expected dates fix the arithmetic:
 * cycles start 28 days apart, and due dates fall 280 days after the chosen date.
 */
package com.lansanex.completecalculatorapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WomenTest {

    /** Picks the date (month 1-12), presses the button. */
    private static <T extends Activity> T press(T screen, int year, int month, int day) {
        ((DatePicker) screen.findViewById(R.id.datePicker)).updateDate(year, month - 1, day);
        // DatePicker months are zero-based, hence month - 1 above. The screen is returned so a
        // test can open it and press in one expression.
        screen.findViewById(R.id.women_button).performClick();
        return screen;
    }

    /** The cells of the table's row, header row 0. */
    private static String row(Activity screen, int index) {
        ViewGroup table = (ViewGroup) ((LinearLayout) screen.findViewById(R.id.add_table_layout)).getChildAt(0);
        ViewGroup row = (ViewGroup) table.getChildAt(index);
        return ((TextView) row.getChildAt(0)).getText() + " / " + ((TextView) row.getChildAt(1)).getText();
    }

    @Test
    public void womenTileRowsOpenTheirScreens() {
        assertArrayEquals(new String[]{"OvulationCalculatorActivity", "DueDateCalculatorActivity",
                "ConceptionCalculatorActivity", "PregnancyConceptionCalculatorActivity"},
                Screens.rowTargets(Screens.tile(12), R.id.calculation_section));
    }

    @Test
    public void ovulationFiveCycles() {
        OvulationCalculatorActivity screen = press(Screens.open(OvulationCalculatorActivity.class), 2024, 1, 1);
        ViewGroup table = (ViewGroup) ((LinearLayout) screen.findViewById(R.id.add_table_layout)).getChildAt(0);
        // Six children are the header plus five cycles.
        assertEquals(6, table.getChildCount());
        assertEquals("2024-01-01 / 2024-01-15", row(screen, 1));
        // Row 5 starts 4 × 28 = 112 days after 2024-01-01, which gives 2024-04-22. Its second
        // column is 14 days on, as in row 1.
        assertEquals("2024-04-22 / 2024-05-06", row(screen, 5));
    }

    @Test
    public void conceptionWindowsAndDueDates() {
        ConceptionCalculatorActivity screen = press(Screens.open(ConceptionCalculatorActivity.class), 2024, 1, 1);
        // The window runs from 12 to 16 days after the chosen date. The due date is 280 days on,
        // which is 2024-10-07 in this leap year.
        assertEquals("2024-01-13 - 2024-01-17 / 2024-10-07", row(screen, 1));
    }

    @Test
    public void dueDateFollowsTheCycle() {
        DueDateCalculatorActivity screen = press(Screens.open(DueDateCalculatorActivity.class), 2024, 1, 1);
        assertEquals("2024-10-07", Screens.text(screen, R.id.result_one));
        ((Spinner) screen.findViewById(R.id.ovulation_time)).setSelection(9);
        // The same date is pressed again, so the two-day shift to 2024-10-09 comes only from
        // spinner position 9.
        press(screen, 2024, 1, 1);
        assertEquals("2024-10-09", Screens.text(screen, R.id.result_one));
    }

    @Test
    public void pregnancyConception() {
        PregnancyConceptionCalculatorActivity screen = press(Screens.open(PregnancyConceptionCalculatorActivity.class), 2024, 10, 7);
        // This works backwards: 2024-01-15 is 266 days before the 2024-10-07 due date, which is
        // the 280 days used above less 14.
        assertEquals("2024-01-15", Screens.text(screen, R.id.result_one));
    }
}
