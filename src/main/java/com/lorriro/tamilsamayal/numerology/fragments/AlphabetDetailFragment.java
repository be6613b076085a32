/*
 * Shows the stored description for one English first letter, or for the special "number_health"
 * key, loaded from the tbl_alphabets table. newInstance puts the key in the arguments and onCreate
 * copies it into mParam1Letter. onCreateView then uses that key to choose the page title, the
 * heading or letter image, the database row and the screen the back key returns to. The view also
 * loads a banner ad and prepares a popup ad, and the back key passes the screen to return to over
 * to showPopupAd. The host activity must implement OnFragmentInteractionListener, or attaching
 * throws.
 */
package com.lorriro.tamilsamayal.numerology.fragments;

import android.app.Fragment;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorriro.tamilsamayal.numerology.R;
import com.lorriro.tamilsamayal.numerology.db.DbHelper;
import com.lorriro.tamilsamayal.numerology.db.TamilSamayalContract;
import com.lorriro.tamilsamayal.numerology.helper.ClAppHelper;
import com.lorriro.tamilsamayal.numerology.utils.Config;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AlphabetDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AlphabetDetailFragment extends AppBaseFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "letter";

    /**
     * Holds a letter such as "A", or "number_health". It is set only from the arguments, so the
     * fragment must be created through newInstance before onCreateView reads it.
     */
    private String mParam1Letter;
    private ArrayList<ContentValues> recipeList;
    private GridLayoutManager mLayoutManager;
    private TextView emptyView;
    private RecyclerView recyclerView;

    private OnFragmentInteractionListener mListener;

    public AlphabetDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment AlphabetDetailFragment.
     */
    public static AlphabetDetailFragment newInstance(String param1) {
        AlphabetDetailFragment fragment = new AlphabetDetailFragment();
        Bundle args = new Bundle();
        // The key goes into the arguments rather than a field so that it survives when the
        // framework re-creates the fragment through the empty constructor.
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1Letter = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The key is compared without regard to case, so "Number_Health" also gets the health
        // title. Any other value is treated as a letter and appended to the title, giving for
        // example "... - A".
        if (mParam1Letter.equalsIgnoreCase("number_health")) {
            setPageTitle(getResources().getString(R.string.txt_number_health));
        } else {
            setPageTitle(getResources().getString(R.string.txt_name_english_first_letter_benefit) + " - " + mParam1Letter);
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_alphabet_detail, container, false);
        ClAppHelper.getInstance().loadBannerAd(view);
        ClAppHelper.getInstance().initPopupAd(getActivity());
        // Reads the tbl_alphabets rows whose name equals the key, passed as a bound selection
        // argument and ordered by _id. The cursor and the helper are both closed once the text has
        // been set.
        DbHelper dbHelper = new DbHelper(view.getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String whereCondition = "name" + " = ?";
        Cursor c = db.query("tbl_alphabets", TamilSamayalContract.Alphabets.KEY_ARRAY, whereCondition, new String[]{mParam1Letter}, null,
                null, "_id ASC");
        c.moveToFirst();

        TextView headingText = view.getRootView().findViewById(R.id.txtAlphabetHeading);
        ImageView alphabetImage = view.getRootView().findViewById(R.id.alphabetImage);

        if (!mParam1Letter.equalsIgnoreCase("number_health")) {
            // Uses the drawable named by the lowercased letter, so "A" maps to drawable a. For
            // letters the heading text is set but hidden, so only the image shows. For health the
            // image is hidden and the heading shows instead.
            alphabetImage.setImageResource(getResources().getIdentifier(mParam1Letter.toLowerCase(), "drawable", getActivity().getPackageName()));
            headingText.setText(mParam1Letter);
            headingText.setVisibility(View.GONE);
        } else {
            headingText.setText(getResources().getString(R.string.txt_number_health));
            alphabetImage.setVisibility(View.GONE);
        }

        // Each row overwrites the same TextView, so only the last matching description stays
        // visible. With no match the cursor is already after last, the loop does not run, and the
        // detail text keeps its layout default.
        while (!c.isAfterLast()) {
            String msg = c.getString(c.getColumnIndexOrThrow("description"));
            TextView txtAlphabetDetail = view.getRootView().findViewById(R.id.txtAlphabetDetail);
            txtAlphabetDetail.setText(Config.fromHtml(msg));
            c.moveToNext();
        }
        c.close();
        dbHelper.close();
        // The root view needs focus in touch mode to receive the key events handled below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of the back key is handled. Returning true consumes it, so the
                // activity's own back handling does not also run. A letter goes back to the letter
                // grid, while health goes back to the home screen.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    Fragment backFragment;
                    if (!mParam1Letter.equalsIgnoreCase("number_health")) {
                        backFragment = AlphabetsFragment.newInstance(null, null);
                    } else {
                        backFragment = HomeFragment.newInstance(null, null);
                    }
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
        // Fails at attach time when the host does not implement the listener, so a wrong host
        // shows up at once rather than later in onButtonPressed.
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
        // Drops the activity reference so it is not held after detach.
        mListener = null;
    }

}
