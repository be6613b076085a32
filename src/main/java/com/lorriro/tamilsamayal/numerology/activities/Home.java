package com.lorriro.tamilsamayal.numerology.activities;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.lorriro.tamilsamayal.numerology.R;
import com.lorriro.tamilsamayal.numerology.fragments.AppBaseFragment;
import com.lorriro.tamilsamayal.numerology.fragments.HomeFragment;
import com.lorriro.tamilsamayal.numerology.helper.ClAppHelper;

/**
 * The launcher activity. Its toolbar is the action bar whose title the pages set, and every page
 * is a fragment swapped into content_frame, starting with the home grid.
 */
public class Home extends AppCompatActivity implements AppBaseFragment.OnFragmentInteractionListener {

    /**
     * True while the name field has focus.
     */
    public static boolean keyboardOpened = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getFragmentManager().beginTransaction()
                .replace(R.id.content_frame, HomeFragment.newInstance("", ""))
                .commit();
        ClAppHelper.getInstance().initPopupAd(this);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }
}
