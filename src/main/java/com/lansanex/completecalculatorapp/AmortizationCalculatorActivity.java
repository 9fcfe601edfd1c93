/*
 * Reads the loan amount, the annual rate in percent and the term in months from fields fed by the
 * on-screen keyboard. When the base class's calculate key runs displayCalculatedResult, it
 * validates them, computes the level monthly payment and walks the balance month by month. Each
 * month's figures are collected as strings first and only then turned into a TableLayout, which
 * replaces the table the container held before. Parse failures are not handled here: they reach
 * BasePercentActivity as a NumberFormatException, and it shows its invalid number message.
 */
package com.lansanex.completecalculatorapp;

import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lansanex.completecalculatorapp.helpers.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Monthly payment of a loan and its amortization table: payment, interest, principal and balance a month.
 */
public class AmortizationCalculatorActivity extends BasePercentActivity {

    private EditText loanAmount;
    private EditText annualInterest;
    private EditText loanMonths;
    private TextView monthlyPayment;
    /**
     * Container that holds at most one generated TableLayout at a time.
     */
    private LinearLayout addTableLayout;
    private Keyboard keyboard;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_amortization_calculator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first, because the base onCreate sets the content view from
        // getLayoutResourceId() and every findViewById below depends on it.
        super.onCreate(savedInstanceState);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        loanAmount = (EditText) findViewById(R.id.first_input);
        annualInterest = (EditText) findViewById(R.id.second_input);
        loanMonths = (EditText) findViewById(R.id.third_input);
        monthlyPayment = (TextView) findViewById(R.id.result_one);
        addTableLayout = (LinearLayout) findViewById(R.id.add_table_layout);
        keyboardView = (KeyboardView) findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboard = new Keyboard(this, R.xml.keyboards);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        registerEditText(R.id.first_input);
        registerEditText(R.id.second_input);
        registerEditText(R.id.third_input);
        // Keeps the system keyboard hidden when the window gains focus; registerEditText only
        // stops it from showing on field focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void displayCalculatedResult() {
        if (isFieldEmpty(loanAmount) || isFieldEmpty(annualInterest) || isFieldEmpty(loanMonths)) {
            displayErrorMessage();
        } else if (Helper.isZero(annualInterest) || Helper.isZero(loanMonths)) {
            // The payment formula divides by the rate and by the number of months.
            Helper.displayErrorMessage(getApplicationContext());
        } else {
            double balance = Double.parseDouble(loanAmount.getText().toString());
            // The annual percentage becomes a monthly fraction: 6 gives 6 / 1200 = 0.005.
            double r = Double.parseDouble(annualInterest.getText().toString()) / 1200.0;
            // The term is parsed as a double and then cast, so a fractional term such as 12.9 is
            // truncated to 12 months.
            int n = (int) Double.parseDouble(loanMonths.getText().toString());
            // Annuity payment P·r / (1 − (1 + r)^−n): 10000 at 6 for 12 months gives 50 / 0.058095
            // ≈ 860.66.
            double payment = balance * r / (1 - Math.pow(1 + r, -n));
            monthlyPayment.setText(removeTrailingZero(String.format("%.2f", payment)));

            List<String[]> months = new ArrayList<>();
            // Interest is charged each month on the balance left by the previous month, so the
            // interest share falls and the principal share rises. In the example, month 1 pays
            // 50.00 interest and 810.66 principal, leaving 9189.34.
            for (int month = 1; month <= n; month++) {
                double interest = balance * r;
                double principal = payment - interest;
                // The last month's rounding leaves a tiny remainder either side of 0.
                balance = Math.max(balance - principal, 0);
                // The array order must match the header titles in addTableLayoutToViewGroup,
                // because cells are placed by index.
                months.add(new String[]{String.valueOf(month), format(payment), format(interest),
                        format(principal), format(balance)});
            }

            // Clearing first makes a new calculation replace the table.
            addTableLayout.removeAllViews();
            addTableLayout.addView(addTableLayoutToViewGroup(months));
        }
    }

    /**
     * Gives the two-decimal text for one table cell, passed through the same removeTrailingZero
     * step as the payment result.
     */
    private String format(double value) {
        return removeTrailingZero(String.format("%.2f", value));
    }

    /**
     * Builds one table cell. setPadding takes pixels.
     */
    private TextView generateTextViewDynamically(String viewText) {
        TextView cell = new TextView(this);
        cell.setText(viewText);
        cell.setTextColor(getResources().getColor(R.color.primary_text));
        cell.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT));
        cell.setPadding(0, 24, 32, 24);
        return cell;
    }

    /**
     * A bold header row comes first, then one row a month.
     */
    private TableLayout addTableLayoutToViewGroup(List<String[]> months) {
        TableLayout mTableLayout = new TableLayout(this);
        mTableLayout.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT));

        TableRow rowHeader = new TableRow(this);
        // This is the table's first row; the data rows are appended after it in month order.
        for (String title : new String[]{"Month", "Payment", "Interest", "Principal", "Balance"}) {
            TextView header = generateTextViewDynamically(title);
            header.setTypeface(null, Typeface.BOLD);
            rowHeader.addView(header);
        }
        mTableLayout.addView(rowHeader);

        for (String[] month : months) {
            TableRow row = new TableRow(this);
            // Adds one cell per array element, so a row has as many cells as the String[] built in
            // displayCalculatedResult.
            for (String value : month) {
                row.addView(generateTextViewDynamically(value));
            }
            mTableLayout.addView(row);
        }
        return mTableLayout;
    }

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
