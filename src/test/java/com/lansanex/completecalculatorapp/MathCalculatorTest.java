/*
 * Checks the equation, triangle, trigonometry and sequence solvers by typing into their fields,
 * pressing the calculate key through Screens.run and reading result views or the latest toast. The
 * three id arrays fix which field gets which value and the order in which outputs are compared.
 * Validation cases expect each screen to leave its results blank and raise a toast. assertToast
 * reads only the most recent toast, so each check must directly follow the run that raised it.
 */
package com.lansanex.completecalculatorapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Tile 6, Math Calculator: its lists and screens. */
@RunWith(RobolectricTestRunner.class)
public class MathCalculatorTest {

    /**
     * Shared by the triangle, sequence and Fibonacci screens. When fewer values are given, only
     * the leading fields are typed into.
     */
    private static final int[] INPUTS = {R.id.input_value_one, R.id.input_value_two, R.id.input_value_three};
    /**
     * Coefficients of two equations, x then y then the constant, first equation then second.
     */
    private static final int[] PAIR = {R.id.first_x_value, R.id.first_y_value, R.id.first_z_value,
            R.id.second_x_value, R.id.second_y_value, R.id.second_z_value};
    /**
     * Three sides then three angles, with side i opposite the angle at i + 3. For example, in ass
     * 5 faces 30°, 9.2 faces 113.13° and 6 faces 36.87°.
     */
    private static final int[] SIDES_ANGLES = {R.id.result_one, R.id.result_two, R.id.result_three,
            R.id.result_four, R.id.result_five, R.id.result_six};

    private static void assertToast(String message) {
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tileSixListsTheSolvers() {
        // Rows are clicked in order, and the simple name of each started class must match at the
        // same index.
        assertArrayEquals(new String[]{"SimultenuousActivity", "QuadraticEquationActivity", "PlaneGeometryActivity",
                        "SolidGeometryActivity", "TriangleCalculatorActivity", "TrigonometryActivity", "SeriesActivity",
                        "GeometricSeriesActivity", "FibonacciSequenceActivity"},
                Screens.rowTargets(Screens.tile(6), R.id.calculation_section));
    }

    @Test
    public void simultaneousEquations() {
        // 2x + 3y = 8 and x − y = −1 give x = 1 and y = 2: 2 + 6 = 8 and 1 − 2 = −1.
        Screens.assertTexts(Screens.run(SimultenuousActivity.class, PAIR, "2", "3", "8", "1", "-1", "-1"),
                new int[]{R.id.result_one, R.id.result_two}, "1", "2");
    }

    @Test
    public void parallelEquationsHaveNoSingleSolution() {
        // x + 2y = 3 and 2x + 4y = 5 have determinant 1 × 4 − 2 × 2 = 0, so no values are written.
        Activity screen = Screens.run(SimultenuousActivity.class, PAIR, "1", "2", "3", "2", "4", "5");
        assertToast("The equations have no single solution");
        assertEquals("", Screens.text(screen, R.id.result_one));
        // Only one of the six fields is typed on a fresh screen, which must trip the empty-field
        // check.
        Screens.run(SimultenuousActivity.class, new int[]{R.id.first_x_value}, "1");
        assertToast("Please fill in every field");
    }

    @Test
    public void quadraticRootsAndStepsWithTheRootOfTheDiscriminant() {
        int[] abc = {R.id.first_x_value, R.id.first_y_value, R.id.first_z_value};
        // For x² − 3x + 2 the discriminant is 9 − 8 = 1, so the steps show √ (1.0), ± 1.0 and the
        // roots (3 ± 1) / 2 = 2 and 1.
        String steps = Screens.text(Screens.run(QuadraticEquationActivity.class, abc, "1", "-3", "2"), R.id.solved_question);
        assertTrue(steps, steps.contains("x = 2.00") && steps.contains("x = 1.00"));
        assertTrue(steps, steps.contains("√ (1.0)") && steps.contains("± 1.0"));
        // With a = −1 the discriminant is 0 + 16 = 16. The steps must take its root, ± 4.0, and
        // never print NaN.
        steps = Screens.text(Screens.run(QuadraticEquationActivity.class, abc, "-1", "0", "4"), R.id.solved_question);
        assertTrue(steps, steps.contains("√ (16.0)") && steps.contains("± 4.0") && !steps.contains("NaN"));
    }

    @Test
    public void quadraticAsksForEveryFieldAndANonZeroA() {
        int[] abc = {R.id.first_x_value, R.id.first_y_value, R.id.first_z_value};
        // Each run isolates one rule: an empty b, a zero a, and 1, 0, 1, whose discriminant 0 − 4
        // = −4 is negative and leaves the steps blank.
        Screens.run(QuadraticEquationActivity.class, abc, "1", "", "2");
        assertToast("All fields must be filled");
        Screens.run(QuadraticEquationActivity.class, abc, "0", "1", "2");
        assertToast("Field a should not be zero");
        Activity screen = Screens.run(QuadraticEquationActivity.class, abc, "1", "0", "1");
        assertToast("The equation has no real roots");
        assertEquals("", Screens.text(screen, R.id.solved_question));
    }

    @Test
    public void triangleListOpensTheFiveSolvers() {
        // The triangle screen is itself a list of five solvers, in this order.
        assertArrayEquals(new String[]{"AAAActivity", "AASActivity", "ASAActivity", "ASSActivity", "SASActivity"},
                Screens.rowTargets(Screens.open(TriangleCalculatorActivity.class), R.id.calculation_section));
    }

    @Test
    public void aaa() {
        // Angles 60 and 50 give the third as 180 − 110 = 70. No side follows from angles alone, so
        // the side views stay empty.
        Screens.assertTexts(Screens.run(AAAActivity.class, INPUTS, "60", "50"), SIDES_ANGLES, "", "", "", "60", "50", "70");
    }

    @Test
    public void aas() {
        // Angles 30 and 60 with side 5 opposite 30°: the third angle is 90, 5 / sin 30 = 10, and
        // 10 × sin 60 = 8.66. This screen prints sides with two decimals, while the other solvers
        // drop trailing zeros.
        Screens.assertTexts(Screens.run(AASActivity.class, INPUTS, "30", "60", "5"), SIDES_ANGLES, "5.00", "8.66", "10.00", "30", "60", "90");
    }

    @Test
    public void asa() {
        // Side 10 lies between the 30° and 60° angles, which gives the same triangle as aas.
        Screens.assertTexts(Screens.run(ASAActivity.class, INPUTS, "30", "10", "60"), SIDES_ANGLES, "5", "8.66", "10", "30", "60", "90");
    }

    @Test
    public void ass() {
        // sin B = 6 × sin 30 / 5 = 0.6 gives B = 36.87. Then C = 180 − 30 − 36.87 = 113.13, and
        // the remaining side is 5 × sin 113.13 / sin 30 = 9.2.
        Screens.assertTexts(Screens.run(ASSActivity.class, INPUTS, "30", "6", "5"), SIDES_ANGLES, "5", "9.2", "6", "30", "113.13", "36.87");
    }

    @Test
    public void sas() {
        // Sides 4 and 3 with 90° between them give √(16 + 9) = 5. In the second case the third
        // side is √(1 + 100 − 20 cos 30) = 9.15. The cosine rule then yields 146.87, where asin
        // would return 33.13.
        Screens.assertTexts(Screens.run(SASActivity.class, INPUTS, "4", "90", "3"), SIDES_ANGLES, "3", "5", "4", "36.87", "90", "53.13");
        // An obtuse A, which the sine rule can't give.
        Screens.assertTexts(Screens.run(SASActivity.class, INPUTS, "1", "30", "10"), SIDES_ANGLES, "10", "9.15", "1", "146.87", "30", "3.13");
    }

    @Test
    public void trianglesRefuseEmptyAndZeroFields() {
        // AAA with the second angle left empty must raise the empty-field toast.
        Screens.run(AAAActivity.class, INPUTS, "60", "");
        assertToast("Please fill in every field");
        // A zero middle value, the angle on SAS, is refused and result_two stays empty.
        Activity screen = Screens.run(SASActivity.class, INPUTS, "4", "0", "3");
        assertToast("The value can't be zero");
        assertEquals("", Screens.text(screen, R.id.result_two));
    }

    @Test
    public void anglesOfHalfATurnOrMoreMakeNoTriangle() {
        // 100 + 80 = 180 and 120 + 70 = 190 leave no room for a third angle. Both screens refuse
        // and leave result_one empty.
        Activity screen = Screens.run(ASAActivity.class, INPUTS, "100", "10", "80");
        assertToast("These values make no triangle");
        assertEquals("", Screens.text(screen, R.id.result_one));
        screen = Screens.run(AASActivity.class, INPUTS, "120", "70", "5");
        assertToast("These values make no triangle");
        assertEquals("", Screens.text(screen, R.id.result_one));
    }

    @Test
    public void trigonometry() {
        // The input is taken in radians: sin 0.5 = 0.4794, cos 0.5 = 0.8776 and atan 0.5 = 0.4636,
        // each shown to three places.
        TrigonometryActivity screen = Screens.run(TrigonometryActivity.class, new int[]{R.id.trigonometry}, "0.5");
        Screens.assertTexts(screen, new int[]{R.id.sin, R.id.cos, R.id.arctan}, "Sin 0.5 = 0.479", "Cos 0.5 = 0.878", "Arctan 0.5 = 0.464");
        // The second press, with nothing typed again, raises the toast, and the sin label falls
        // back to its bare text.
        Screens.calculate(screen);
        assertToast("Input fields must be filled");
        assertEquals("Sin", Screens.text(screen, R.id.sin));
    }

    @Test
    public void sequenceListsOpenTheirScreens() {
        // Both series screens list a term solver, then a sum solver.
        assertArrayEquals(new String[]{"ArithmeticActivity", "ArithmeticSumActivity"},
                Screens.rowTargets(Screens.open(SeriesActivity.class), R.id.calculation_section));
        assertArrayEquals(new String[]{"GeometricTermActivity", "GeometricSumActivity"},
                Screens.rowTargets(Screens.open(GeometricSeriesActivity.class), R.id.calculation_section));
    }

    @Test
    public void arithmeticTerm() {
        // a = 2, d = 3, n = 5 gives 2 + (5 − 1) × 3 = 14, and the screen labels the formula in
        // circle_title.
        ArithmeticActivity screen = Screens.run(ArithmeticActivity.class, INPUTS, "2", "3", "5");
        assertEquals("14", Screens.text(screen, R.id.displayed_results));
        assertEquals("an = a + (n - 1)d", Screens.text(screen, R.id.circle_title));
    }

    @Test
    public void arithmeticSum() {
        // The sum of five terms is 5 / 2 × (2 × 2 + 4 × 3) = 2.5 × 16 = 40.
        assertEquals("40", Screens.text(Screens.run(ArithmeticSumActivity.class, INPUTS, "2", "3", "5"), R.id.displayed_results));
    }

    @Test
    public void geometricTerm() {
        // 3 × 2⁴ = 48 and 2 × 0.5² = 0.5. Whole results drop the decimal point, but 1 × 10¹⁰ comes
        // out in Java's exponent form, 1.0E10.
        assertEquals("48", Screens.text(Screens.run(GeometricTermActivity.class, INPUTS, "3", "2", "5"), R.id.displayed_results));
        assertEquals("0.5", Screens.text(Screens.run(GeometricTermActivity.class, INPUTS, "2", "0.5", "3"), R.id.displayed_results));
        assertEquals("1.0E10", Screens.text(Screens.run(GeometricTermActivity.class, INPUTS, "1", "10", "11"), R.id.displayed_results));
    }

    @Test
    public void geometricSum() {
        // 2 × (3⁴ − 1) / (3 − 1) = 80, and 1 × (1 − 0.5³) / (1 − 0.5) = 0.875 / 0.5 = 1.75.
        assertEquals("80", Screens.text(Screens.run(GeometricSumActivity.class, INPUTS, "2", "3", "4"), R.id.displayed_results));
        assertEquals("1.75", Screens.text(Screens.run(GeometricSumActivity.class, INPUTS, "1", "0.5", "3"), R.id.displayed_results));
    }

    @Test
    public void sequencesRefuseEmptyAndZeroFields() {
        // Each run pairs one bad entry with its own message: an empty field, a zero common
        // difference, and a lone '.' or '-' that cannot parse as a number.
        Screens.run(GeometricSumActivity.class, INPUTS, "2", "", "4");
        assertToast("Input fields must be filled");
        Screens.run(ArithmeticActivity.class, INPUTS, "2", "0", "5");
        assertToast("The value can't be zero");
        Screens.run(GeometricSumActivity.class, INPUTS, "2", ".", "4");
        assertToast("Please enter valid numbers");
        Screens.run(GeometricTermActivity.class, INPUTS, "2", "-", "4");
        assertToast("Please enter valid numbers");
    }

    @Test
    public void fibonacci() {
        // Seven terms starting 1, 1 are listed, and the last one, 13, goes to result_two.
        Screens.assertTexts(Screens.run(FibonacciSequenceActivity.class, INPUTS, "7"),
                new int[]{R.id.result_one, R.id.result_two}, "1, 1, 2, 3, 5, 8, 13", "13");
        // The 100th term has 21 digits, beyond Long.MAX_VALUE (about 9.2 × 10¹⁸), so it can only
        // match if computed without overflow.
        assertEquals("354224848179261915075", Screens.text(Screens.run(FibonacciSequenceActivity.class, INPUTS, "100"), R.id.result_two));
    }

    @Test
    public void fibonacciRefusesEmptyAndZero() {
        // An empty count and a zero count each raise their own toast.
        Screens.run(FibonacciSequenceActivity.class, INPUTS, "");
        assertToast("Please fill in every field");
        Screens.run(FibonacciSequenceActivity.class, INPUTS, "0");
        assertToast("The value can't be zero");
    }
}
