/*
 * Hands two parallel arrays, six titles and six activity classes, to the CalculationListActivity
 * it extends.
 */
package com.lansanex.completecalculatorapp;

/**
 * Lists the plane figures and opens the matching calculator when an entry is tapped.
 */
public class PlaneGeometryActivity extends CalculationListActivity {

    @Override
    protected String[] calculationTitles() {
        // Titles pair with the classes below by position, so "Distance between two points" opens
        // TwoDDistanceCalculatorActivity; both arrays must change together.
        return new String[]{
                "Circle",
                "Square",
                "Rectangle",
                "Parallelogram",
                "Rhombus",
                "Distance between two points"
        };
    }

    @Override
    protected Class<?>[] calculationScreens() {
        return new Class<?>[]{
                CircleCalculatorActivity.class,
                SquareCalculatorActivity.class,
                RectangleCalculatorActivity.class,
                ParallelogramCalculatorActivity.class,
                RhombusCalculatorActivity.class,
                TwoDDistanceCalculatorActivity.class
        };
    }
}
