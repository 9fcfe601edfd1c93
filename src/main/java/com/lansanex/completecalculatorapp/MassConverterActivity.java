/*
 * Supplies a unit-name array id and one factor per unit to the UnitConverterActivity it extends.
 */
package com.lansanex.completecalculatorapp;

/**
 * Converts masses; the factors are kilograms per unit, in the order of R.array.mass_units.
 */
public class MassConverterActivity extends UnitConverterActivity {

    @Override
    protected int getUnits() {
        return R.array.mass_units;
    }

    @Override
    protected double[] getFactors() {
        // A unit added to mass_units needs its factor at the same index here.
        return new double[]{1, 0.001, 1e-6, 1000, 0.45359237, 0.028349523125, 6.35029318};
    }
}
