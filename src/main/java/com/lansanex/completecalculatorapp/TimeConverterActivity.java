/*
 * Gives UnitConverterActivity the time unit names and factors in seconds; 2 at index 3 converted
 * to index 2 is 2 × 3600 / 60 = 120.
 */
package com.lansanex.completecalculatorapp;

/**
 * Converts spans of time; the factors are seconds per unit, in the order of R.array.time_units.
 */
public class TimeConverterActivity extends UnitConverterActivity {

    @Override
    protected int getUnits() {
        return R.array.time_units;
    }

    @Override
    protected double[] getFactors() {
        // 31536000 is 365 × 86400, so the last unit is exactly 365 days.
        return new double[]{0.001, 1, 60, 3600, 86400, 604800, 31536000};
    }
}
