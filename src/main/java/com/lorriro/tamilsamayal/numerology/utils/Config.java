package com.lorriro.tamilsamayal.numerology.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * App-wide settings: the database version, the asset SQL files to load and the letter order.
 */
public class Config {
    /**
     * Raising this makes DbHelper.onUpgrade drop the tables and load the asset files again.
     */
    public static final int DATABASE_VERSION = 1;

    /**
     * Asset files under src/main/assets, named without ".sql". Each line is one INSERT statement.
     */
    public static final String[] SQL_DATA_ARRAY_FILES = {"tbl_alphabets", "tbl_numerology"};

    /**
     * The developer's page on the store; the id is a placeholder for the publisher's own.
     */
    public static final String PLAY_STORE_DEVELOPER_URL = "https://play.google.com/store/apps/developer?id=Numerology";

    /**
     * Grid order of the letter pages: index i is the letter of cell i.
     */
    public static final String[] alphabetArray = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Turns the HTML of a message from the database into styled text.
     */
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
