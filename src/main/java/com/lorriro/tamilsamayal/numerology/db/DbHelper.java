/*
 * Creates and upgrades the app's SQLite database. onCreate runs each CREATE statement from
 * TamilSamayalContract, then replays the asset files named in Config, one SQL statement per line.
 * onUpgrade drops both tables and calls onCreate, so any version change rebuilds all data from the
 * assets.
 */
package com.lorriro.tamilsamayal.numerology.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorriro.tamilsamayal.numerology.utils.Config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DbHelper extends SQLiteOpenHelper{
	private static final int DATABASE_VERSION = Config.DATABASE_VERSION;
	private static final String DATABASE_NAME = "tamilsamayal_numerology.db";
	private Context mContext;
	
	public DbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		mContext = context;
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		for (String sql:TamilSamayalContract.SQL_CREATE_TABLE_ARRAY) {
			db.execSQL(sql);
		}
		for(String filename : Config.SQL_DATA_ARRAY_FILES){
			db.beginTransaction();
			try {
				InputStream sqlFile = mContext.getAssets().open(filename + ".sql");

				BufferedReader reader = new BufferedReader(
						new InputStreamReader(sqlFile));

				while (reader.ready()) {
					// A line that fails to execute is printed and skipped; the rest of the file
					// still runs, and the transaction can still commit.
					try{
						db.execSQL(reader.readLine());
					}catch(SQLException w){
						w.printStackTrace();
					}
				}

				reader.close();

				sqlFile.close();

				// Each file has its own transaction. This line is reached only if the whole file
				// was read without an exception, so an IO error leaves the transaction unmarked
				// and endTransaction rolls back that file alone.
				db.setTransactionSuccessful();
			} catch (IOException e) {
				e.printStackTrace();			  
			}
			catch (Throwable t) {
				t.printStackTrace();
			} finally {
				db.endTransaction();
			}

		}
		
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		for (String sql:TamilSamayalContract.SQL_DELETE_TABLE_ARRAY) {
			db.execSQL(sql);
		}
		onCreate(db);
		
	}
	
	

}
