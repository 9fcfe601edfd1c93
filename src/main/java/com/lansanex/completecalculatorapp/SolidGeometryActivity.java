/*
 * Hands CalculationListActivity a list of titles and a list of screens that pair by position:
 * entry 3, "Cone", opens ConeCalculatorActivity. A solid added to one list needs its partner at
 * the same index in the other.
 */
package com.lansanex.completecalculatorapp;

/**
 * Lists the solid figures and opens the matching calculator when an entry is tapped.
 */
public class SolidGeometryActivity extends CalculationListActivity {

    @Override
    protected String[] calculationTitles() {
        return new String[]{
                "Cube",
                "Rectangular Prism",
                "Cylinder",
                "Cone",
                "Sphere",
                "Hemisphere",
                "Pyramid",
                "Frustum"
        };
    }

    @Override
    protected Class<?>[] calculationScreens() {
        return new Class<?>[]{
                CubeCalculatorActivity.class,
                RectangularPrismCalculatorActivity.class,
                CylinderCalculatorActivity.class,
                ConeCalculatorActivity.class,
                SphereCalculatorActivity.class,
                HemisphereCalculatorActivity.class,
                PyramidCalculatorActivity.class,
                FrustumCalculatorActivity.class
        };
    }
}
