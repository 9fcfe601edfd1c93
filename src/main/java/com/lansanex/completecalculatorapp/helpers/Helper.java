/*
 * Static helpers the calculator screens call around a calculation: emptiness and zero checks on
 * input fields, a toast for each kind of bad input, a formatter that trims trailing zeros and a
 * date formatter. The formula strings are HTML with sub and sup tags, so they show indices only
 * when rendered as HTML. Nothing is stored, but the parsing checks assume isFieldEmpty has already
 * passed.
 */
package com.lansanex.completecalculatorapp.helpers;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks, messages, dates and formula texts shared by the calculator screens.
 */
public class Helper {

    public static final String apSeries = "a<sub>n</sub> = a + (n - 1)d";
    public static final String apSum = "S<sub>n</sub> = n/2 (2a + (n - 1)d)";
    public static final String gpSeries = "a<sub>n</sub> = ar<sup>n - 1</sup>";
    public static final String gpSum = "S<sub>n</sub> = a(1 - r<sup>n</sup>) / (1 - r)";
    public static final String ovulationNotice = "Pick the <b>first day of your last period</b> and "
            + "your <b>average cycle length</b>, then press the button to see your next periods "
            + "and ovulation windows.";

    public static boolean isZero(EditText editText) {
        // Double.parseDouble throws NumberFormatException on empty or non-numeric text, so call
        // this only after isFieldEmpty; any zero form, such as "00" or "0.0", returns true.
        return Double.parseDouble(editText.getText().toString()) == 0;
    }

    public static boolean isFieldEmpty(EditText editText) {
        // Trimming makes a field holding only spaces count as empty.
        return editText.getText().toString().trim().isEmpty();
    }

    /** The message for a field left empty. */
    public static void displayEmptyFieldMessage(Context context) {
        Toast.makeText(context, "Please fill in every field", Toast.LENGTH_LONG).show();
    }

    /** "9.00" gives "9", "4.20" gives "4.2"; a number without a point, or with an exponent, stays as it is. */
    public static String removeTrailingZero(String number) {
        // The exponent guard matters because the stripping below would turn "1.0E10" into "1.0E1";
        // text without a point is kept as is so that "100" does not lose its zeros.
        if (!number.contains(".") || number.contains("E")) {
            return number;
        }
        // Zeros at the end go first, then a point left bare: "9.00" becomes "9." and then "9",
        // while "4.20" stops at "4.2".
        return number.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    public static void displayErrorMessage(Context context) {
        Toast.makeText(context, "The value can't be zero", Toast.LENGTH_LONG).show();
    }

    /** The message for text that is no number, or a number that the formula can't take. */
    public static void displayInvalidNumberMessage(Context context) {
        Toast.makeText(context, "Please enter valid numbers", Toast.LENGTH_LONG).show();
    }

    /** Two angles that add up to 180 degrees or more leave nothing for the third. */
    public static boolean anglesLeaveNoTriangle(EditText first, EditText second) {
        // The sum is checked with >= so that exactly 180, such as 90 and 90, is refused too; like
        // isZero, both fields must already hold numbers.
        return Double.parseDouble(first.getText().toString()) + Double.parseDouble(second.getText().toString()) >= 180;
    }

    public static void displayNoTriangleMessage(Context context) {
        Toast.makeText(context, "These values make no triangle", Toast.LENGTH_LONG).show();
    }

    public static String convertDateToString(Date date) {
        // A new formatter is built on each call, using the default time zone, and gives a
        // four-digit year, then a two-digit month and day, joined by dashes.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
