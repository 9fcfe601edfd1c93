/*
 * Supplies UnitConverterActivity with the pressure unit names and their factors, and the inherited
 * convert divides one factor by the other: 1 at index 3 converted to index 2 gives 101325 / 100000
 * = 1.01325.
 */
package com.lansanex.completecalculatorapp;

/**
 * Converts pressures; the factors are pascals per unit, in the order of R.array.pressure_units.
 */
public class PressureConverterActivity extends UnitConverterActivity {

    @Override
    protected int getUnits() {
        return R.array.pressure_units;
    }

    @Override
    protected double[] getFactors() {
        return new double[]{1, 1000, 100000, 101325, 6894.757293168, 133.322387415};
    }
}
