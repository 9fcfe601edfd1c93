/*
 * Gives the converter base class the volume unit names and, by index, the factor for each unit.
 */
package com.lansanex.completecalculatorapp;

/**
 * Converts volumes; the factors are litres per unit, in the order of R.array.volume_units.
 */
public class VolumeConverterActivity extends UnitConverterActivity {

    @Override
    protected int getUnits() {
        return R.array.volume_units;
    }

    @Override
    protected double[] getFactors() {
        // Each factor sits at the same index as its unit name, and the leading 1 makes the first
        // unit the litre itself.
        return new double[]{1, 0.001, 1000, 3.785411784, 0.946352946, 0.473176473, 0.2365882365, 0.0295735295625, 4.54609};
    }
}
