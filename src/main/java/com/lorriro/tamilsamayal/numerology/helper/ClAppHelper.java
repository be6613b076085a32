/*
 * Gathers app-wide helpers that screens call through one shared instance: banner and interstitial
 * ads, fragment navigation behind an interstitial, share, rate and more-apps intents, an about
 * screen, a simple alert, and the letter-to-number arithmetic used by the numerology screens. The
 * interstitial is state shared across calls: initPopupAd creates it and starts loading it, and the
 * showPopupAd overloads consume it. Closing a shown ad loads a fresh one before navigation goes
 * on. Store, share and about intents carry FLAG_ACTIVITY_NEW_TASK so any Context can start them.
 */
package com.lorriro.tamilsamayal.numerology.helper;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.lorriro.tamilsamayal.numerology.R;
import com.lorriro.tamilsamayal.numerology.activities.About;
import com.lorriro.tamilsamayal.numerology.utils.Config;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class contains all the utility functions to connect with Admob, Share app, rate the application,
 * show other Google play applications and other dialog box
 */
public class ClAppHelper {

    private String TAG = ClAppHelper.class.getSimpleName();
    /**
     * Created lazily by getInstance and reused afterwards, so every caller shares the same
     * interstitial field.
     */
    private static ClAppHelper instance=null;
    ConnectivityManager connectivityManager;
    NetworkInfo wifiInfo, mobileInfo;
    boolean connected = false;
    ArrayList<HashMap<String, String>> dataList;
    /**
     * Null until initPopupAd runs, and the showPopupAd overloads dereference it, so a screen must
     * call initPopupAd before navigating through an ad, as NameFragment does in onCreateView.
     */
    public InterstitialAd interstitial;

    /**
     * Returns an instance of ClAppHelper
     */
    public static ClAppHelper getInstance()
    {
        if (instance != null)
            return instance;
        else
        {
            instance = new ClAppHelper();
            return instance;
        }
    }

    /**
     * Initiate Google Admob
     */
    public void loadBannerAd(final View v){
        // The inflated layout must contain a view with id adView; the request also registers the
        // device id from the test_device_id string resource.
        final AdView adViewFinal=v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(v.getResources().getString(R.string.test_device_id))
                .build();
        // The banner stays hidden until a load succeeds and is hidden again on failure, so a
        // failed request takes no space in the layout.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {

                adViewFinal.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adViewFinal.setVisibility(View.GONE);
            }
        };
        adViewFinal.setAdListener(adListener);
        // The listener and the hidden state are set before loadAd, so nothing shows while the
        // request is pending.
        adViewFinal.setVisibility(View.GONE);
        adViewFinal.loadAd(adRequest);
    }


    public void initPopupAd(final Activity hostActivity) {
        // Each call replaces the previous interstitial with a new one and starts loading it; a
        // show attempt before loading finishes falls back to navigating straight away.
        interstitial = new InterstitialAd(hostActivity);
        interstitial.setAdUnitId(hostActivity.getResources().getString(R.string.interstitial_ad_id));
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(hostActivity.getResources().getString(R.string.test_device_id))
                .build();
        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);
    }



    public void showPopupAd(){
        // Shows nothing if the ad has not finished loading.
        if(interstitial.isLoaded()){
            interstitial.show();
        }
    }

    public void showPopupAd(final Activity hostActivity,Fragment newFragment){
        // When an ad is ready, navigation waits until the user closes it; otherwise the fragment
        // is swapped in at once.
        if(interstitial.isLoaded()){
            interstitial.show();
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }
                // On close, loading of a new interstitial starts first, because a shown
                // interstitial cannot be shown again, and only then does the target fragment
                // replace content_frame.
                @Override
                public void onAdClosed() {
                    // Proceed to the next level.
                    ClAppHelper.getInstance().initPopupAd(hostActivity);
                    FragmentTransaction tx = hostActivity.getFragmentManager().beginTransaction();
                    tx.replace(R.id.content_frame, newFragment);
                    tx.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
                    // commitAllowingStateLoss lets the swap go through even after the activity has
                    // saved its state.
                    tx.commitAllowingStateLoss();

                }
            });
        } else{
            FragmentTransaction tx = hostActivity.getFragmentManager().beginTransaction();
            tx.replace(R.id.content_frame, newFragment);
            tx.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
            tx.commitAllowingStateLoss();
        }
    }

    public void showPopupAd(final Activity hostActivity,Fragment newFragment,Boolean showAd){
        // Comparing the Boolean to true unboxes it, so showAd must not be null; false skips the ad
        // and navigates directly.
        if(showAd == true){
            getInstance().showPopupAd(hostActivity,newFragment);
        }else{
            FragmentTransaction tx = hostActivity.getFragmentManager().beginTransaction();
            tx.replace(R.id.content_frame, newFragment);
            tx.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
            tx.commitAllowingStateLoss();
        }
    }


    /**
     * This will share the application to any social media
     * @param context
     */
    public void ShareApp(Context context)
    {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = context.getResources().getString(R.string.share_text);
        String appName = context.getResources().getString(R.string.app_name);
        // The store details address is built from getPackageName(), so it follows the installed
        // package id.
        String playstoreURL=String.format("https://play.google.com/store/apps/details?id=%s", context.getPackageName());
        // share_text must hold three format slots, filled with the app name and then the store
        // address twice.
        shareBody= String.format(shareBody, appName, playstoreURL, playstoreURL);
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.share_subject_text));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent chooser = Intent.createChooser(sharingIntent, "Share via");
        // The flag is set on the chooser as well, since the chooser is the intent actually
        // started.
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * This will share the current content to social media
     * @param context
     * @param shareText
     */
    public void ShareAppItem(Context context,String shareText)
    {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = context.getResources().getString(R.string.share_text);
        String playstoreURL=String.format("https://play.google.com/store/apps/details?id=%s", context.getPackageName());
        // Builds the same message as ShareApp, with the caller's text in the first slot in place
        // of the app name.
        shareBody= String.format(shareBody, shareText, playstoreURL, playstoreURL);
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.share_subject_text));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent chooser = Intent.createChooser(sharingIntent, "Share via");
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * This will open the Google Playstore
     */
    public void RateApp(Context context)
    {
        Internet cu= new Internet(context);

        // With no connection nothing happens, and the user gets no message.
        if (cu.Check() == true)
        {
            String playstoreURL=String.format("https://play.google.com/store/apps/details?id=%s",context.getPackageName());
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(playstoreURL));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    /**
     * Open the about us page
     */
    public void OpenAboutUs(Context context)
    {
        Intent intent = new Intent(context, About.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Show other applications from the same developer
     * This will open the Google Play Site
     */
    public void ShowMoreApps(Context context)
    {
        Internet cu= new Internet(context);
        // Same connection gate as RateApp; the target is the fixed developer page from Config.
        if (cu.Check() == true)
        {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(Config.PLAY_STORE_DEVELOPER_URL));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    /**
     * Shows the given message in a cancelable alert dialog
     * @param errorText Contains the text to be shown in the alert Dialog
     */
    public void ShowAlert(Context mContext, String errorText){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(errorText)
                .setCancelable(true)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The single OK button only dismisses the dialog; no result goes back to
                        // the caller.
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * This will return the number based on the letter given
     * @param n - Character to convert to Number
     */
    public int getNumberForLetter(char n){
        // Only lower-case a–z is mapped; upper case and any other character return 0. The
        // values used are 1–8, never 9.
        int number=0;
        // Example: 'n' matches the 5 group, while a character absent from every case keeps the
        // initial 0.
        switch(n){
            case 'a' :
            case 'i' :
            case 'j' :
            case 'q' :
            case 'y' :
                number=1;
                break;
            case 'b' :
            case 'k' :
            case 'r' :
                number=2;
                break;
            case 'c' :
            case 'g' :
            case 'l' :
            case 's' :
                number=3;
                break;
            case 'd' :
            case 'm' :
            case 't' :
                number=4;
                break;

            case 'e' :
            case 'h' :
            case 'n' :
            case 'x' :
                number=5;
                break;
            case 'f' :
            case 'p' :
                number=8;
                break;

            case 'o' :
            case 'z' :
                number=7;
                break;

            case 'u' :
            case 'v' :
            case 'w' :
                number=6;
                break;
        }
        return number;
    }

    // Repeatedly sums the decimal digits until a single digit remains
    public int reduceToSingleDigit(int n){
        int sumNum=0;
        // Example: 38 gives 3 + 8 = 11, which recurses to 1 + 1 = 2, and 10 gives 1.
        if(n>=10){
            char letter[] = String.valueOf(n).toCharArray();
            //Generate the math
            for (char c: letter){
                // Each digit is written to the log at error level.
                Log.e(TAG, String.valueOf(c));
                // n is at least 10 here, so every character of its decimal form is a digit from 0
                // to 9 and parseInt succeeds.
                sumNum+=Integer.parseInt(String.valueOf(c));
            }
            sumNum =reduceToSingleDigit(sumNum);
        }else{
            // Values below 10 come back unchanged, including 0 and any negative number such as
            // -15.
            sumNum=n;
        }

        return sumNum;
    }

}
