/*
 * Drives the health screens of tile 11 through the shared Screens helpers: each test opens a
 * screen, types centimetre, kilogram and year values into its fields by id, presses the calculate
 * key and compares the shown text. Most screens report through display_formatted_result, which
 * result reads trimmed. The weight chart and calorie screens write to result_one and the views
 * after it instead. Radio buttons and the activity spinner are changed between two calculations on
 * one screen, so the second figure checks that the option took effect.
 */
package com.lansanex.completecalculatorapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HealthTest {

    /**
     * Height, weight and age ids in the order the values are passed, since Screens.type pairs
     * value i with field i.
     */
    private static final int[] HWA = {R.id.height_cm_value, R.id.weight_kg_value, R.id.age_years_value};

    /**
     * Types, presses calculate and reads display_formatted_result with surrounding spaces trimmed,
     * so padding around the shown text does not matter.
     */
    private static String result(BasePercentActivity screen, int[] fields, String... values) {
        Screens.type(screen, fields, values);
        Screens.calculate(screen);
        return Screens.text(screen, R.id.display_formatted_result).trim();
    }

    @Test
    public void healthTileRowsOpenTheirScreens() {
        assertArrayEquals(new String[]{"BMIActivity", "IdealWeightActivity", "BMRActivity",
                "BMIWeightChartActivity", "FatChartActivity", "BodyFatCalculatorActivity",
                "DailyCalorieIntakeActivity"}, Screens.rowTargets(Screens.tile(11), R.id.calculation_section));
    }

    @Test
    public void bodyMassIndex() {
        // BMRActivity shows the index from height and weight: 70 / 1.75² = 70 / 3.0625 = 22.857,
        // rounded to two places.
        assertEquals("BMI : 22.86 kg/m2", result(Screens.open(BMRActivity.class),
                new int[]{R.id.height_cm_value, R.id.weight_kg_value}, "175", "70"));
    }

    @Test
    public void basalMetabolicRateBySex() {
        BMIActivity screen = Screens.open(BMIActivity.class);
        // 1320.25 equals 10 × 60 + 6.25 × 165 − 5 × 30 − 161. Checking radio2 moves the result to
        // 1486.25, the same sum with +5 in place of −161, on the same screen without reopening it.
        assertEquals("BMR : 1320.25 Calories/day", result(screen, HWA, "165", "60", "30"));
        ((RadioButton) screen.findViewById(R.id.radio2)).setChecked(true);
        assertEquals("BMR : 1486.25 Calories/day", result(screen, HWA, "165", "60", "30"));
    }

    @Test
    public void idealWeight() {
        // 61.44 matches 45.5 + 2.3 × (170 / 2.54 − 60), that is 2.3 kg for each inch above sixty.
        assertEquals("IBW : 61.44 kg", result(Screens.open(IdealWeightActivity.class),
                new int[]{R.id.height_cm_value}, "170"));
    }

    @Test
    public void bodyFatByTheNavyFormula() {
        BodyFatCalculatorActivity screen = Screens.open(BodyFatCalculatorActivity.class);
        // Four fields in this order. After radio2 is checked, the second case uses a different
        // height and measurements.
        int[] fields = {R.id.height_cm_value, R.id.neck_cm_value, R.id.wrist_cm_value, R.id.hip_cm_value};
        assertEquals("Body fat : 28.94 %", result(screen, fields, "165", "34", "75", "100"));
        ((RadioButton) screen.findViewById(R.id.radio2)).setChecked(true);
        assertEquals("Body fat : 16.94 %", result(screen, fields, "175", "38", "85", "100"));
    }

    @Test
    public void bmiWeightChart() {
        BMIWeightChartActivity screen = Screens.open(BMIWeightChartActivity.class);
        Screens.type(screen, new int[]{R.id.height_cm_value}, "180");
        Screens.calculate(screen);
        // The bands come from the height alone: 1.8² = 3.24, and 3.24 × 18.5 = 59.94, × 25 = 81, ×
        // 30 = 97.2 kg. Whole kilograms show without decimals.
        assertArrayEquals(new String[]{"under 59.94 kg", "59.94 – 81 kg", "81 – 97.2 kg", "97.2 kg and over"},
                new String[]{Screens.text(screen, R.id.result_one), Screens.text(screen, R.id.result_two),
                        Screens.text(screen, R.id.result_three), Screens.text(screen, R.id.result_four)});
    }

    @Test
    public void fatChart() {
        ListView chart = Screens.open(FatChartActivity.class).findViewById(R.id.fat_chart);
        // The chart is a fixed list of five rows, and row 0 is compared as the adapter's item
        // string.
        assertEquals(5, chart.getCount());
        assertEquals("Essential fat: women 10–13 %, men 2–5 %", chart.getItemAtPosition(0));
    }

    @Test
    public void dailyCalorieIntakeAndEmptyField() {
        DailyCalorieIntakeActivity screen = Screens.open(DailyCalorieIntakeActivity.class);
        // Calculating before anything is typed must raise the empty-field toast.
        Screens.calculate(screen);
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        Screens.type(screen, HWA, "165", "60", "30");
        Screens.calculate(screen);
        // 1584.3 is 1320.25 × 1.2, the female BMR of the same inputs times the factor for spinner
        // position 0. Position 1 gives 1320.25 × 1.375 = 1815.34.
        assertEquals("1584.3", Screens.text(screen, R.id.result_one));
        ((Spinner) screen.findViewById(R.id.activity_level)).setSelection(1);
        Screens.calculate(screen);
        assertEquals("1815.34", Screens.text(screen, R.id.result_one));
    }
}
