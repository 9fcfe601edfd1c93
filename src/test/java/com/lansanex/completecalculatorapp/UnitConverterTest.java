/*
 * Runs each unit converter screen under Robolectric and checks the text it shows after a
 * conversion. Every conversion goes through convert, which opens a fresh screen, so no typed value
 * or spinner choice carries over from one assertion to the next. Spinner positions are indexes
 * into each screen's unit list. The expected strings fix the output format: whole numbers lose
 * their decimals, other values keep at most two decimals with trailing zeros dropped, and very
 * small values keep their significant digits instead of rounding to zero.
 */
package com.lansanex.completecalculatorapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnitConverterTest {

    /** Types the value, picks the units at those spinner positions, presses calculate, reads the result. */
    private static String convert(Class<? extends UnitConverterActivity> screen, String value, int from, int to) {
        UnitConverterActivity converter = Screens.open(screen);
        Screens.type(converter, new int[]{R.id.input_value}, value);
        ((Spinner) converter.findViewById(R.id.from_unit)).setSelection(from);
        ((Spinner) converter.findViewById(R.id.to_unit)).setSelection(to);
        Screens.calculate(converter);
        // Only the first result field is read, so every converter is expected to put its answer
        // there.
        return Screens.text(converter, R.id.result_one);
    }

    @Test
    public void tileRowsOpenTheirConverters() {
        // The arrays are compared in order, so adding, removing or reordering rows in tile 2's
        // list means changing this expected array to match.
        assertArrayEquals(new String[]{"UnitConverterActivity", "LengthConverterActivity",
                "MassConverterActivity", "PressureConverterActivity", "VolumeConverterActivity",
                "SpeedConverterActivity", "TemperatureConverterActivity", "TimeConverterActivity",
                "EnergyConverterActivity", "PowerConverterActivity", "VelocityConverterActivity"},
                Screens.rowTargets(Screens.tile(2), R.id.statistics_list));
    }

    @Test
    public void area() {
        assertEquals("2.47", convert(UnitConverterActivity.class, "1", 3, 4));
    }

    @Test
    public void length() {
        assertEquals("3.11", convert(LengthConverterActivity.class, "5", 1, 4));
    }

    @Test
    public void mass() {
        assertEquals("22.05", convert(MassConverterActivity.class, "10", 0, 4));
    }

    @Test
    public void pressure() {
        assertEquals("101.33", convert(PressureConverterActivity.class, "1", 3, 1));
    }

    @Test
    public void volume() {
        assertEquals("3.79", convert(VolumeConverterActivity.class, "1", 3, 0));
    }

    @Test
    public void speed() {
        assertEquals("62.14", convert(SpeedConverterActivity.class, "100", 0, 1));
    }

    @Test
    public void temperatureUsesOffsets() {
        // These cases show that positions 0, 1 and 2 are Celsius, Fahrenheit and Kelvin: 100 from
        // 0 to 1 gives 212, and 0 from 0 to 2 gives 273.15, so the converter must add offsets, not
        // only scale.
        assertEquals("212", convert(TemperatureConverterActivity.class, "100", 0, 1));
        assertEquals("273.15", convert(TemperatureConverterActivity.class, "0", 0, 2));
        // The trip through kelvin leaves no noise: 32 °F is 0 °C, not 5.68E-14.
        assertEquals("0", convert(TemperatureConverterActivity.class, "32", 1, 0));
        assertEquals("37", convert(TemperatureConverterActivity.class, "98.6", 1, 0));
        // -459.67 °F is absolute zero, so it must come out as exactly 0 K, with no rounding
        // residue left by the offsets.
        assertEquals("0", convert(TemperatureConverterActivity.class, "-459.67", 1, 2));
    }

    @Test
    public void time() {
        assertEquals("10800", convert(TimeConverterActivity.class, "3", 3, 1));
    }

    @Test
    public void energy() {
        assertEquals("3600", convert(EnergyConverterActivity.class, "1", 5, 1));
    }

    @Test
    public void power() {
        assertEquals("745.7", convert(PowerConverterActivity.class, "1", 3, 0));
    }

    @Test
    public void velocity() {
        assertEquals("36", convert(VelocityConverterActivity.class, "10", 0, 2));
    }

    @Test
    public void tinyResultsDoNotRoundToZero() {
        // A fixed two-decimal format would show these as 0. They check that the output switches to
        // plain small decimals or scientific notation instead.
        assertEquals("0.000001", convert(MassConverterActivity.class, "1", 2, 0));
        assertEquals("1.6E-19", convert(EnergyConverterActivity.class, "1", 6, 0));
    }

    @Test
    public void emptyValueAsksForIt() {
        UnitConverterActivity converter = Screens.open(UnitConverterActivity.class);
        Screens.calculate(converter);
        // The toast text is matched exactly, so any change to its wording has to be made here too.
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        // The result stays empty rather than showing 0 or a leftover value.
        assertEquals("", Screens.text(converter, R.id.result_one));
    }
}
