/*
 * Gives the converter base class the velocity unit names and, by index, the factor for each unit.
 */
package com.lansanex.completecalculatorapp;

/**
 * Converts velocities; the factors are metres per second per unit, in the order of R.array.velocity_units.
 */
public class VelocityConverterActivity extends UnitConverterActivity {

    @Override
    protected int getUnits() {
        return R.array.velocity_units;
    }

    @Override
    protected double[] getFactors() {
        // Each factor sits at the same index as its unit name, and the factor of 1 marks metres
        // per second itself.
        return new double[]{1, 1000, 1 / 3.6, 0.44704, 1852 / 3600.0, 340.29};
    }
}
