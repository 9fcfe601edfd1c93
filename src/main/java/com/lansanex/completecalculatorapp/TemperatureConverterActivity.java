/*
 * Replaces the inherited convert with one built on both OFFSETS and getFactors, each indexed by
 * spinner position.
 */
package com.lansanex.completecalculatorapp;

/**
 * Converts temperatures through kelvin: a unit's offset is added, then its factor scales the sum.
 * The result is rounded to nine decimals, so the noise of the trip through kelvin shows as 0:
 * 32 °F gives 0 °C.
 */
public class TemperatureConverterActivity extends UnitConverterActivity {

    /** Added before scaling, in the order of R.array.temperature_units. */
    private static final double[] OFFSETS = {273.15, 459.67, 0};

    @Override
    protected int getUnits() {
        return R.array.temperature_units;
    }

    @Override
    protected double[] getFactors() {
        return new double[]{1, 5 / 9.0, 1};
    }

    @Override
    protected double convert(double value, int from, int to) {
        double kelvin = (value + OFFSETS[from]) * getFactors()[from];
        // Going from index 1 to index 0, 212 gives (212 + 459.67) × 5/9 = 373.15, minus 273.15 =
        // 100. The 1e9 scaling with rint rounds to the nearest billionth.
        return Math.rint((kelvin / getFactors()[to] - OFFSETS[to]) * 1e9) / 1e9;
    }
}
