/*
 * Supplies a unit-name array id and one factor per unit to the UnitConverterActivity it extends.
 */
package com.lansanex.completecalculatorapp;

/**
 * Converts lengths; the factors are metres per unit, in the order of R.array.length_units.
 */
public class LengthConverterActivity extends UnitConverterActivity {

    @Override
    protected int getUnits() {
        return R.array.length_units;
    }

    @Override
    protected double[] getFactors() {
        // A unit added to length_units needs its factor at the same index here.
        return new double[]{1, 1000, 0.01, 0.001, 1609.344, 0.9144, 0.3048, 0.0254, 1852};
    }
}
