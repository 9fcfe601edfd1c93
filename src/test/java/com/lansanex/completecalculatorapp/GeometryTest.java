/*
 * Robolectric tests of the plane and solid geometry screens. Each test fills fields through
 * Screens.run, sometimes after switching the dropdown to another formula, and compares the
 * results. The expected values follow from π taken as 3.14: a radius of 2 gives 12.56, not 12.57.
 */
package com.lansanex.completecalculatorapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GeometryTest {

    /**
     * Input field lists for one, two and three values, filled in this order.
     */
    private static final int[] ONE = {R.id.input_value_one};
    private static final int[] TWO = {R.id.input_value_one, R.id.input_value_two};
    private static final int[] THREE = {R.id.input_value_one, R.id.input_value_two, R.id.input_value_three};
    private static final int[] RESULTS = {R.id.result_one, R.id.result_two, R.id.result_three};
    /**
     * The circle screen shows radius, area and circumference in its own fields instead of the
     * generic results.
     */
    private static final int[] CIRCLE = {R.id.radius_of_a_circle, R.id.area_of_circle, R.id.circumference_of_circle};

    private static <T extends Activity> T select(T screen, int position) {
        ((Spinner) screen.findViewById(R.id.dropdownbox)).setSelection(position);
        // The spinner reports the new selection through a posted callback, so the main looper is
        // idled before the screen is used.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void listsOpenTheirScreens() {
        // Both list screens map each row to the screen it opens, in row order.
        assertArrayEquals(new String[] {"CircleCalculatorActivity", "SquareCalculatorActivity",
                "RectangleCalculatorActivity", "ParallelogramCalculatorActivity",
                "RhombusCalculatorActivity", "TwoDDistanceCalculatorActivity"},
                Screens.rowTargets(Screens.open(PlaneGeometryActivity.class), R.id.calculation_section));
        assertArrayEquals(new String[] {"CubeCalculatorActivity", "RectangularPrismCalculatorActivity",
                "CylinderCalculatorActivity", "ConeCalculatorActivity", "SphereCalculatorActivity",
                "HemisphereCalculatorActivity", "PyramidCalculatorActivity", "FrustumCalculatorActivity"},
                Screens.rowTargets(Screens.open(SolidGeometryActivity.class), R.id.calculation_section));
    }

    @Test
    public void circleFromRadiusThenFromArea() {
        CircleCalculatorActivity circle = Screens.run(CircleCalculatorActivity.class, new int[] {R.id.input_value}, "2");
        // A radius of 2 gives area and circumference both 12.56 (3.14 × 4), and the radius echoes
        // back as "2.00".
        Screens.assertTexts(circle, CIRCLE, "2.00", "12.56", "12.56");
        Screens.run(select(circle, 1), new int[] {R.id.input_value}, "3.14");
        // Dropdown position 1 switches the input to an area, and the input's label becomes "A".
        assertEquals("A", Screens.text(circle, R.id.calculate_value));
        // An area of 3.14 gives radius 1 and circumference 6.28; this path shows "1" without two
        // decimals.
        Screens.assertTexts(circle, CIRCLE, "1", "3.14", "6.28");
    }

    @Test
    public void rectangle() {
        // Sides 3 and 4 give area 12, perimeter 14 and diagonal 5.
        Screens.assertTexts(Screens.run(RectangleCalculatorActivity.class, TWO, "3", "4"), RESULTS, "12", "14", "5");
    }

    @Test
    public void parallelogramAreaThenPerimeter() {
        ParallelogramCalculatorActivity parallelogram = Screens.run(ParallelogramCalculatorActivity.class, TWO, "5", "3");
        assertEquals("15", Screens.text(parallelogram, R.id.result_one));
        // Position 1 switches to the perimeter formula: 2 × (5 + 3) = 16.
        Screens.run(select(parallelogram, 1), TWO, "5", "3");
        assertEquals("a Side", Screens.text(parallelogram, R.id.second_para));
        assertEquals("16", Screens.text(parallelogram, R.id.result_one));
    }

    @Test
    public void rhombusPerimeterIsFourSides() {
        // Diagonals 6 and 8 give area 24 and side √(9 + 16) = 5, so the perimeter is four sides,
        // 20.
        Screens.assertTexts(Screens.run(RhombusCalculatorActivity.class, TWO, "6", "8"), RESULTS, "24", "20", "5");
    }

    @Test
    public void distanceBetweenTwoPoints() {
        // The four fields are x1, y1, x2, y2: the gaps 3 and 4 give a distance of 5.
        Screens.assertTexts(Screens.run(TwoDDistanceCalculatorActivity.class, new int[] {R.id.input_value,
                R.id.input_value_one, R.id.input_value_two, R.id.input_value_three}, "1", "2", "4", "6"),
                new int[] {R.id.distance_result}, "5");
    }

    @Test
    public void cube() {
        // A side of 2 gives volume 8, surface 6 × 4 = 24 and space diagonal 2√3 ≈ 3.46.
        Screens.assertTexts(Screens.run(CubeCalculatorActivity.class, ONE, "2"), RESULTS, "8", "24", "3.46");
    }

    @Test
    public void rectangularPrism() {
        // 2 × 3 × 6 = 36, surface 2 × (6 + 18 + 12) = 72, diagonal √(4 + 9 + 36) = 7.
        Screens.assertTexts(Screens.run(RectangularPrismCalculatorActivity.class, THREE, "2", "3", "6"), RESULTS, "36", "72", "7");
    }

    @Test
    public void cylinderSurfaceIsTwoPiRTimesHPlusR() {
        // A radius of 2 and height 3 give volume 37.68, surface 2 × 3.14 × 2 × (3 + 2) = 62.8 and
        // base area 12.56.
        Screens.assertTexts(Screens.run(CylinderCalculatorActivity.class, TWO, "2", "3"), RESULTS, "37.68", "62.8", "12.56");
    }

    @Test
    public void cone() {
        // A radius of 3 and height 4 give volume 37.68, slant 5 and surface 3.14 × 3 × (3 + 5) =
        // 75.36.
        Screens.assertTexts(Screens.run(ConeCalculatorActivity.class, TWO, "3", "4"), RESULTS, "37.68", "75.36", "5");
    }

    @Test
    public void sphere() {
        // A radius of 2 gives volume 33.49, surface 50.24 and diameter 4.
        Screens.assertTexts(Screens.run(SphereCalculatorActivity.class, ONE, "2"), RESULTS, "33.49", "50.24", "4");
    }

    @Test
    public void hemisphere() {
        // A radius of 3 gives volume 56.52, curved surface 2 × 3.14 × 9 = 56.52 and base area
        // 28.26.
        Screens.assertTexts(Screens.run(HemisphereCalculatorActivity.class, ONE, "3"), RESULTS, "56.52", "56.52", "28.26");
    }

    @Test
    public void pyramid() {
        // A 6 by 4 base at height 4: volume 32, base 24, side faces with slant heights √20 and 5
        // add 26.83 and 20, for a total surface of 70.83.
        Screens.assertTexts(Screens.run(PyramidCalculatorActivity.class, THREE, "6", "4", "4"), RESULTS, "32", "70.83", "24");
    }

    @Test
    public void frustum() {
        // Radii 3 and 1 at height 3 give volume 3.14 × (9 + 3 + 1) = 40.82, slant √13 ≈ 3.61 and
        // surface 45.29 + 31.4 = 76.69.
        Screens.assertTexts(Screens.run(FrustumCalculatorActivity.class, THREE, "3", "1", "3"), RESULTS, "40.82", "76.69", "3.61");
    }

    @Test
    public void anEmptyFieldGivesTheMessage() {
        // Only two of the frustum's three fields are filled, so the empty-field message appears
        // and no result is written.
        FrustumCalculatorActivity frustum = Screens.run(FrustumCalculatorActivity.class, TWO, "3", "1");
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        assertEquals("", Screens.text(frustum, R.id.result_one));
        Screens.run(CircleCalculatorActivity.class, new int[0]);
        // With no field filled, the circle screen shows its own message text rather than the
        // shared one.
        assertEquals("The input field must be filled", ShadowToast.getTextOfLatestToast());
    }
}
