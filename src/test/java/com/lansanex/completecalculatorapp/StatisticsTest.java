/*
 * Exercises the statistics and probability screens of tile 5: run opens a screen, types values in
 * field order and presses either the keyboard's calculate key or a named button, then results are
 * read as text. Numeric cases check the rounding and formatting of each output. The last two tests
 * loop over screens and reset the toast record each time, so a toast from an earlier case cannot
 * pass for the current one. Some screens have two buttons for two probabilities, and press is
 * called again on the same screen to switch between them.
 */
package com.lansanex.completecalculatorapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /** Opens the screen, types the values into the fields, presses the keyboard's calculate key or the button. */
    private static <T extends BasePercentActivity> T run(Class<T> screen, int button, int[] fields, String... values) {
        T activity = Screens.open(screen);
        Screens.type(activity, fields, values);
        press(activity, button);
        return activity;
    }

    private static void press(BasePercentActivity activity, int button) {
        // Passing 0 selects the keyboard's calculate key instead of a button.
        if (button == 0) {
            Screens.calculate(activity);
        } else {
            // Every button label shows as written, "P(X <= x)" not "P(X <= X)".
            assertNull(((TextView) activity.findViewById(button)).getTransformationMethod());
            activity.findViewById(button).performClick();
        }
    }

    /**
     * Field orders: two parameters, three parameters, and set size then subset.
     */
    private static final int[] ONE = {R.id.enter_mean_value, R.id.enter_x_value};
    private static final int[] THREE = {R.id.trial_value, R.id.probability_value, R.id.successes_value};
    private static final int[] SET = {R.id.set_size, R.id.subset_value};

    @Test
    public void tileRowsOpenTheirScreens() {
        assertArrayEquals(new String[]{"MeanActivity", "GeometricMeanActivity", "StandardDeviationActivity",
                "BinominalDistributionActivity", "NormalDistributionActivity", "PoissonDistributionActivity",
                "ChiSquareActivity", "ExponentialDistributionActivity", "TDistributionActivity",
                "FDistributionActivity", "FactorialActivity", "CombinationActivity", "PermutationActivity",
                "StringPermutationActivity", "ProbabilityActivity", "FrequencyActivity"},
                Screens.rowTargets(Screens.tile(5), R.id.statistics_list));
    }

    @Test
    public void meanMedianModes() {
        Activity a = run(MeanActivity.class, 0, new int[]{R.id.mean_values}, "2,4,4,5,7");
        // 2,4,4,5,7 has five values, mean 22 / 5 = 4.4, median 4 and mode 4. With 2,2,1,1 the
        // middle two average (1 + 2) / 2 = 1.5, and the tied modes are listed in ascending order.
        Screens.assertTexts(a, new int[]{R.id.total_number, R.id.mean_value, R.id.median_value, R.id.mode_value}, "5", "4.4", "4", "4");
        a = run(MeanActivity.class, 0, new int[]{R.id.mean_values}, "2,2,1,1");
        Screens.assertTexts(a, new int[]{R.id.median_value, R.id.mode_value}, "1.5", "1, 2");
    }

    @Test
    public void geometricMean() {
        Activity a = run(GeometricMeanActivity.class, 0, new int[]{R.id.geometric_mean}, "2,8");
        // √(2 × 8) = 4.
        Screens.assertTexts(a, new int[]{R.id.total_number, R.id.mean_value}, "2", "4");
    }

    @Test
    public void standardDeviation() {
        Activity a = run(StandardDeviationActivity.class, 0, new int[]{R.id.standard_deviation}, "2,4,4,4,5,5,7,9");
        // The mean is 5 and the squared deviations add to 32. Dividing by n − 1 = 7 gives variance
        // 4.57 and deviation 2.14. For 1.5 and 2.5 the sum is 0.5, divided by 1, giving 0.5 and
        // √0.5 = 0.71.
        Screens.assertTexts(a, new int[]{R.id.total_number, R.id.deviation_box, R.id.variance_box}, "8", "2.14", "4.57");
        a = run(StandardDeviationActivity.class, 0, new int[]{R.id.standard_deviation}, "1.5,2.5");
        Screens.assertTexts(a, new int[]{R.id.total_number, R.id.deviation_box, R.id.variance_box}, "2", "0.71", "0.5");
    }

    @Test
    public void binominalComplementIsNotNegative() {
        // For n = 10, p = 0.5 and x = 3, P(X ≤ 3) = 176 / 1024 = 0.172, which calculate_p_equal
        // shows. calculate_p shows 1 − 2 × 0.1719 = 0.656. With n = 2 and x = 1 the doubled value
        // passes 1, so the result bottoms out at 0.000.
        BasePercentActivity a = run(BinominalDistributionActivity.class, R.id.calculate_p, THREE, "10", "0.5", "3");
        assertEquals("0.656", Screens.text(a, R.id.binominal));
        press(a, R.id.calculate_p_equal);
        assertEquals("0.172", Screens.text(a, R.id.binominal));
        // commons-math counts the middle term twice (p-value 1.5); the screen takes it as 1.
        a = run(BinominalDistributionActivity.class, R.id.calculate_p, THREE, "2", "0.5", "1");
        assertEquals("0.000", Screens.text(a, R.id.binominal));
    }

    @Test
    public void distributions() {
        // The standard normal at 1.96 gives 0.975, and F with 1 and 1 degrees of freedom at 1
        // gives 0.5. Chi-square with 2 degrees and the exponential with mean 2, both at 2, give 1
        // − e⁻¹ = 0.6321. t with 1 degree at 1 gives 0.5 + atan(1) / π = 0.75. Each screen shows
        // its own number of decimals, three or four.
        assertEquals("0.975", Screens.text(run(NormalDistributionActivity.class, R.id.normal_distribution, THREE, "0", "1", "1.96"), R.id.binominal));
        assertEquals("0.500", Screens.text(run(FDistributionActivity.class, R.id.normal_distribution, THREE, "1", "1", "1"), R.id.binominal));
        assertEquals("0.6321", Screens.text(run(ChiSquareActivity.class, R.id.calculate_p_equal, ONE, "2", "2"), R.id.chi_square));
        assertEquals("0.6321", Screens.text(run(ExponentialDistributionActivity.class, R.id.calculate_p_equal, ONE, "2", "2"), R.id.chi_square));
        assertEquals("0.7500", Screens.text(run(TDistributionActivity.class, R.id.calculate_p_equal, ONE, "1", "1"), R.id.chi_square));
        // With mean 2 and x = 1, calculate_p gives P(X = 1) = 2e⁻² = 0.2707, and calculate_p_equal
        // gives P(X ≤ 1) = 3e⁻² = 0.4060.
        BasePercentActivity poisson = run(PoissonDistributionActivity.class, R.id.calculate_p, ONE, "2", "1");
        assertEquals("0.2707", Screens.text(poisson, R.id.poisson));
        press(poisson, R.id.calculate_p_equal);
        assertEquals("0.4060", Screens.text(poisson, R.id.poisson));
    }

    @Test
    public void factorialKeepsEveryDigit() {
        Activity a = run(FactorialActivity.class, 0, new int[]{R.id.factorial_value}, "25");
        // 25! has 26 digits, too large for long and more than a double holds exactly. It must be
        // kept whole and shown without an exponent.
        assertEquals("15511210043330985984000000", Screens.text(a, R.id.factorial_result));
    }

    @Test
    public void combinationAndPermutation() {
        // 52C5 = 52·51·50·49·48 / 120 = 2598960, 5P2 = 5 × 4 = 20 and 15P2 = 15 × 14 = 210. A
        // subset larger than the set is refused and leaves the result empty.
        assertEquals("2598960", Screens.text(run(CombinationActivity.class, 0, SET, "52", "5"), R.id.combination_result));
        assertEquals("20", Screens.text(run(PermutationActivity.class, 0, SET, "5", "2"), R.id.combination_result));
        assertEquals("210", Screens.text(run(PermutationActivity.class, 0, SET, "15", "2"), R.id.combination_result));
        Activity a = run(CombinationActivity.class, 0, SET, "2", "5");
        assertEquals("Subset value must be less than the set value", ShadowToast.getTextOfLatestToast());
        assertEquals("", Screens.text(a, R.id.combination_result));
    }

    @Test
    public void stringPermutationsOncePerArrangement() {
        int[] out = {R.id.permutation_count, R.id.permutation_list};
        // Repeated letters give each distinct arrangement only once, so aba has 3! / 2! = 3,
        // listed in sorted order.
        Screens.assertTexts(run(StringPermutationActivity.class, 0, new int[]{R.id.string_value}, "abc"), out, "6", "abc, acb, bac, bca, cab, cba");
        Screens.assertTexts(run(StringPermutationActivity.class, 0, new int[]{R.id.string_value}, "aba"), out, "3", "aab, aba, baa");
    }

    @Test
    public void probability() {
        Activity a = run(ProbabilityActivity.class, 0, SET, "12", "3");
        // 3 out of 12 is 0.25, and its complement is 0.75.
        Screens.assertTexts(a, new int[]{R.id.possibility, R.id.imposibility}, "0.25", "0.75");
    }

    @Test
    public void frequencyTable() {
        Activity a = run(FrequencyActivity.class, 0, new int[]{R.id.set_size}, "3,3,5");
        // For 3,3,5 the range is 5 − 3 = 2, and for 1.5,4,2 it is 4 − 1.5 = 2.5. Whole values drop
        // the decimal.
        Screens.assertTexts(a, new int[]{R.id.total_number, R.id.range, R.id.minimum_number, R.id.maximum_number}, "3", "2", "3", "5");
        a = run(FrequencyActivity.class, 0, new int[]{R.id.set_size}, "1.5,4,2");
        Screens.assertTexts(a, new int[]{R.id.total_number, R.id.range, R.id.minimum_number, R.id.maximum_number}, "3", "2.5", "1.5", "4");
    }

    @Test
    public void emptyFieldsOfTheNewScreensAskForThem() {
        // The raw Class array is read as BasePercentActivity classes, and each screen is opened
        // fresh with nothing typed.
        for (Class<? extends BasePercentActivity> screen : new Class[]{MeanActivity.class, FactorialActivity.class,
                CombinationActivity.class, StringPermutationActivity.class}) {
            // Toasts accumulate within a test, so the record is cleared before each screen.
            ShadowToast.reset();
            Screens.calculate(Screens.open(screen));
            assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void entriesNoFormulaTakesShowAMessage() {
        // Each case is a screen, a button (0 for the calculate key), a field order and values. The
        // cases cover zero or negative parameters, a lone '.', an empty trial count, a fractional
        // success count, an empty entry between commas and a fractional subset. All must end in
        // the same invalid-number toast.
        Object[][] cases = {
                {NormalDistributionActivity.class, R.id.normal_distribution, THREE, new String[]{"0", "0", "1"}},
                {NormalDistributionActivity.class, R.id.normal_distribution, THREE, new String[]{"0", ".", "1"}},
                {FDistributionActivity.class, R.id.normal_distribution, THREE, new String[]{"0", "1", "1"}},
                {ExponentialDistributionActivity.class, R.id.calculate_p_equal, ONE, new String[]{"0", "2"}},
                {TDistributionActivity.class, R.id.calculate_p_equal, ONE, new String[]{"-1", "1"}},
                {ChiSquareActivity.class, R.id.calculate_p_equal, ONE, new String[]{"0", "2"}},
                {ChiSquareActivity.class, R.id.calculate_p_equal, ONE, new String[]{".", "2"}},
                {PoissonDistributionActivity.class, R.id.calculate_p, ONE, new String[]{"0", "1"}},
                {PoissonDistributionActivity.class, R.id.calculate_p_equal, ONE, new String[]{"0", "1"}},
                {BinominalDistributionActivity.class, R.id.calculate_p, THREE, new String[]{"", "0.5", "1"}},
                {BinominalDistributionActivity.class, R.id.calculate_p_equal, THREE, new String[]{"10", "0.5", "2.5"}},
                {GeometricMeanActivity.class, 0, new int[]{R.id.geometric_mean}, new String[]{"2,,8"}},
                {StandardDeviationActivity.class, 0, new int[]{R.id.standard_deviation}, new String[]{"1,,2"}},
                {ProbabilityActivity.class, 0, SET, new String[]{"12", "1.5"}},
        };
        for (Object[] c : cases) {
            ShadowToast.reset();
            run((Class<BasePercentActivity>) c[0], (int) c[1], (int[]) c[2], (String[]) c[3]);
            // The screen's name is the failure message, so a failing case names itself.
            assertEquals(((Class<?>) c[0]).getSimpleName(), "Please enter valid numbers", ShadowToast.getTextOfLatestToast());
        }
    }
}
