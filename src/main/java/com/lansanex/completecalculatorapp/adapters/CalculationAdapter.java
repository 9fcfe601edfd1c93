/*
 * Turns a list of titles into list rows by inflating calculation_item for each row, or reusing a
 * recycled view, and setting the row's title as its text.
 */
package com.lansanex.completecalculatorapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lansanex.completecalculatorapp.R;

import java.util.List;

/**
 * The rows of every calculator list: one title a row.
 */
public class CalculationAdapter extends ArrayAdapter<String> {

    public CalculationAdapter(Context context, List<String> calculations) {
        // The resource id is 0 because getView inflates its own layout and never uses the
        // ArrayAdapter's default row.
        super(context, 0, calculations);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflation happens only when there is no recycled view, and the cast below needs
            // calculation_item's root view to be a TextView.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.calculation_item, parent, false);
        }
        ((TextView) convertView).setText(getItem(position));
        return convertView;
    }
}
