/*
 * Takes the trimmed text, builds every arrangement recursively into a TreeSet, then shows the
 * set's size and its members joined by commas. Calculate runs through the inherited flow, which
 * calls displayCalculatedResult.
 */
package com.lansanex.completecalculatorapp;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Set;
import java.util.TreeSet;

/**
 * Every arrangement of the letters of a text, each once and in alphabetical order: abc gives 6,
 * abc, acb, bac, bca, cab, cba. The letters come from the phone's own keyboard, so the field is
 * not registered with the on-screen one, whose calculate key still computes.
 */
public class StringPermutationActivity extends BasePercentActivity {

    private EditText textValue;
    private TextView permutationCount;
    private TextView permutationList;
    private Keyboard keyboard;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_string_permutation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        textValue = (EditText) findViewById(R.id.string_value);
        permutationCount = (TextView) findViewById(R.id.permutation_count);
        permutationList = (TextView) findViewById(R.id.permutation_list);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.comma_keyboard);
        keyboardView.setKeyboard(keyboard);
        // Unlike the other screens, soft input is not hidden here, so the phone's keyboard can
        // open for the text field.
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
    }

    @Override
    protected void displayCalculatedResult() {
        if (isFieldEmpty(textValue)) {
            displayErrorMessage();
        } else {
            // The set drops repeats, so aab gives 3: aab, aba, baa.
            Set<String> permutations = new TreeSet<>();
            // Trimming removes only outer spaces; inner spaces count as letters, so "a b" gives 6
            // arrangements of a, space and b. If a text of only spaces gets past isFieldEmpty,
            // rest is empty and the result is one empty entry.
            permute("", textValue.getText().toString().trim(), permutations);
            // The count is the number of distinct arrangements, not n!: aab counts 3 rather than
            // 6.
            permutationCount.setText(String.valueOf(permutations.size()));
            // The TreeSet orders by String.compareTo, which compares character codes, so capitals
            // sort first: "aB" lists as Ba, aB.
            permutationList.setText(TextUtils.join(", ", permutations));
        }
    }

    /** Puts each remaining letter next after the prefix in turn, until none remain. */
    private void permute(String prefix, String rest, Set<String> permutations) {
        // When rest is empty, the prefix is one complete arrangement. The loop below then runs
        // zero times, so no return is needed.
        if (rest.isEmpty()) {
            permutations.add(prefix);
        }
        for (int i = 0; i < rest.length(); i++) {
            // Each call removes the chosen letter from rest, so the depth equals the text length
            // and the number of leaves is n!, with 3 letters making 6. Repeated letters produce
            // duplicates, which the set drops.
            permute(prefix + rest.charAt(i), rest.substring(0, i) + rest.substring(i + 1), permutations);
        }
    }

    /**
     * Returning true here adds no items to the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
