/*
 * Gives UnitConverterActivity the speed unit names and factors; 36 at index 0 converted to index 2
 * is 36 × (1 / 3.6) / 1 = 10.
 */
package com.lansanex.completecalculatorapp;

/**
 * Converts speeds; the factors are metres per second per unit, in the order of R.array.speed_units.
 */
public class SpeedConverterActivity extends UnitConverterActivity {

    @Override
    protected int getUnits() {
        return R.array.speed_units;
    }

    @Override
    protected double[] getFactors() {
        // The .0 matters here: 1852 / 3600 in integer division would be 0.
        return new double[]{1 / 3.6, 0.44704, 1, 0.3048, 1852 / 3600.0};
    }
}
