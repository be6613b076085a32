/*
 * Shared base for the app's screens: declares the listener interface that host activities
 * implement, and sets page titles on the support action bar.
 */
package com.lorriro.tamilsamayal.numerology.fragments;

import android.app.Fragment;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

public abstract class AppBaseFragment extends Fragment {
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public ActionBar getActionBar() {
        // Assumes the host is an AppCompatActivity; any other host makes this cast throw.
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    public void setPageTitle(String title) {
        getActionBar().setTitle(title);
    }
}
