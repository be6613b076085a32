/*
 * Drives the Home activity under Robolectric the way a user would. It taps home-grid tiles, clicks
 * buttons and sends BACK, then reads the resulting texts, titles, dialogs and started intents.
 * Fragment transactions commit asynchronously, so each helper that can cause one runs the main
 * looper until idle before content_frame is inspected. Each test gets a newly set-up Home, but
 * ClAppHelper is one shared instance whose state carries over unless a test resets it.
 */
package com.lorriro.tamilsamayal.numerology;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorriro.tamilsamayal.numerology.activities.About;
import com.lorriro.tamilsamayal.numerology.activities.Home;
import com.lorriro.tamilsamayal.numerology.fragments.AlphabetDetailFragment;
import com.lorriro.tamilsamayal.numerology.fragments.AlphabetsFragment;
import com.lorriro.tamilsamayal.numerology.fragments.DOBDetailFragment;
import com.lorriro.tamilsamayal.numerology.fragments.DOBFragment;
import com.lorriro.tamilsamayal.numerology.fragments.HomeFragment;
import com.lorriro.tamilsamayal.numerology.fragments.LetterNumberFragment;
import com.lorriro.tamilsamayal.numerology.fragments.NameFragment;
import com.lorriro.tamilsamayal.numerology.helper.ClAppHelper;
import com.lorriro.tamilsamayal.numerology.utils.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static android.os.Looper.getMainLooper;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each page of the Home activity, as a user reaches it through the home grid. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Home home;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume. The idle then runs the
        // HomeFragment transaction committed in onCreate.
        home = Robolectric.buildActivity(Home.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The current page is whichever fragment occupies content_frame.
     */
    private Fragment page() {
        return home.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static void tap(AdapterView<?> grid, int position) {
        // The cell view is built through the adapter and passed to performItemClick, as a real tap
        // would do. The idle then commits the page it opens.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        shadowOf(getMainLooper()).idle();
    }

    private void tapTile(int position) {
        // Home tiles by index: 0 name, 1 birth day, 2 first letter, 3 letter numbers, 4 health, 5
        // date of birth, 6 share, 7 about, 8 rate, 9 more apps.
        tap((AdapterView<?>) home.findViewById(R.id.iconGrid), position);
    }

    private void click(int id) {
        home.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void back() {
        // Press and release are both sent, as a real key does; the pages act only on the release.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static String alertMessage() {
        // The latest dialog's message view holds an alert's text.
        Dialog alert = ShadowDialog.getLatestDialog();
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }

    private static String label(AdapterView<?> grid, int position) {
        View cell = grid.getAdapter().getView(position, null, grid);
        return ((TextView) cell.findViewById(R.id.grid_item_title)).getText().toString();
    }

    private static List<SQLiteDatabase> openDatabases() {
        // Lists the currently open databases by calling a non-public static method of
        // SQLiteDatabase through reflection. Comparing two snapshots shows whether a step opened a
        // new one.
        return ReflectionHelpers.callStaticMethod(SQLiteDatabase.class, "getActiveDatabases");
    }

    @Test
    public void startShowsTitleAndTenTilesWithTheBannerHidden() {
        assertEquals("Numerology", home.getSupportActionBar().getTitle());
        AdapterView<?> grid = home.findViewById(R.id.iconGrid);
        String[] labels = {"Name Number", "Birth Day Number", "First Letter of Name", "English Letter Numbers",
                "Number and Health", "Date of Birth Number", "Share", "About", "Rate Us", "More Apps"};
        assertEquals(labels.length, grid.getAdapter().getCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], label(grid, i));
        }
        // AdView.loadAd reports every load as failed, so the banner is expected to end up GONE.
        assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void nameShowsTheMessageOfItsSumAndBackGoesHome() {
        tapTile(0);
        assertTrue(page() instanceof NameFragment);
        // Submitting an empty field raises an alert instead of a result.
        click(R.id.submitBtn);
        assertEquals("Please Enter the name", alertMessage());
        // r 2 + a 1 + v 6 + i 1 + q 1 = 11
        ((TextView) home.findViewById(R.id.editTxtName)).setText(" Raviq ");
        click(R.id.submitBtn);
        // The capital R and the surrounding spaces still yield 11, so the page's sum ignores case
        // and outer blanks; root 2 is 1 + 1.
        assertEquals("Name number 11, root 2: partnership. Trust your feeling for others.", text(R.id.txtResult));
        back();
        assertTrue(page() instanceof HomeFragment);
    }

    @Test
    public void birthDayShowsTheDayAndItsReducedRow() {
        tapTile(1);
        ((Spinner) home.findViewById(R.id.dateSpinner)).setSelection(28);
        // The spinner starts at day 1, so position 28 is day 29. That reduces to 2 + 9 = 11 and
        // then 1 + 1 = 2, the number the result begins with.
        click(R.id.submitBtn);
        assertEquals("Birth date: 29", text(R.id.txtBirthDate));
        assertTrue(text(R.id.txtResult).startsWith("Birth number 2\n"));
    }

    @Test
    public void tappedLetterShowsItsDescriptionAndBackReturnsToTheGrid() {
        tapTile(2);
        // A snapshot taken before the tap; after removeAll only databases opened by the tap
        // remain, and there must be none.
        List<SQLiteDatabase> before = openDatabases();
        // Index 16 is Q in alphabetArray order.
        tap((AdapterView<?>) home.findViewById(R.id.alphabetGrid), 16);
        assertTrue(page() instanceof AlphabetDetailFragment);
        List<SQLiteDatabase> opened = openDatabases();
        opened.removeAll(before);
        assertTrue(opened.isEmpty());
        assertEquals("First Letter of Name - Q", home.getSupportActionBar().getTitle());
        assertTrue(text(R.id.txtAlphabetDetail).contains("A name that begins with Q"));
        back();
        // BACK from a letter's detail returns to the letter grid, not to home.
        assertTrue(page() instanceof AlphabetsFragment);
    }

    @Test
    public void backOnTheLetterGridAfterAFreshStartGoesHome() {
        // ClAppHelper's interstitial field is shared across activities. Clearing it and building a
        // new Home reproduces that state, where BACK on the letter grid must still reach home.
        ClAppHelper.getInstance().interstitial = null;
        home = Robolectric.buildActivity(Home.class).setup().get();
        shadowOf(getMainLooper()).idle();
        tapTile(2);
        assertTrue(page() instanceof AlphabetsFragment);
        back();
        assertTrue(page() instanceof HomeFragment);
    }

    @Test
    public void letterNumbersShowEachLetterWithItsNumber() {
        tapTile(3);
        assertTrue(page() instanceof LetterNumberFragment);
        AdapterView<?> grid = home.findViewById(R.id.letterNumberGrid);
        // One cell per letter. F = 8 and Q = 1 match the groups fp and aijqy checked in
        // ClAppHelperTest.
        assertEquals(26, grid.getAdapter().getCount());
        assertEquals("A = 1", label(grid, 0));
        assertEquals("F = 8", label(grid, 5));
        assertEquals("Q = 1", label(grid, 16));
        assertEquals("Z = 7", label(grid, 25));
    }

    @Test
    public void numberHealthShowsItsText() {
        tapTile(4);
        assertEquals("Number and Health", text(R.id.txtAlphabetHeading));
        assertTrue(text(R.id.txtAlphabetDetail).contains("Number 9: Fevers"));
        // The health page reuses the letter-detail views but hides the letter image.
        assertEquals(View.GONE, home.findViewById(R.id.alphabetImage).getVisibility());
    }

    @Test
    public void dateOfBirthShowsTheDateAndItsDayAndDateRowThenBackReturns() {
        tapTile(5);
        click(R.id.txtDob);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 11 is December and the field should read
        // 05-12-1990.
        picker.updateDate(1990, 11, 5);
        // The positive button delivers the date to the fragment's OnDateSetListener.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("05-12-1990", text(R.id.txtDob));
        click(R.id.submitBtn);
        assertTrue(page() instanceof DOBDetailFragment);
        assertEquals("Birth date: 05-12-1990", text(R.id.txtBirthDate));
        // day 5; 5+1+2+1+9+9+0 = 27 -> 9
        assertEquals("Born to freedom, called to compassion. Finish what you begin and give freely.", text(R.id.txtResult));
        back();
        // BACK from the detail page returns to the picker page rather than to home.
        assertTrue(page() instanceof DOBFragment);
    }

    @Test
    public void dateOfBirthWithNoDateShowsTheAlert() {
        tapTile(5);
        click(R.id.submitBtn);
        // An empty date still opens the detail page, and the alert is raised there.
        assertTrue(page() instanceof DOBDetailFragment);
        assertEquals("Date of Birth is empty, Please go back and select DOB", alertMessage());
    }

    @Test
    public void shareStartsAChooserWithTheFilledText() {
        tapTile(6);
        // The share tile starts a chooser; the send intent carrying the text sits in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        String link = "https://play.google.com/store/apps/details?id=com.lorriro.tamilsamayal.numerology";
        // The store link appears twice in the shared text.
        assertEquals("Numerology finds the numbers of your name and birth date. Get it on the store: "
                + link + " (link: " + link + ")", shared);
    }

    @Test
    public void aboutShowsItsRowsWhoseTapsShareAndRateAndUpGoesBack() {
        tapTile(7);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Robolectric records the start without launching About, so About is built from the
        // recorded intent.
        About about = Robolectric.buildActivity(About.class, intent).setup().get();
        ListView rows = about.findViewById(R.id.about_us_list_view);
        // Row 2's title starts a chooser and row 3's value opens the store page. Both starts are
        // read from the application's shadow, not from About's.
        assertEquals(9, rows.getAdapter().getCount());
        Application app = RuntimeEnvironment.getApplication();
        rows.getAdapter().getView(2, null, rows).findViewById(R.id.about_title).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
        rows.getAdapter().getView(3, null, rows).findViewById(R.id.about_value).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.lorriro.tamilsamayal.numerology",
                shadowOf(app).getNextStartedActivity().getDataString());
        // Selecting the up item finishes About.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    @Test
    public void rateAndMoreAppsOpenTheStoreOnlyWhenConnected() {
        // With a network present, tile 8 opens this app's store page and tile 9 the developer
        // page.
        tapTile(8);
        assertEquals("https://play.google.com/store/apps/details?id=com.lorriro.tamilsamayal.numerology",
                shadowOf(home).getNextStartedActivity().getDataString());
        tapTile(9);
        assertEquals(Config.PLAY_STORE_DEVELOPER_URL, shadowOf(home).getNextStartedActivity().getDataString());
        // With no active network Internet.Check returns false, so neither tile starts anything and
        // no intent is queued.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tapTile(8);
        tapTile(9);
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
