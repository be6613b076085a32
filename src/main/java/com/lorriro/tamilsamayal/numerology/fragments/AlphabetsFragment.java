/*
 * Shows a grid of twenty-six letter images, A to Z, and opens the detail screen for the letter
 * that is tapped. getIcons builds the items for BasicGridAdapter. The click handler maps the
 * tapped position to a letter through Config.alphabetArray and then replaces the content frame
 * with AlphabetDetailFragment for that letter. The view loads a banner ad, and the back key passes
 * a new home screen to showPopupAd. The host activity must implement
 * OnFragmentInteractionListener.
 */
package com.lorriro.tamilsamayal.numerology.fragments;

import android.app.Fragment;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lorriro.tamilsamayal.numerology.GridItems;
import com.lorriro.tamilsamayal.numerology.R;
import com.lorriro.tamilsamayal.numerology.adapter.BasicGridAdapter;
import com.lorriro.tamilsamayal.numerology.helper.ClAppHelper;
import com.lorriro.tamilsamayal.numerology.utils.Config;

public class AlphabetsFragment extends AppBaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private GridLayoutManager mLayoutManager;
    private RecyclerView recyclerView;

    private OnFragmentInteractionListener mListener;
    private BasicGridAdapter adapter;
    private GridView alphabetView;

    public AlphabetsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AlphabetsFragment.
     */
    public static AlphabetsFragment newInstance(String param1, String param2) {
        AlphabetsFragment fragment = new AlphabetsFragment();
        Bundle args = new Bundle();
        // Both values go into the arguments so they survive when the framework re-creates the
        // fragment; either may be null, as in the calls from the detail screen.
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The title is fixed here, while the detail screen adds the chosen letter to it.
        setPageTitle(getResources().getString(R.string.txt_name_english_first_letter_benefit));
        View view = inflater.inflate(R.layout.fragment_alphabets, container, false);
        ClAppHelper.getInstance().loadBannerAd(view);
        alphabetView = view.findViewById(R.id.alphabetGrid);
        // The adapter gets a fresh array from getIcons on each onCreateView, so the order of the
        // cells is exactly the A to Z order built there.
        adapter = new BasicGridAdapter(view.getContext(), getIcons());
        alphabetView.setAdapter(adapter);
        alphabetView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The position indexes Config.alphabetArray directly, so that array must list
                // letters in the same order as getIcons. For example, tapping the third cell
                // (position 2) opens whatever letter sits at index 2, which matches drawable c
                // only if the array starts A, B, C.
                String alphabetLetter = Config.alphabetArray[position];
                AlphabetDetailFragment alphabetsDetailFragment = AlphabetDetailFragment.newInstance(alphabetLetter);
                android.app.FragmentManager fragmentManager = getFragmentManager();
                // Replaces the current screen without adding a back-stack entry, so returning is
                // done by the detail screen's own back-key handler and not by the fragment
                // manager.
                fragmentManager.beginTransaction().replace(R.id.content_frame, alphabetsDetailFragment).commit();
            }
        });
        // The root view needs focus in touch mode to receive the back key handled below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of the back key is handled, and it always targets the home
                // screen. Returning true stops the activity's default back action.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    Fragment backFragment = HomeFragment.newInstance(null, null);
                    ClAppHelper.getInstance().showPopupAd(getActivity(), backFragment);
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching throws unless the host implements the listener, so every host of this screen
        // must provide onFragmentInteraction.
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
     * Builds one grid item per letter image, with both text fields empty, so the cells carry only
     * images. The A to Z order of the array is what click positions rely on.
     */
    public GridItems[] getIcons() {
        GridItems A = new GridItems(R.drawable.a, "", "");
        GridItems B = new GridItems(R.drawable.b, "", "");
        GridItems C = new GridItems(R.drawable.c, "", "");
        GridItems D = new GridItems(R.drawable.d, "", "");
        GridItems E = new GridItems(R.drawable.e, "", "");
        GridItems F = new GridItems(R.drawable.f, "", "");
        GridItems G = new GridItems(R.drawable.g, "", "");
        GridItems H = new GridItems(R.drawable.h, "", "");
        GridItems I = new GridItems(R.drawable.i, "", "");
        GridItems J = new GridItems(R.drawable.j, "", "");
        GridItems K = new GridItems(R.drawable.k, "", "");
        GridItems L = new GridItems(R.drawable.l, "", "");
        GridItems M = new GridItems(R.drawable.m, "", "");
        GridItems N = new GridItems(R.drawable.n, "", "");
        GridItems O = new GridItems(R.drawable.o, "", "");
        GridItems P = new GridItems(R.drawable.p, "", "");
        GridItems Q = new GridItems(R.drawable.q, "", "");
        GridItems r = new GridItems(R.drawable.r, "", "");
        GridItems S = new GridItems(R.drawable.s, "", "");
        GridItems T = new GridItems(R.drawable.t, "", "");
        GridItems U = new GridItems(R.drawable.u, "", "");
        GridItems V = new GridItems(R.drawable.v, "", "");
        GridItems W = new GridItems(R.drawable.w, "", "");
        GridItems X = new GridItems(R.drawable.x, "", "");
        GridItems Y = new GridItems(R.drawable.y, "", "");
        GridItems Z = new GridItems(R.drawable.z, "", "");

        // The array has twenty-six entries; the trailing comma adds no element.
        GridItems[] icons = {A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, r, S, T, U, V, W, X, Y, Z,};
        return icons;
    }
}
