/*
 * Helpers that every screen test goes through: open and tile build activities with Robolectric,
 * type fills EditTexts by id, calculate sends the calculate key straight to the screen's keyboard
 * listener, and text and assertTexts read results back. run chains type and calculate and returns
 * the same activity, so tests can read its views afterwards. Field ids and values are paired by
 * index, so callers must list them in the same order.
 */
package com.lansanex.completecalculatorapp;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import static org.junit.Assert.assertArrayEquals;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** Type into a screen's fields, press its calculate key, read its outputs. */
final class Screens {

    static <T extends Activity> T open(Class<T> screen) {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be found.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The dashboard's tile: CalculatorActivity showing the fragment of that position. */
    static CalculatorActivity tile(int navigation) {
        return Robolectric.buildActivity(CalculatorActivity.class,
                new Intent().putExtra("NAVIGATION", navigation)).setup().get();
    }

    /** Taps each row of a list and returns the simple class names of the screens they open, in order. */
    static String[] rowTargets(Activity screen, int listId) {
        ListView list = screen.findViewById(listId);
        String[] targets = new String[list.getAdapter().getCount()];
        for (int i = 0; i < targets.length; i++) {
            // No real row view is passed, so the list's click listener receives null for it.
            list.performItemClick(null, i, i);
            // getNextStartedActivity removes the intent it returns, so each row reads its own. A
            // row that starts nothing gives null and fails here.
            String opened = Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
            // Keeps the text after the last dot, so com.lansanex.completecalculatorapp.BMIActivity
            // becomes BMIActivity.
            targets[i] = opened.substring(opened.lastIndexOf('.') + 1);
        }
        return targets;
    }

    /** Types each value into the field of the same index, as the on-screen keyboard would. */
    static void type(Activity screen, int[] fields, String... values) {
        // The loop runs over values, not fields. Extra fields keep their text, and more values
        // than fields throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) {
            EditText field = screen.findViewById(fields[i]);
            field.setText(values[i]);
        }
    }

    static void calculate(BasePercentActivity screen) {
        // Calls the listener directly, bypassing the keyboard view, and passes null as the key
        // code array.
        screen.keyboardActionListener.onKey(BasePercentActivity.KEY_CALCULATE, null);
    }

    /** Types the values into the screen's fields and presses its calculate key. */
    static <T extends BasePercentActivity> T run(T screen, int[] fields, String... values) {
        type(screen, fields, values);
        calculate(screen);
        return screen;
    }

    static <T extends BasePercentActivity> T run(Class<T> screen, int[] fields, String... values) {
        return run(open(screen), fields, values);
    }

    /** The views show exactly the expected texts, in order. */
    static void assertTexts(Activity screen, int[] ids, String... expected) {
        String[] shown = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            shown[i] = text(screen, ids[i]);
        }
        // All texts are read before comparing, so a failure shows the whole row.
        assertArrayEquals(expected, shown);
    }

    static String text(Activity screen, int id) {
        // Works for input fields too, since EditText is a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
