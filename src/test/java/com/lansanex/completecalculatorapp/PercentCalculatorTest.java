/*
 * Checks the five percentage screens of tile 3, reusing the input ids and output check shared with
 * FinancialCalculatorTest. Each case types two values and compares every output in order.
 */
package com.lansanex.completecalculatorapp;

import static com.lansanex.completecalculatorapp.FinancialCalculatorTest.IN;
import static com.lansanex.completecalculatorapp.FinancialCalculatorTest.assertOutputs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PercentCalculatorTest {

    @Test
    public void tileRowsOpenTheirScreens() {
        assertArrayEquals(new String[]{"PercentageCalculatorActivity", "PercentIncreaseActivity",
                "PercentDiscountActivity", "ProfitMarginActivity", "PercentageChangeActivity"},
                Screens.rowTargets(Screens.tile(3), R.id.statistics_list));
    }

    @Test
    public void percentOf() {
        // 15 % of 200 is 30.
        assertOutputs(Screens.run(PercentageCalculatorActivity.class, IN, "15", "200"), "30");
    }

    @Test
    public void percentIncrease() {
        // 15 % of 200 is 30, which added to 200 gives 230.
        assertOutputs(Screens.run(PercentIncreaseActivity.class, IN, "200", "15"), "30", "230");
    }

    @Test
    public void percentDiscount() {
        // 25 % off 80 is 20, leaving 60.
        assertOutputs(Screens.run(PercentDiscountActivity.class, IN, "80", "25"), "20", "60");
    }

    @Test
    public void profitMargin() {
        // Cost 60 and price 100 give a profit of 40, a margin of 40 / 100 = 40 % and a markup of
        // 40 / 60 = 66.67 %.
        assertOutputs(Screens.run(ProfitMarginActivity.class, IN, "60", "100"), "40", "40", "66.67");
    }

    @Test
    public void percentageChange() {
        // (60 − 80) / 80 = −25 %.
        assertOutputs(Screens.run(PercentageChangeActivity.class, IN, "80", "60"), "-25");
    }

    @Test
    public void oldValueZeroGetsTheZeroMessage() {
        // An old value of 0 would divide by zero, so the output stays empty and the toast shows
        // instead.
        assertOutputs(Screens.run(PercentageChangeActivity.class, IN, "0", "60"), "");
        assertEquals("The value can't be zero", ShadowToast.getTextOfLatestToast());
    }
}
