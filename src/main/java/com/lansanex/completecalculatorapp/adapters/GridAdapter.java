/*
 * Feeds the dashboard grid from a list of ItemObject tiles: counts, items and ids come straight
 * from the list, and each cell shows the tile's image and title. The list is held, not copied, so
 * the grid sees it as it stands whenever it asks.
 */
package com.lansanex.completecalculatorapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansanex.completecalculatorapp.R;

import java.util.List;

/**
 * Shows each dashboard tile as its image over its title.
 */
public class GridAdapter extends BaseAdapter {

    private Context context;
    /**
     * Order here is the grid order, so a tile's index is its position on the dashboard.
     */
    private List<ItemObject> listItems;

    public GridAdapter(Context context, List<ItemObject> listItems) {
        this.context = context;
        this.listItems = listItems;
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int position) {
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so a click listener gets the same number as both its
        // position and id arguments.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell already holds both child views, so the layout is inflated only for a new
        // cell.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dashboard_item, parent, false);
        }
        // dashboard_item must contain tile_image and tile_title, or the finds below return null.
        ItemObject item = listItems.get(position);
        ((ImageView) convertView.findViewById(R.id.tile_image)).setImageResource(item.getImageId());
        ((TextView) convertView.findViewById(R.id.tile_title)).setText(item.getName());
        return convertView;
    }
}
