/*
 * Lets the user pick a day of the month from 1 to 31 and shows the stored 'date_only' numerology
 * message for that day. onCreateView fills the spinner and connects the submit button to
 * generateDateBenefitResult. That method reduces the chosen day through
 * ClAppHelper.reduceToSingleDigit, builds a lookup key and reads tbl_numerology. The view also
 * loads a banner ad, prepares a popup ad, and sends the back key to showPopupAd with the home
 * screen. The host activity must implement OnFragmentInteractionListener.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorriro.tamilsamayal.numerology.R;
import com.lorriro.tamilsamayal.numerology.db.DbHelper;
import com.lorriro.tamilsamayal.numerology.db.TamilSamayalContract;
import com.lorriro.tamilsamayal.numerology.helper.ClAppHelper;
import com.lorriro.tamilsamayal.numerology.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class DateFragment extends AppBaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "NameFragment";

    private String mParam1CategoryId;

    private GridLayoutManager mLayoutManager;
    private ArrayList<ContentValues> recipeList;
    private TextView emptyView;
    private RecyclerView recyclerView;

    private OnFragmentInteractionListener mListener;

    public DateFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DateFragment.
     */
    public static DateFragment newInstance(String param1, String param2) {
        DateFragment fragment = new DateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Only the first argument is read; the second is stored by newInstance but not copied
            // here.
            mParam1CategoryId = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        setPageTitle(getResources().getString(R.string.txt_dob_benefit));
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_date_benefit, container, false);
        Button submitBtn = view.findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the clicked button rather than the root view, so the result method finds
                // its widgets through getRootView.
                generateDateBenefitResult(v);
            }
        });

        // Offers days 1 to 31 for every month alike, since the spinner has no link to a month.
        List<Integer> dateArray = new ArrayList<Integer>();
        for (int i = 1; i <= 31; i++) {
            dateArray.add(i);
        }

        Spinner dateSpinner = view.findViewById(R.id.dateSpinner);

        ArrayAdapter<Integer> dateAdapter = new ArrayAdapter<Integer>(view.getContext(),
                android.R.layout.simple_spinner_dropdown_item, dateArray);

        // The same platform layout serves as both the closed and the dropdown item view.
        dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        dateSpinner.setAdapter(dateAdapter);
        ClAppHelper.getInstance().loadBannerAd(view);
        ClAppHelper.getInstance().initPopupAd(getActivity());
        // The root view needs focus in touch mode to receive the back key handled below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of the back key is handled, and it targets the home screen.
                // Returning true stops the activity's default back action.
                if (event.getAction() == KeyEvent.ACTION_UP &&
                        keyCode == KeyEvent.KEYCODE_BACK) {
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

    private void generateDateBenefitResult(View view) {
        Spinner txtDay = view.getRootView().findViewById(R.id.dateSpinner);
        TextView txtBirthDate = view.getRootView().findViewById(R.id.txtBirthDate);
        // The selected item is an Integer from dateArray, so its text is a number such as "7". The
        // birth-date line is filled before the empty check, so it shows this text even when an
        // alert follows.
        String dateNumber = txtDay.getSelectedItem().toString().trim();
        txtBirthDate.setText(String.format(getResources().getString(R.string.txt_birth_date), dateNumber));

        if (dateNumber.equalsIgnoreCase("")) {
            ClAppHelper.getInstance().ShowAlert(getActivity(), "Please Select the Number");
        } else {
            int d = Integer.parseInt(dateNumber);
            int reducedValue1 = ClAppHelper.getInstance().reduceToSingleDigit(d);

            DbHelper dbHelper = new DbHelper(view.getContext());
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // The same reduced value is used for both halves of the key; if it is 3, the key is "3
            // 3". This key is matched as text against numeric_value among the rows whose category
            // is 'date_only'.
            String numericValue = reducedValue1 + " " + reducedValue1;
            String whereCondition = "category" + "=" + "'date_only' AND " + "numeric_value" + "=" + "'" + numericValue + "'";
            Cursor c = db.query("tbl_numerology", TamilSamayalContract.Numerology.KEY_ARRAY, whereCondition, null, null,
                    null, "_id ASC");
            c.moveToFirst();

            // Each row overwrites the same TextView, so the last match wins. With no match the
            // cursor is already after last, and the previous result text stays.
            while (!c.isAfterLast()) {
                String msg = c.getString(c.getColumnIndexOrThrow("message"));
                TextView txtResult = view.getRootView().findViewById(R.id.txtResult);
                txtResult.setText(Config.fromHtml(msg));
                c.moveToNext();
            }
            // The cursor and the helper are closed inside this branch, so the empty-input path
            // opens neither of them.
            c.close();
            dbHelper.close();
        }
    }
}
