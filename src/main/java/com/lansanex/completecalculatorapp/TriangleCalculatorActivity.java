/*
 * Pairs each title with the screen at the same index in calculationScreens, so "ASA" opens
 * ASAActivity; the two arrays must keep one order and length.
 */
package com.lansanex.completecalculatorapp;

/**
 * Lists the triangle solvers by what is known (A angle, S side) and opens the matching one.
 */
public class TriangleCalculatorActivity extends CalculationListActivity {

    @Override
    protected String[] calculationTitles() {
        return new String[]{
                "AAA",
                "AAS",
                "ASA",
                "ASS",
                "SAS"
        };
    }

    @Override
    protected Class<?>[] calculationScreens() {
        return new Class<?>[]{
                AAAActivity.class,
                AASActivity.class,
                ASAActivity.class,
                ASSActivity.class,
                SASActivity.class
        };
    }
}
