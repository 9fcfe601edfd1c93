/*
 * Supplies the unit list and factors that UnitConverterActivity works with; adding a unit means
 * appending to both at the same index.
 */
package com.lansanex.completecalculatorapp;

/**
 * Converts energies; the factors are joules per unit, in the order of R.array.energy_units.
 */
public class EnergyConverterActivity extends UnitConverterActivity {

    @Override
    protected int getUnits() {
        return R.array.energy_units;
    }

    @Override
    protected double[] getFactors() {
        return new double[]{1, 1000, 4.184, 4184, 3600, 3.6e6, 1.602176634e-19, 1055.05585262};
    }
}
