/*
 * Robolectric tests of the financial screens: each test fills the input fields, presses calculate
 * through Screens.run and reads the formatted results. The worked numbers below show which formula
 * each screen must use and how many decimals it keeps, so changing a formula or its rounding
 * breaks the matching test.
 */
package com.lansanex.completecalculatorapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FinancialCalculatorTest {

    /**
     * IN and OUT are the generic first three input and result fields; TVM holds the ids of the
     * time-value screens' own fields.
     */
    static final int[] IN = {R.id.first_input, R.id.second_input, R.id.third_input};
    static final int[] OUT = {R.id.result_one, R.id.result_two, R.id.result_three};
    static final int[] TVM = {R.id.monthly_investment_input, R.id.annual_interest_input, R.id.present_value_input};
    static void assertOutputs(Activity screen, String... expected) {
        // Arrays.copyOf cuts OUT down to the number of expected texts, so a test can check just
        // the first one or two results.
        Screens.assertTexts(screen, Arrays.copyOf(OUT, expected.length), expected);
    }

    @Test
    public void tileRowsOpenTheirScreens() {
        // Dashboard position 14 lists these screens, and rowTargets gives the simple class name
        // that each row opens, in row order.
        assertArrayEquals(new String[]{"TVMCalculatorActivity", "PresentValueCalculatorActivity",
                "LoanCalculatorActivity", "CompoundInterestCalculatorActivity", "AmortizationCalculatorActivity",
                "PaymentCalculatorActivity", "LeaseCalculatorActivity", "ROICalculatorActivity",
                "VATCalculationActivity"}, Screens.rowTargets(Screens.tile(14), R.id.statistics_list));
    }

    @Test
    public void futureValue() {
        // 1000 × 1.05^10 = 1628.89, so the third input counts years of yearly compounding.
        assertEquals("Future Value = 1628.89", Screens.text(
                Screens.run(TVMCalculatorActivity.class, TVM, "1000", "5", "10"), R.id.display_result));
    }

    @Test
    public void presentValue() {
        // 1000 / 1.05^2 = 907.03.
        assertEquals("Present Value = 907.03", Screens.text(
                Screens.run(PresentValueCalculatorActivity.class, TVM, "1000", "5", "2"), R.id.display_result));
    }

    @Test
    public void compoundInterest() {
        // 1000 × 1.05^2 = 1102.5, which is the whole amount and not only the interest earned.
        assertEquals("Compound Interest Value = 1102.5", Screens.text(Screens.run(CompoundInterestCalculatorActivity.class,
                new int[]{R.id.first_input, R.id.fourth_input, R.id.fifth_input}, "1000", "5", "2"), R.id.display_result));
    }

    @Test
    public void lease() {
        int[] lease = {R.id.first_input, R.id.second_input, R.id.fourth_input, R.id.fifth_input};
        // The price is 20000 and the residual 10000 over 36 months at 6%: an annuity on 20000 less
        // the residual discounted at 0.5% a month gives 354.22.
        assertEquals("Lease Monthly Value = 354.22", Screens.text(
                Screens.run(LeaseCalculatorActivity.class, lease, "20000", "10000", "36", "6"), R.id.display_result));
        // At 0% the payment is a plain split, (20000 - 10000) / 36 = 277.78, so a zero rate is
        // accepted on this screen.
        assertEquals("Lease Monthly Value = 277.78", Screens.text(
                Screens.run(LeaseCalculatorActivity.class, lease, "20000", "10000", "36", "0"), R.id.display_result));
    }

    @Test
    public void loan() {
        // Five years become 60 monthly payments of 193.33 at 0.5% a month; 60 × 193.328 =
        // 11599.68, and less the 10000 borrowed that leaves 1599.68 interest.
        assertOutputs(Screens.run(LoanCalculatorActivity.class, IN, "10000", "6", "5"), "193.33", "11599.68", "1599.68");
    }

    /**
     * The qualifier fixes the screen width and native graphics measures the text, so the width
     * check at the end reflects real layout.
     */
    @Test
    @Config(qualifiers = "w360dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void amortizationShowsThePaymentAndARowAMonth() {
        // Here the third input is a count of months, giving three rows at 1% a month.
        AmortizationCalculatorActivity screen = Screens.run(AmortizationCalculatorActivity.class, IN, "1000", "12", "3");
        assertOutputs(screen, "340.02");
        ViewGroup table = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.add_table_layout)).getChildAt(0);
        assertEquals(4, table.getChildCount());
        // Each row is month, payment, interest, principal and balance: 1% of 1000 is 10, and
        // 340.02 - 10 = 330.02 repaid. "6.7" has lost its trailing zero, and the last balance
        // reaches exactly 0.
        String[][] rows = {{"1", "340.02", "10", "330.02", "669.98"}, {"2", "340.02", "6.7", "333.32", "336.66"},
                {"3", "340.02", "3.37", "336.66", "0"}};
        for (int r = 0; r < 3; r++) {
            ViewGroup row = (ViewGroup) table.getChildAt(r + 1);
            for (int c = 0; c < 5; c++) {
                assertEquals(rows[r][c], ((TextView) row.getChildAt(c)).getText().toString());
            }
        }
        // A second calculation replaces the table.
        Screens.calculate(screen);
        // The container still has a single child after a second press, so the old table is
        // replaced and not stacked.
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.add_table_layout)).getChildCount());
        // At 360 dp wide, a large loan's Balance column shows whole: it runs past no row.
        Screens.run(screen, IN, "250000", "4.5", "360");
        // Idling the looper lets the layout pass run, so the view positions can be read.
        ShadowLooper.idleMainLooper();
        ViewGroup first = (ViewGroup) ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.add_table_layout)).getChildAt(0)).getChildAt(1);
        TextView balance = (TextView) first.getChildAt(4);
        // At 4.5% over 360 months the payment is about 1266.71; the first month's interest of
        // 937.50 leaves 329.21 repaid, so the balance is 249670.79.
        assertEquals("249670.79", balance.getText().toString());
        // The widest value has to end inside its row, or the column would be cut off at this
        // width.
        assertTrue(balance.getRight() <= first.getWidth());
    }

    @Test
    public void payment() {
        // The result is a number of payments: paying 100 a month on 1000 at 1% a month takes
        // ln(1/0.9) / ln(1.01) ≈ 10.59 of them.
        assertOutputs(Screens.run(PaymentCalculatorActivity.class, IN, "1000", "12", "100"), "10.59");
    }

    @Test
    public void roi() {
        // 1250 back on 1000 is a 250 gain, which is 25% of the outlay.
        assertOutputs(Screens.run(ROICalculatorActivity.class, IN, "1000", "1250"), "250", "25");
    }

    @Test
    public void vat() {
        // 20% of 100 is 20 VAT, for a total of 120.
        assertOutputs(Screens.run(VATCalculationActivity.class, IN, "100", "20"), "20", "120");
    }

    @Test
    public void emptyFieldAndZeroRateGetTheirMessages() {
        // A blank rate field stops the loan screen with the empty-field message.
        Screens.run(LoanCalculatorActivity.class, IN, "10000", "", "5");
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        // A zero rate on the amortization screen gets the zero message and leaves the payment
        // empty.
        assertOutputs(Screens.run(AmortizationCalculatorActivity.class, IN, "1000", "0", "3"), "");
        assertEquals("The value can't be zero", ShadowToast.getTextOfLatestToast());
    }
}
