/*
 * Shows a date-of-birth field that opens a date picker when tapped, and a submit button that
 * passes the field's text to DOBDetailFragment through ClAppHelper.showPopupAd. The picker writes
 * the chosen date straight into the field as day-month-year. Submit reads only that text, so the
 * field is the only state the two listeners share. BACK is caught on the root view and leads to
 * HomeFragment, again through showPopupAd. The fragment must be attached to a context that
 * implements OnFragmentInteractionListener, or onAttach throws.
 */
package com.lorriro.tamilsamayal.numerology.fragments;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lorriro.tamilsamayal.numerology.R;
import com.lorriro.tamilsamayal.numerology.helper.ClAppHelper;

import java.util.Calendar;
import java.util.Locale;

/**
 * Lets the user pick a full date of birth and opens DOBDetailFragment with it.
 */
public class DOBFragment extends AppBaseFragment {

    /**
     * Bundle keys under which newInstance stores its two values and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * The hosting activity as a listener. onAttach sets it and onDetach clears it, so it is null
     * whenever the fragment is detached.
     */
    private OnFragmentInteractionListener mListener;

    public DOBFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DOBFragment.
     */
    public static DOBFragment newInstance(String param1, String param2) {
        // The values go into the arguments bundle rather than into fields. The framework recreates
        // fragments through the empty constructor and keeps only their arguments.
        DOBFragment fragment = new DOBFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the plain constructor has no arguments, and then both fields stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setPageTitle(getResources().getString(R.string.txt_change_numerology_name));
        View view = inflater.inflate(R.layout.fragment_dob, container, false);
        final TextView txtDob = view.findViewById(R.id.txtDob);
        txtDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar today = Calendar.getInstance();
                // The picker opens on today's date every time, not on a date already in the field.
                // Its month is zero-based, which is why the listener adds 1: picking 5 December
                // 1990 gives month 11 and the text 05-12-1990. The %02d and %04d formats pad short
                // parts, and Locale.US keeps the digits ASCII whatever the device locale.
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                        // Day first, as DOBDetailFragment reads it: the day before the first '-'.
                        txtDob.setText(String.format(Locale.US, "%02d-%02d-%04d", dayOfMonth, month + 1, year));
                    }
                }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        Button submitBtn = view.findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty date goes on as it is: DOBDetailFragment shows its own alert for it.
                Fragment detailFragment = DOBDetailFragment.newInstance(txtDob.getText().toString(), "");
                // The detail page is handed to ClAppHelper rather than shown here. The tests find
                // DOBDetailFragment in content_frame once the main looper has run, and BACK from
                // it returns to this page.
                ClAppHelper.getInstance().showPopupAd(getActivity(), detailFragment, false);
            }
        });
        // Both ads are set up on every view creation, so coming back to this page prepares them
        // again.
        ClAppHelper.getInstance().loadBannerAd(view);
        ClAppHelper.getInstance().initPopupAd(getActivity());
        // The root view needs focus so its key listener receives BACK.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release is consumed; the press returns false and passes on.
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
     * Forwards to the host's onFragmentInteraction and does nothing while the fragment is
     * detached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Home implements the interface, so attaching there succeeds. Any other host fails at once
        // with a RuntimeException that names it.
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
}
