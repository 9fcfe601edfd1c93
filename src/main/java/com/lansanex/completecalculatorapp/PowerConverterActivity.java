/*
 * Supplies a unit-name array id and one factor per unit to the UnitConverterActivity it extends.
 */
package com.lansanex.completecalculatorapp;

/**
 * Converts powers; the factors are watts per unit, in the order of R.array.power_units.
 */
public class PowerConverterActivity extends UnitConverterActivity {

    @Override
    protected int getUnits() {
        return R.array.power_units;
    }

    @Override
    protected double[] getFactors() {
        // A unit added to power_units needs its factor at the same index here.
        return new double[]{1, 1000, 1e6, 745.69987158227, 735.49875, 0.29307107017};
    }
}
