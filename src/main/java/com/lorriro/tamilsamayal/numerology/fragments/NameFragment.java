package com.lorriro.tamilsamayal.numerology.fragments;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorriro.tamilsamayal.numerology.R;
import com.lorriro.tamilsamayal.numerology.activities.Home;
import com.lorriro.tamilsamayal.numerology.db.DbHelper;
import com.lorriro.tamilsamayal.numerology.db.TamilSamayalContract;
import com.lorriro.tamilsamayal.numerology.helper.ClAppHelper;
import com.lorriro.tamilsamayal.numerology.utils.Config;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link AppBaseFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link NameFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NameFragment extends AppBaseFragment {
    private static final String TAG = "NameFragment";
    private AppBaseFragment.OnFragmentInteractionListener mListener;
    private ProgressDialog pDialog;
    private RecyclerView recyclerView;
    private GridLayoutManager mLayoutManager;
    private TextView emptyView;
    private ArrayList<ContentValues> channelList;
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "PARAM1";
    private static final String ARG_PARAM2 = "PARAM2";

    private String mParam1CategoryId;
    private String mParam2LanguageId;

    public NameFragment() {
        // Required empty public constructor
    }

    public static NameFragment newInstance(String param1, String param2) {
        NameFragment fragment = new NameFragment();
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
            mParam1CategoryId = getArguments().getString(ARG_PARAM1);
            mParam2LanguageId = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setPageTitle(getResources().getString(R.string.title_fragment_name));
        View v = inflater.inflate(R.layout.fragment_name_benefit, container, false);
        Button loadData = v.findViewById(R.id.submitBtn);
        loadData.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                generateNameBenefitResult(arg0);
            }
        });

        EditText editText = v.findViewById(R.id.editTxtName);
        editText.requestFocus();
        editText.setFocusableInTouchMode(true);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The field's focus is mirrored into a flag shared with the Home activity.
                    Home.keyboardOpened = true;
                } else {
                    Home.keyboardOpened = false;
                }
            }
        });

        //Setup AdMob
        ClAppHelper.getInstance().loadBannerAd(v);
        // The interstitial is created and loaded here. The back-key handler below calls
        // showPopupAd, which reads that interstitial without a null check.
        ClAppHelper.getInstance().initPopupAd(getActivity());
        // The root view takes focus last, after the name field, so its key listener receives the
        // back key.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        // Back key returns to the home page, possibly after an interstitial ad
        v.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                Boolean result = false;
                // Only the key-up of BACK is handled and consumed. The key-down still returns
                // false and passes through.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
                {
                    Fragment backFragment = HomeFragment.newInstance(null, null);

                    // This goes back to the home page, either at once when no interstitial is
                    // loaded, or after the user closes the ad.
                    ClAppHelper.getInstance().showPopupAd(getActivity(), backFragment);
                    result = true;
                }
                return result;
            }
        } );



        return v;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AppBaseFragment.OnFragmentInteractionListener) {
            mListener = (AppBaseFragment.OnFragmentInteractionListener) context;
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
     * Computes the number of the given name and shows the matching result text
     */
    private void generateNameBenefitResult(View v){
        String givenName;
        int sumNum=0;
        // v is the submit button, so the name field and the result view are looked up from the
        // root view.
        EditText txtUserDetails = v.getRootView().findViewById(R.id.editTxtName);
        givenName = txtUserDetails.getText().toString().trim();

        // The input is trimmed first, so a name made only of spaces counts as empty and only shows
        // the alert.
        if(givenName.equalsIgnoreCase("")){
            //Data not provided
            ClAppHelper.getInstance().ShowAlert(getActivity(), "Please Enter the name");
        }
        else{
            //Data Provided
            char letter[] = givenName.toLowerCase().toCharArray();
            //Generate the math
            for (char c: letter){
                Log.e(TAG, String.valueOf(c));
                // The name is lower-cased because getNumberForLetter only maps lower-case a–z.
                // Spaces, digits and non-Latin letters add 0. Example: "Ravi" gives r 2 + a 1
                // + v 6 + i 1 = 10.
                sumNum+=ClAppHelper.getInstance().getNumberForLetter(c);
            }

            //Load the data from database
            DbHelper dbHelper = new DbHelper(v.getContext());
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // The raw sum is matched as it is, without reducing it to one digit. "Ravi" therefore
            // looks for numeric_value '10' in the 'name' category.
            String where="category='name' AND numeric_value='"+sumNum+"'";
            Cursor cursor =  db.query(
                    "tbl_numerology",  // The table to query
                    TamilSamayalContract.Numerology.KEY_ARRAY,    // The array of columns to return
                    where ,           // The columns for the WHERE clause
                    null, // The values for the WHERE clause
                    null,                     // don't group the rows
                    null,                     // don't filter by row groups
                    "_id ASC"                 // The sort order
            );
            // When no row matches, the loop body never runs. The previous result text and the
            // keyboard are left as they were.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // If several rows match, each one overwrites the result text in _id order, so the
                // last row is the one shown.
                String message = cursor.getString(cursor.getColumnIndexOrThrow("message"));
                TextView txtResult = v.getRootView().findViewById(R.id.txtResult);
                txtResult.setText(Config.fromHtml(message));
                //Once data is shown hide the keyboard
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                cursor.moveToNext();
            }
            cursor.close();
            dbHelper.close();
        }
    }

}
