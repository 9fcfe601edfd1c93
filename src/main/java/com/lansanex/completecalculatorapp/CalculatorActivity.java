/*
 * Hosts one fragment chosen by the integer "NAVIGATION" extra, and a missing extra reads as 0.
 * Each case creates its fragment, which is placed in fragment_container only on first creation.
 * Position 15 instead opens a store search and finishes.
 */
package com.lansanex.completecalculatorapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the fragment of the dashboard tile whose position comes in the "NAVIGATION" extra.
 */
public class CalculatorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);

        Fragment fragment = null;
        switch (getIntent().getIntExtra("NAVIGATION", 0)) {
            // Positions 0 and 1 both open the simple calculator, just as 8 and 9 both open the
            // date calculator.
            case 0:
            case 1:
                fragment = new SimpleCalculatorFragment();
                break;
            case 2:
                fragment = new UnitConverterFragment();
                break;
            case 3:
                fragment = new PercentCalculatorFragment();
                break;
            case 4:
                fragment = new BinaryCalculatorFragment();
                break;
            case 5:
                fragment = new StatisticsFragment();
                break;
            case 6:
                fragment = new CalculationFragment();
                break;
            case 7:
                fragment = new TipCalculatorFragment();
                break;
            case 8:
            case 9:
                fragment = new DateCalculatorFragment();
                break;
            case 10:
                fragment = new CountDownCalculatorFragment();
                break;
            case 11:
                fragment = new HealthCalculatorFragment();
                break;
            case 12:
                fragment = new WomenCalculatorFragment();
                break;
            case 13:
                fragment = new CurrencyCalculatorFragment();
                break;
            case 14:
                fragment = new FinancialCalculatorFragment();
                break;
            case 15:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Lansanex")));
                // finish() keeps this otherwise empty activity off the back stack.
                finish();
                return;
            // An unknown position leaves fragment null, so the container stays empty.
            default:
                break;
        }
        // After recreation, the fragment manager restores the fragment it already holds. Replacing
        // it again would swap in a fresh instance and lose that state, so the newly built object
        // is discarded instead.
        if (fragment != null && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment).commit();
        }
    }
}
