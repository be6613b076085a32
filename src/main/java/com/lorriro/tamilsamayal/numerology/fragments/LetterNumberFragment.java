/*
 * Builds a reference grid that pairs each letter of Config.alphabetArray with its image and with
 * the number ClAppHelper.getNumberForLetter gives it. onCreateView sets the title, sets up the
 * ads, fills the GridView from getIcons and takes focus. That focus lets BACK be caught and routed
 * to HomeFragment through ClAppHelper.showPopupAd. getIcons reads the resources and the activity,
 * so it works only while the fragment is attached. Attaching to a host that is not an
 * OnFragmentInteractionListener throws.
 */
package com.lorriro.tamilsamayal.numerology.fragments;

import android.app.Fragment;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.lorriro.tamilsamayal.numerology.GridItems;
import com.lorriro.tamilsamayal.numerology.R;
import com.lorriro.tamilsamayal.numerology.adapter.BasicGridAdapter;
import com.lorriro.tamilsamayal.numerology.helper.ClAppHelper;
import com.lorriro.tamilsamayal.numerology.utils.Config;

/**
 * Grid of the 26 letters, each labelled with the number it counts for in a name.
 */
public class LetterNumberFragment extends AppBaseFragment {

    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    /**
     * The adapter and the grid are replaced on every onCreateView, so a recreated view gets a
     * freshly built adapter.
     */
    private BasicGridAdapter adapter;
    private GridView letterNumberView;

    public LetterNumberFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LetterNumberFragment.
     */
    public static LetterNumberFragment newInstance(String param1, String param2) {
        // Values are kept in the arguments bundle, which survives the framework recreating the
        // fragment through its empty constructor.
        LetterNumberFragment fragment = new LetterNumberFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        setPageTitle(getResources().getString(R.string.txt_english_letter_number));
        View view = inflater.inflate(R.layout.fragment_letter_number, container, false);
        // The banner and pop-up ad are prepared each time the view is built.
        ClAppHelper.getInstance().loadBannerAd(view);
        ClAppHelper.getInstance().initPopupAd(getActivity());
        letterNumberView = view.findViewById(R.id.letterNumberGrid);
        // getIcons runs during view creation, when getActivity and getResources are available for
        // the drawable lookups.
        adapter = new BasicGridAdapter(view.getContext(), getIcons());
        letterNumberView.setAdapter(adapter);
        // The root view needs focus so its key listener receives BACK.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP of BACK is consumed; the press and every other key return false
                // and pass on.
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

    /**
     * Passes the Uri to the host, or does nothing while detached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Home implements the interface; any other host makes attaching throw a RuntimeException
        // naming it.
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
     * One item per letter of Config.alphabetArray: the letter's image and a label such as "A = 1",
     * the value getNumberForLetter adds for it in a name.
     */
    public GridItems[] getIcons() {
        // The array is sized from alphabetArray, so the grid has one cell per entry: 26, from A to
        // Z.
        GridItems[] icons = new GridItems[Config.alphabetArray.length];
        for (int i = 0; i < icons.length; i++) {
            // Lower-casing matters for both lookups. Drawables are looked up by the lower-case
            // name, and getNumberForLetter counts only lower-case letters. So "F" must become 'f'
            // to score 8, which labels the cell "F = 8" rather than "F = 0".
            String letter = Config.alphabetArray[i].toLowerCase();
            // getIdentifier returns 0 when the package has no drawable of that name.
            int image = getResources().getIdentifier(letter, "drawable", getActivity().getPackageName());
            int number = ClAppHelper.getInstance().getNumberForLetter(letter.charAt(0));
            // The label keeps the capital from alphabetArray; only the lookups use the lower-case
            // form.
            icons[i] = new GridItems(image, Config.alphabetArray[i] + " = " + number, "");
        }
        return icons;
    }
}
