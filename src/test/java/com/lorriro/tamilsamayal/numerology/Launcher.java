package com.lorriro.tamilsamayal.numerology;

import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;
import android.widget.TextView;

import com.lorriro.tamilsamayal.numerology.activities.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (mvn -q test -Dtest=Launcher): opens Home and prints its first
 * screen. Its name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        AppCompatActivity home = Robolectric.buildActivity(Home.class).setup().get();
        shadowOf(getMainLooper()).idle();
        System.out.println("Title: " + home.getSupportActionBar().getTitle());
        GridView grid = home.findViewById(R.id.iconGrid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView label = grid.getAdapter().getView(i, null, grid).findViewById(R.id.grid_item_title);
            System.out.println("Tile " + (i + 1) + ": " + label.getText());
        }
    }
}
