/*
 * Builds the home grid of calculator tiles and opens CalculatorActivity with the tapped tile's
 * position, while counting screen creations to pace interstitial ads. onCreate increments the
 * shared static dashboardAdvert counter, reports a screen view to the analytics tracker, sets the
 * toolbar logo and fills the grid from getListItemData. onResume then reads that counter to decide
 * whether to show the interstitial held by AdManager.
 */
package com.lansanex.completecalculatorapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.lansanex.completecalculatorapp.adapters.GridAdapter;
import com.lansanex.completecalculatorapp.adapters.ItemObject;

import java.util.ArrayList;
import java.util.List;

public class DashboardActivity extends AppCompatActivity {


    /**
     * Static, so it counts creations of this activity across all instances for the life of the
     * process, not per screen; nothing here resets it.
     */
    public static int dashboardAdvert = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);


        // Incremented before onResume runs, so the first creation gives 1 and the third gives 3,
        // the first value that passes the modulo check in onResume.
        dashboardAdvert++;

        //Setting the google analytics tracker
        Tracker t = ((AnalyticsApplication) getApplication()).getTracker(
                AnalyticsApplication.TrackerName.APP_TRACKER);
        // The reported screen name is the runtime class name, so renaming the class changes what
        // analytics records.
        t.setScreenName(getClass().getSimpleName());
        t.send(new HitBuilders.AppViewBuilder().build());

        // Setting the app initial logo
        Toolbar topToolBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(topToolBar);
        topToolBar.setLogo(R.drawable.logo);
        topToolBar.setLogoDescription(getResources().getString(R.string.logo_desc));


        GridView gridview = (GridView) findViewById(R.id.dashboard);
        List<ItemObject> gridContent = getListItemData();
        GridAdapter imageAdapter = new GridAdapter(this, gridContent);
        gridview.setAdapter(imageAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DashboardActivity.this, CalculatorActivity.class);
                // position is the index into getListItemData's list, so reordering or inserting
                // tiles there changes the value CalculatorActivity receives for a given label.
                intent.putExtra("NAVIGATION", position);
                startActivity(intent);
            }
        });
    }

    /**
     * Sixteen tiles in a fixed order, all with the same drawable; this order defines the
     * NAVIGATION index sent on click.
     */
    private List<ItemObject> getListItemData() {
        List<ItemObject> listViewItems = new ArrayList<ItemObject>();
        listViewItems.add(new ItemObject("Simple Calculator", R.drawable.one));
        listViewItems.add(new ItemObject("Scientific Calculator", R.drawable.one));
        listViewItems.add(new ItemObject("Unit Converter", R.drawable.one));
        listViewItems.add(new ItemObject("Percent Calculator", R.drawable.one));
        listViewItems.add(new ItemObject("Binary Calculator", R.drawable.one));
        listViewItems.add(new ItemObject("Statistics Calculator", R.drawable.one));
        listViewItems.add(new ItemObject("Math Calculator", R.drawable.one));
        listViewItems.add(new ItemObject("Tip Calculator", R.drawable.one));
        listViewItems.add(new ItemObject("Date Calculator", R.drawable.one));
        listViewItems.add(new ItemObject("Age Calculator", R.drawable.one));
        listViewItems.add(new ItemObject("Count Down Calculator", R.drawable.one));
        listViewItems.add(new ItemObject("Health Calculator", R.drawable.one));
        listViewItems.add(new ItemObject("Women Calculator", R.drawable.one));
        listViewItems.add(new ItemObject("Mental Calculator", R.drawable.one));
        listViewItems.add(new ItemObject("Financial Calculator", R.drawable.one));
        listViewItems.add(new ItemObject("More App", R.drawable.one));

        return listViewItems;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counter values 3, 6, 9 and so on show the ad, but only when it has already loaded.
        // Resuming without a new onCreate keeps the same count, so the same decision is made
        // again.
        if (dashboardAdvert % 3 == 0 &&
                AdManager.mInterstitialAd.isLoaded()) {
            AdManager.mInterstitialAd.show();
        }
    }
}
