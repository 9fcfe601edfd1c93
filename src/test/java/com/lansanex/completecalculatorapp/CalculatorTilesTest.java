/*
 * Robolectric tests that drive the keypad calculators and the binary and tip tiles, then read back
 * the display or result fields. Screens.tile opens the calculator at a dashboard position, and
 * keys are found by their label text inside a key container. Each test builds its own screen, so
 * state carries over only between the assertions within one test.
 */
package com.lansanex.completecalculatorapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTilesTest {

    /** Clicks the keys of the given labels, space-separated, in order. */
    private static void press(Activity screen, int keys, String labels) {
        // Every child of the container is cast to Button, so a child of any other type fails the
        // test with a ClassCastException.
        ViewGroup group = screen.findViewById(keys);
        // Labels are split on single spaces, so "1 2" is two key presses, not the key "12".
        for (String label : labels.split(" ")) {
            for (int i = 0; i < group.getChildCount(); i++) {
                Button key = (Button) group.getChildAt(i);
                // A label with no matching key clicks nothing and fails nothing, and a label found
                // on two keys clicks both.
                if (key.getText().toString().equals(label)) {
                    key.performClick();
                }
            }
        }
    }

    private static String simple(Activity screen, String labels) {
        press(screen, R.id.calculator_keys, labels);
        // Returns the display after the whole sequence, so only the final state is checked.
        return Screens.text(screen, R.id.calculator_display);
    }

    @Test
    public void simpleAddsAndDivides() {
        CalculatorActivity screen = Screens.tile(0);
        assertEquals("19", simple(screen, "1 2 + 7 ="));
        // 7 ÷ 2 shows "3.5", so division is not whole-number division.
        assertEquals("3.5", simple(screen, "7 ÷ 2 ="));
    }

    @Test
    public void simpleWorksLeftToRight() {
        CalculatorActivity screen = Screens.tile(0);
        // Pressing × evaluates the pending 12 + 7 first, which is why the display already reads
        // 19.
        assertEquals("19", simple(screen, "1 2 + 7 ×"));
        // The pending × then takes 2, giving 19 × 2 = 38.
        assertEquals("38", simple(screen, "2 ="));
        // A new operator picks up the 38 left on the display, so 38 + 2 = 40.
        assertEquals("40", simple(screen, "+ 2 ="));
    }

    @Test
    public void divisionByZeroShowsErrorUntilCleared() {
        CalculatorActivity screen = Screens.tile(0);
        assertEquals("Error", simple(screen, "5 ÷ 0 ="));
        // Once "Error" shows, new digits and operators leave it in place.
        assertEquals("Error", simple(screen, "3 +"));
        // Only C clears the error, setting the display back to 0, after which sums work again.
        assertEquals("0", simple(screen, "C"));
        assertEquals("4", simple(screen, "1 + 3 ="));
    }

    @Test
    public void scientificAppliesFunctionsToTheNumberShown() {
        CalculatorActivity screen = Screens.tile(1);
        // sin 30 giving 0.5 shows that angles are in degrees.
        assertEquals("0.5", simple(screen, "3 0 sin"));
        assertEquals("2", simple(screen, "C 1 0 0 log"));
        // The display rounds to two decimals, so √2 shows as 1.41.
        assertEquals("1.41", simple(screen, "C 2 √"));
        // The result is 2, not the 1.99 that 1.41 squared would round to, so x² works on the
        // unrounded root and not on the rounded text.
        assertEquals("2", simple(screen, "x²"));
        // The function applies only to the second operand: 12 + sin 30 = 12.5.
        assertEquals("12.5", simple(screen, "C 1 2 + 3 0 sin ="));
    }

    @Test
    public void binaryGivesBinaryAndDecimal() {
        // Dashboard position 4 is the binary screen, which takes two binary fields and writes the
        // binary result to result_one and its decimal value to result_two.
        CalculatorActivity screen = Screens.tile(4);
        int[] fields = {R.id.input_value_one, R.id.input_value_two};
        Screens.type(screen, fields, "1011", "110");
        press(screen, R.id.binary_keys, "+");
        // 1011 + 110 is 11 + 6 = 17, which is 10001 in binary.
        assertEquals("10001", Screens.text(screen, R.id.result_one));
        assertEquals("17", Screens.text(screen, R.id.result_two));
        // Typing again replaces both fields, and 1100 ÷ 11 is 12 ÷ 3 = 4, which is 100 in binary.
        Screens.type(screen, fields, "1100", "11");
        press(screen, R.id.binary_keys, "÷");
        assertEquals("100", Screens.text(screen, R.id.result_one));
        assertEquals("4", Screens.text(screen, R.id.result_two));
    }

    @Test
    public void binaryAsksForEmptyInputAndRefusesZeroDivisor() {
        CalculatorActivity screen = Screens.tile(4);
        int[] fields = {R.id.input_value_one, R.id.input_value_two};
        // The empty second field triggers the empty-field message before any arithmetic runs.
        Screens.type(screen, fields, "1011", "");
        press(screen, R.id.binary_keys, "×");
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        // "00" is a zero divisor even though it has two digits, since the zero check parses the
        // field's value.
        Screens.type(screen, fields, "1011", "00");
        press(screen, R.id.binary_keys, "÷");
        assertEquals("The value can't be zero", ShadowToast.getTextOfLatestToast());
        // result_one is still empty, so neither refused operation wrote a result.
        assertEquals("", Screens.text(screen, R.id.result_one));
    }

    @Test
    public void tipGivesTipTotalAndEach() {
        // Position 7 is the tip screen: the bill, the tip percentage and the number of people.
        CalculatorActivity screen = Screens.tile(7);
        Screens.type(screen, new int[]{R.id.input_value_one, R.id.input_value_two, R.id.input_value_three},
                "80", "15", "4");
        screen.findViewById(R.id.calculate_button).performClick();
        // 15% of 80 is 12, the total is 92, and 92 split four ways is 23 each.
        assertEquals("12", Screens.text(screen, R.id.result_one));
        assertEquals("92", Screens.text(screen, R.id.result_two));
        assertEquals("23", Screens.text(screen, R.id.result_three));
    }
}
