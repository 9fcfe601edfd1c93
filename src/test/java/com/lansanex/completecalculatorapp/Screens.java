package com.lansanex.completecalculatorapp;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Type into a screen's fields, press its calculate key, read its outputs. */
final class Screens {

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Types each value into the field of the same index, as the on-screen keyboard would. */
    static void type(Activity screen, int[] fields, String... values) {
        for (int i = 0; i < fields.length; i++) {
            EditText field = screen.findViewById(fields[i]);
            field.setText(values[i]);
        }
    }

    static void calculate(BasePercentActivity screen) {
        screen.keyboardActionListener.onKey(BasePercentActivity.KEY_CALCULATE, null);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
