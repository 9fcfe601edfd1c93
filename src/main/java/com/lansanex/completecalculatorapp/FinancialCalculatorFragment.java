/*
 * Shows the list of financial calculators and opens the matching activity when a row is tapped.
 * onCreateView inflates the layout, shows the host's action bar, fills a CalculationAdapter from
 * calculationList and installs a click listener. The listener maps the tapped position to an
 * activity class through a switch. The title order in calculationList and the case numbers must
 * therefore stay in step: inserting a title without renumbering the cases opens the wrong screen
 * for every later row.
 */
package com.lansanex.completecalculatorapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lansanex.completecalculatorapp.adapters.CalculationAdapter;

import java.util.ArrayList;
import java.util.List;

public class FinancialCalculatorFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_financial_calculator, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        List<String> calculationTitles = calculationList();

        ListView calculation = (ListView) rootView.findViewById(R.id.statistics_list);
        CalculationAdapter calculationAdapter = new CalculationAdapter(getActivity().getApplicationContext(), calculationTitles);
        calculation.setAdapter(calculationAdapter);
        calculation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is the row index in calculationTitles. Row 0, titled "Future Value
                // Calculator", starts TVMCalculatorActivity. A position with no matching case does
                // nothing.
                switch (position) {
                    case 0:
                        Intent tvmIntent = new Intent(getActivity(), TVMCalculatorActivity.class);
                        startActivity(tvmIntent);
                        break;
                    case 1:
                        Intent presentValueIntent = new Intent(getActivity(), PresentValueCalculatorActivity.class);
                        startActivity(presentValueIntent);
                        break;
                    case 2:
                        Intent loanIntent = new Intent(getActivity(), LoanCalculatorActivity.class);
                        startActivity(loanIntent);
                        break;
                    case 3:
                        Intent compoundInterestIntent = new Intent(getActivity(), CompoundInterestCalculatorActivity.class);
                        startActivity(compoundInterestIntent);
                        break;
                    case 4:
                        Intent amortizationIntent = new Intent(getActivity(), AmortizationCalculatorActivity.class);
                        startActivity(amortizationIntent);
                        break;
                    case 5:
                        Intent paymentIntent = new Intent(getActivity(), PaymentCalculatorActivity.class);
                        startActivity(paymentIntent);
                        break;
                    case 6:
                        Intent leaseIntent = new Intent(getActivity(), LeaseCalculatorActivity.class);
                        startActivity(leaseIntent);
                        break;
                    case 7:
                        Intent roiIntent = new Intent(getActivity(), ROICalculatorActivity.class);
                        startActivity(roiIntent);
                        break;
                    case 8:
                        Intent vatIntent = new Intent(getActivity(), VATCalculationActivity.class);
                        startActivity(vatIntent);
                        break;
                }

            }
        });
        // Returned unattached because inflate was called with attachToRoot false; the fragment
        // manager adds it to the container.
        return rootView;
    }

    /**
     * Builds a new list on each call. Each title's index is the switch case that opens it, so the
     * nine titles map to cases 0 to 8.
     */
    private List<String> calculationList() {
        List<String> calculations = new ArrayList<>();
        calculations.add("Future Value Calculator");
        calculations.add("Present Value Calculator");
        calculations.add("Loan Calculator");
        calculations.add("Compound Interest Calculator");
        calculations.add("Amortization Calculator");
        calculations.add("Payment Calculator");
        calculations.add("Lease Calculator");
        calculations.add("ROI Calculator");
        calculations.add("VAT Calculation");

        return calculations;
    }
}
