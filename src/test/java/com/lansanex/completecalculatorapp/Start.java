/*
 * Launches the dashboard the way the app starts, prints each tile's index and name, and saves a
 * picture of the screen to target/dashboard.png. Native graphics mode is what lets drawing onto
 * the Bitmap produce real pixels.
 */
package com.lansanex.completecalculatorapp;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;

import com.lansanex.completecalculatorapp.adapters.ItemObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts the app in Robolectric: launches the dashboard, prints its tiles, saves target/dashboard.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // visible() attaches the window so the decor view is laid out. A zero width or height
        // would make createBitmap throw.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().visible().get();
        GridView grid = dashboard.findViewById(R.id.dashboard);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Indices follow the grid adapter's order.
            System.out.println(i + " " + ((ItemObject) grid.getAdapter().getItem(i)).getName());
        }
        View root = dashboard.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws. PNG is lossless, so
        // the quality of 100 is ignored.
        try (FileOutputStream out = new FileOutputStream("target/dashboard.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
