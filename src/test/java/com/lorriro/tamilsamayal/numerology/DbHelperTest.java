/*
 * Opens the app database through DbHelper and checks the exact row counts that loading the asset
 * SQL files must produce. It then alters the data and calls onUpgrade, showing that the tables are
 * dropped and refilled to the same counts.
 */
package com.lorriro.tamilsamayal.numerology;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.lorriro.tamilsamayal.numerology.db.DbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The database the lookup pages read: every asset row loads, and an upgrade reloads them. */
@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {
    /**
     * Exact counts per table and per category value; losing or duplicating any row while loading
     * changes one of them.
     */
    private static void assertRows(SQLiteDatabase db) {
        assertEquals(27, DatabaseUtils.queryNumEntries(db, "tbl_alphabets"));
        assertEquals(108, DatabaseUtils.queryNumEntries(db, "tbl_numerology", "category = ?", new String[]{"name"}));
        assertEquals(9, DatabaseUtils.queryNumEntries(db, "tbl_numerology", "category = ?", new String[]{"date_only"}));
        assertEquals(81, DatabaseUtils.queryNumEntries(db, "tbl_numerology", "category = ?", new String[]{"date"}));
    }

    @Test
    public void createLoadsEveryRowAndUpgradeDropsAndReloads() {
        DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        assertRows(db);
        // One row is removed and one extra is added. After onUpgrade the counts can match only if
        // the tables were rebuilt from the assets; running the inserts again on top would not
        // restore them.
        db.delete("tbl_alphabets", "name = ?", new String[]{"A"});
        db.execSQL("INSERT INTO tbl_numerology (numeric_value, category, message) VALUES ('0', 'name', 'extra')");
        // Called directly on the open database with versions 1 and 2, instead of raising
        // DATABASE_VERSION.
        helper.onUpgrade(db, 1, 2);
        assertRows(db);
        helper.close();
    }
}
