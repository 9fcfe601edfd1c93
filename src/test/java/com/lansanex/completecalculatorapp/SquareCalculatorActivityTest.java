/*
 * Drives the square screen through its custom keyboard listener rather than setText, checking that
 * keys insert and delete at the cursor of the focused field. Then calculate must fill area,
 * perimeter and diagonal, or raise the right toast.
 */
package com.lansanex.completecalculatorapp;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SquareCalculatorActivityTest {

    @Test
    public void keysTypeAtTheCursorAndCalculateAreaPerimeterDiagonal() {
        SquareCalculatorActivity square = Screens.open(SquareCalculatorActivity.class);
        EditText side = square.findViewById(R.id.input_value_one);
        // Keys go to the focused field, so focus is needed before the first key.
        side.requestFocus();
        square.keyboardActionListener.onKey('3', null);
        square.keyboardActionListener.onKey('5', null);
        // 3, 5, then delete leaves 3. With the cursor moved to 0, 1 is inserted before it to give
        // 13, and delete then removes the character before the cursor, which is the 1.
        square.keyboardActionListener.onKey(BasePercentActivity.KEY_DELETE, null);
        side.setSelection(0);
        square.keyboardActionListener.onKey('1', null);
        assertEquals("13", side.getText().toString());
        square.keyboardActionListener.onKey(BasePercentActivity.KEY_DELETE, null);
        assertEquals("3", side.getText().toString());

        Screens.calculate(square);
        assertEquals("9", Screens.text(square, R.id.result_one));
        assertEquals("12", Screens.text(square, R.id.result_two));
        // Side 3 gives area 9, perimeter 4 × 3 = 12 and diagonal 3√2 = 4.243, shown as 4.24.
        assertEquals("4.24", Screens.text(square, R.id.result_three));
    }

    @Test
    public void emptyFieldAsksForIt() {
        SquareCalculatorActivity square = Screens.open(SquareCalculatorActivity.class);
        Screens.calculate(square);
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        assertEquals("", Screens.text(square, R.id.result_one));
        square.findViewById(R.id.input_value_one).requestFocus();
        // A lone '.' is text but no number, so it gets the invalid-number toast, not the
        // empty-field one. The sphere screen gives the same toast for '-'.
        square.keyboardActionListener.onKey('.', null);
        Screens.calculate(square);
        assertEquals("Please enter valid numbers", ShadowToast.getTextOfLatestToast());
        Screens.run(SphereCalculatorActivity.class, new int[]{R.id.input_value_one}, "-");
        assertEquals("Please enter valid numbers", ShadowToast.getTextOfLatestToast());
    }
}
