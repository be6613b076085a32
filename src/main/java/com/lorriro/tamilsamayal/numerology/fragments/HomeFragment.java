/*
 * Shows the app's home screen as a grid of ten tiles and sends each tap either to a feature screen
 * or to a helper action. onCreateView inflates the layout, loads the banner ad, fills the grid
 * from getIcons and installs a click listener that reads a string key off the tapped cell. The six
 * feature keys each build a fragment that replaces whatever is in content_frame, while the other
 * four call ClAppHelper and leave the current screen in place. The host context must implement
 * OnFragmentInteractionListener, or attaching fails.
 */
package com.lorriro.tamilsamayal.numerology.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lorriro.tamilsamayal.numerology.GridItems;
import com.lorriro.tamilsamayal.numerology.R;
import com.lorriro.tamilsamayal.numerology.adapter.BasicGridAdapter;
import com.lorriro.tamilsamayal.numerology.helper.ClAppHelper;

/**
 * The Home page / Fragment contains all the features
 */
public class HomeFragment extends AppBaseFragment {

    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    /**
     * Set in onAttach to the host context and cleared in onDetach, so it is non-null only while
     * the fragment is attached.
     */
    private OnFragmentInteractionListener mListener;
    private BasicGridAdapter adapter;
    private GridView iconGridView;

    /**
     * The framework recreates fragments through this no-argument constructor, which is why
     * arguments travel in the Bundle set by newInstance.
     */
    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        // The framework restores the argument Bundle along with the fragment; null values are
        // allowed, since NameFragment passes null for both, and onCreate then reads null back.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the plain constructor, and both
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setPageTitle(getResources().getString(R.string.app_name));
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_home, container, false);

        //Setup AdMob
        ClAppHelper.getInstance().loadBannerAd(v);

        iconGridView = v.findViewById(R.id.iconGrid);

        adapter = new BasicGridAdapter(v.getContext(), getIcons());
        iconGridView.setAdapter(adapter);
        //On click function
        iconGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The view parameter here is the tapped grid cell and shadows the inflated root v; its
            // tag must be the adapter's ViewHolder, or the cast fails.
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Fragment fragment = null;
                BasicGridAdapter.ViewHolder viewHolder = (BasicGridAdapter.ViewHolder) v.getTag();

                // The case keys are the strings given as the third GridItems argument in getIcons,
                // so renaming one means renaming the other; an unmatched key falls to default and
                // the tap does nothing.
                switch(viewHolder.imgView.getTag().toString()){
                    case "name_benefit":
                        fragment = NameFragment.newInstance("","");
                        break;
                    case "date_benefit":
                        fragment = DateFragment.newInstance("","");
                        break;
                    case "first_letter_benefit":
                        fragment = AlphabetsFragment.newInstance("","");
                        break;
                    case "english_letter_number_benefit":
                        fragment = LetterNumberFragment.newInstance("","");
                        break;
                    case "number_health_benefit":
                        fragment = AlphabetDetailFragment.newInstance("number_health");
                        break;
                    case "lucky_name_benefit":
                        fragment = DOBFragment.newInstance("","");
                        break;
                    // The four helper actions start another activity or a chooser and leave
                    // fragment null, so no transaction follows.
                    case "share":
                        ClAppHelper.getInstance().ShareApp(getActivity());
                        break;
                    case "about":
                        ClAppHelper.getInstance().OpenAboutUs(getActivity());
                        break;
                    case "rate":
                        ClAppHelper.getInstance().RateApp(getActivity());
                        break;
                    case "more_apps":
                        ClAppHelper.getInstance().ShowMoreApps(getActivity());
                        break;
                    default:
                        break;
                }
                // Insert the fragment by replacing any existing fragment
                if (fragment != null) {
                    // The new fragment takes content_frame without being added to the back stack;
                    // NameFragment's back key returns by building a fresh HomeFragment.
                    FragmentManager fragmentManager = getFragmentManager();
                    fragmentManager.beginTransaction()
                            .replace(R.id.content_frame, fragment)
                            .commit();
                }

            }
        });

        return v;
    }

    public void onButtonPressed(Uri uri) {
        // Does nothing while detached, because onDetach clears mListener.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time when the host lacks the interface, rather than later on first use.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This method is to populate the Menu Grid
     */
    public GridItems[] getIcons(){
        // Each tile pairs a drawable, a localized label and the routing key matched in
        // onItemClick; getResources() needs the fragment to be attached.
        GridItems name_number = new GridItems(R.drawable.ic_numbers, getResources().getString(R.string.txt_name_benefit),"name_benefit");
        GridItems birth_number = new GridItems(R.drawable.ic_calendar, getResources().getString(R.string.txt_dob_benefit), "date_benefit");
        GridItems first_letter = new GridItems(R.drawable.ic_english_first, getResources().getString(R.string.txt_name_english_first_letter_benefit), "first_letter_benefit");
        GridItems english_letter = new GridItems(R.drawable.ic_english_letters, getResources().getString(R.string.txt_english_letter_number), "english_letter_number_benefit");
        GridItems number_health = new GridItems(R.drawable.ic_number_health, getResources().getString(R.string.txt_number_health), "number_health_benefit");
        GridItems lucky_name = new GridItems(R.drawable.ic_lucky_name, getResources().getString(R.string.txt_change_numerology_name), "lucky_name_benefit");

        GridItems share = new GridItems(R.drawable.ic_share, getResources().getString(R.string.share), "share");
        GridItems about = new GridItems(R.drawable.ic_about, getResources().getString(R.string.about), "about");
        GridItems rate_review = new GridItems(R.drawable.ic_rateit, getResources().getString(R.string.rateus), "rate");
        GridItems moreapps = new GridItems(R.drawable.ic_moreapps, getResources().getString(R.string.more_apps), "more_apps");


        // Six feature tiles come first and the four app actions last; a new tile needs an entry
        // here and a matching case in onItemClick.
        GridItems[] icons={name_number,birth_number,first_letter,english_letter,number_health,lucky_name,share,about,rate_review,moreapps};

        return icons;
    }

}
