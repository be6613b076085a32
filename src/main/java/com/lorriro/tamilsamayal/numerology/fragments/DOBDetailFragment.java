/*
 * Shows the numerology message for a full date of birth passed in as a string. onCreate turns
 * slashes into hyphens. onCreateView then either shows an alert for an empty date, or loads ads,
 * fills the result and sets a back-key handler that returns to DOBFragment. The result depends on
 * two numbers: the day before the first hyphen, and the whole date with its hyphens removed. Each
 * is passed through ClAppHelper.reduceToSingleDigit, and the two are joined to look up a 'date'
 * row in tbl_numerology.
 */
package com.lorriro.tamilsamayal.numerology.fragments;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorriro.tamilsamayal.numerology.R;
import com.lorriro.tamilsamayal.numerology.db.DbHelper;
import com.lorriro.tamilsamayal.numerology.db.TamilSamayalContract;
import com.lorriro.tamilsamayal.numerology.helper.ClAppHelper;
import com.lorriro.tamilsamayal.numerology.utils.Config;

public class DOBDetailFragment extends AppBaseFragment {
    private static final String ARG_PARAM1 = "dob";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1Dob;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public DOBDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DOBDetailFragment.
     */
    public static DOBDetailFragment newInstance(String param1, String param2) {
        DOBDetailFragment fragment = new DOBDetailFragment();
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
            mParam1Dob = getArguments().getString(ARG_PARAM1);
            // Turns "12/05/1990" into "12-05-1990", so the parsing below only has to split on
            // hyphens. The date must begin with the day.
            mParam1Dob = mParam1Dob.replace("/", "-");
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dobdetail, container, false);
        // An empty date shows an alert and skips the ads, the lookup and the back handler, which
        // leaves the back key to the default handling.
        if (mParam1Dob.equalsIgnoreCase("")) {
            ClAppHelper.getInstance().ShowAlert(getActivity(), "Date of Birth is empty, Please go back and select DOB");
        } else {
            ClAppHelper.getInstance().loadBannerAd(view);
            ClAppHelper.getInstance().initPopupAd(getActivity());
            generateDOBBenefitResult(view);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_UP &&
                            keyCode == KeyEvent.KEYCODE_BACK) {
                        Fragment backFragment = DOBFragment.newInstance(null, null);
                        ClAppHelper.getInstance().showPopupAd(getActivity(), backFragment);
                        return true;
                    }
                    return false;
                }
            });
        }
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

    private void generateDOBBenefitResult(View view) {
        // The text before the first hyphen is taken as the day, for example "12" from
        // "12-05-1990". The date must contain at least one hyphen for this substring to work.
        String birthDay = mParam1Dob.substring(0, mParam1Dob.indexOf("-"));

        int d = Integer.parseInt(birthDay);
        int reducedValue1 = ClAppHelper.getInstance().reduceToSingleDigit(d);

        String birthDayWithoutHyphen = mParam1Dob.replace("-", "");

        // All the digits together, for example 12051990, which fits in an int. Its reduced value
        // becomes the second half of the lookup key.
        int d2 = Integer.parseInt(birthDayWithoutHyphen);
        int reducedValue2 = ClAppHelper.getInstance().reduceToSingleDigit(d2);

        TextView txtBirthDate = view.getRootView().findViewById(R.id.txtBirthDate);
        // The birth-date line shows the hyphenated form, not the original slashed one.
        txtBirthDate.setText(String.format(getResources().getString(R.string.txt_birth_date), mParam1Dob));

        DbHelper dbHelper = new DbHelper(view.getContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The two reduced values are joined by a space; for example, 3 and 8 give "3 8". This text
        // is matched against numeric_value among the rows whose category is 'date'.
        String numericValue = reducedValue1 + " " + reducedValue2;
        String whereCondition = "category" + "=" + "'date' AND " + "numeric_value" + "=" + "'" + numericValue + "'";
        Cursor c = db.query("tbl_numerology", TamilSamayalContract.Numerology.KEY_ARRAY, whereCondition, null, null,
                null, "_id ASC");
        c.moveToFirst();

        // Each row overwrites the same TextView, so the last match wins. With no match the result
        // text keeps its layout default.
        while (!c.isAfterLast()) {
            String msg = c.getString(c.getColumnIndexOrThrow("message"));
            TextView txtResult = view.getRootView().findViewById(R.id.txtResult);
            txtResult.setText(Config.fromHtml(msg));
            c.moveToNext();
        }
        // The cursor and the helper are closed after the loop, and nothing reads the cursor after
        // this.
        c.close();
        dbHelper.close();

    }
}
