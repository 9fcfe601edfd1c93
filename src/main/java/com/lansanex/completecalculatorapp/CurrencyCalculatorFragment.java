/*
 * Shows three buttons and sends each tap to its own screen: the sequence button opens
 * SequenceActivity, the prime number button opens PrimenumberActivity, and the age button opens
 * AgeActivity, each started from the hosting activity with no extras.
 */
package com.lansanex.completecalculatorapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class CurrencyCalculatorFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; passing true would attach it a second time.
        final View view = inflater.inflate(R.layout.fragment_currency_calculator, container, false);
        Button sequencyButton = (Button) view.findViewById(R.id.sequence_number);
        Button primeNumberButton = (Button) view.findViewById(R.id.prime_number);
        Button ageButton = (Button) view.findViewById(R.id.age_number);

        sequencyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() is the Context for each Intent, so these clicks only work while
                // the fragment is attached to an activity.
                Intent sequenceIntent = new Intent(getActivity(), SequenceActivity.class);
                startActivity(sequenceIntent);
            }
        });
        primeNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent primeNumberIntent = new Intent(getActivity(), PrimenumberActivity.class);
                startActivity(primeNumberIntent);
            }
        });
        ageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent ageIntent = new Intent(getActivity(), AgeActivity.class);
                startActivity(ageIntent);
            }
        });

        return view;
    }
}
