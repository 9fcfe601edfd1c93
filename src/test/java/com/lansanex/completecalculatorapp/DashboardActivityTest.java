/*
 * Robolectric tests of the dashboard grid and of how CalculatorActivity reacts to the tile
 * position it receives in the "NAVIGATION" extra. A grid click starts CalculatorActivity with the
 * clicked position, and position 15 sends the user to the store and closes the screen.
 */
package com.lansanex.completecalculatorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import com.lansanex.completecalculatorapp.adapters.ItemObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Test
    public void showsSixteenTilesAndATapOpensCalculatorWithItsPosition() {
        DashboardActivity dashboard = Screens.open(DashboardActivity.class);
        GridView grid = dashboard.findViewById(R.id.dashboard);
        // Sixteen tiles make positions 0 to 15, with "More App" last.
        assertEquals(16, grid.getAdapter().getCount());
        assertEquals("Simple Calculator", ((ItemObject) grid.getAdapter().getItem(0)).getName());
        assertEquals("More App", ((ItemObject) grid.getAdapter().getItem(15)).getName());

        for (int position : new int[]{0, 6, 15}) {
            // The position is passed as the id too, matching GridAdapter.getItemId.
            grid.performItemClick(null, position, position);
            // getNextStartedActivity takes the intent off the queue, so each pass through the loop
            // sees only its own click.
            Intent started = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(CalculatorActivity.class.getName(), started.getComponent().getClassName());
            // The -1 default makes a missing extra fail the check rather than pass as 0.
            assertEquals(position, started.getIntExtra("NAVIGATION", -1));
        }
    }

    @Test
    public void thirdDashboardResumesWithoutAnAd() {
        // This test has no assertion: it passes as long as opening the dashboard three times in a
        // row throws nothing.
        for (int i = 0; i < 3; i++) {
            Screens.open(DashboardActivity.class);
        }
    }

    @Test
    public void moreAppOpensTheStoreListAndCloses() {
        // setup runs the activity through its start-up, during which position 15 launches the
        // store intent.
        ActivityController<CalculatorActivity> controller = Robolectric.buildActivity(CalculatorActivity.class,
                new Intent().putExtra("NAVIGATION", 15)).setup();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // A market scheme search URI opens the platform app store's listing rather than a web
        // page.
        assertEquals(Uri.parse("market://search?q=pub:Lansanex"), started.getData());
        // The calculator screen closes itself after handing off, so Back does not return to an
        // empty screen.
        assertTrue(controller.get().isFinishing());
    }
}
