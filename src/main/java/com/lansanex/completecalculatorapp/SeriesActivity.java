/*
 * Feeds CalculationListActivity two lists matched by position, so "nth term" opens
 * ArithmeticActivity; both arrays must keep the same length and order.
 */
package com.lansanex.completecalculatorapp;

/**
 * Lists the arithmetic sequence calculators: the nth term and the sum of n terms.
 */
public class SeriesActivity extends CalculationListActivity {

    @Override
    protected String[] calculationTitles() {
        return new String[]{
                "nth term",
                "Sum of n terms"
        };
    }

    @Override
    protected Class<?>[] calculationScreens() {
        return new Class<?>[]{
                ArithmeticActivity.class,
                ArithmeticSumActivity.class
        };
    }
}
