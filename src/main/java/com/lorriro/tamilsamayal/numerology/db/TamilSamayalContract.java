/*
 * Schema definitions for two tables, alphabets and numerology. Each nested class gives the table
 * name, content URIs and MIME types under one authority, column names, a KEY_ARRAY projection, and
 * CREATE and DROP statements. The outer arrays gather these statements so DbHelper can create or
 * drop both tables in one loop.
 */
package com.lorriro.tamilsamayal.numerology.db;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

public final class TamilSamayalContract {
    /**
     * The private constructor blocks instantiation; only the static constants are used.
     */
    private TamilSamayalContract() {
    }

    /**
     * Type fragments begin with a space so they can be appended directly after a column name.
     */
    private static final String INTEGER_TYPE = " INTEGER";

    private static final String TEXT_TYPE = " TEXT";

    private static final String COMMA_SEP = ",";

    public static final String SCHEME = "content://";
    public static final String  SLASH = "/";
    public static final String AUTHORITY =
            "com.lorriro.tamilsamayal.numerology";


    public static class Alphabets implements BaseColumns {
        private static final String PATH = "tbl_alphabets";

        public static final String TABLE_NAME  = PATH;

        /**
         * Joins scheme, authority and table name, so the table name doubles as the URI path.
         */
        public static final Uri CONTENT_URI =
                Uri.parse(SCHEME + AUTHORITY
                        + SLASH + PATH);

        /**
         * The same path with a trailing slash, so a row id can be appended to address a single
         * row.
         */
        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY
                + SLASH + PATH + SLASH);

        /**
         * Evaluates to
         * "vnd.android.cursor.dir/vnd.com.lorriro.tamilsamayal.numerology.alphabets". The item
         * type uses the "item" base instead.
         */
        public static final String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE
                        + "/vnd."
                        + AUTHORITY + ".alphabets";

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE
                        + "/vnd."
                        + AUTHORITY + ".alphabets";

        /**
         * Evaluates to "_id ASC", since _ID comes from BaseColumns.
         */
        public static final String DEFAULT_SORT_ORDER = _ID
                + " ASC";


        public static final String COLUMN_NAME_NAME = "name";

        public static final String COLUMN_NAME_DESCRIPTION = "description";
        
        public static final String COLUMN_NAME_ORDERING = "ordering";


        /**
         * Projection of every column in this table, with _ID first.
         */
        public static final String[] KEY_ARRAY = {
            _ID,
            COLUMN_NAME_NAME,COLUMN_NAME_DESCRIPTION,COLUMN_NAME_ORDERING
        };

        /**
         * Builds "CREATE TABLE tbl_alphabets (_id INTEGER PRIMARY KEY AUTOINCREMENT ,name
         * TEXT,description TEXT,ordering INTEGER)". It is private and is reached only through
         * SQL_CREATE_TABLE_ARRAY.
         */
        private static final String SQL_CREATE_TABLE = "CREATE TABLE "
                + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT "+ COMMA_SEP
                + COLUMN_NAME_NAME + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_DESCRIPTION + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_ORDERING + INTEGER_TYPE 
                +")";


        /**
         * IF EXISTS keeps the drop from failing when the table was never created.
         */
        public static final String SQL_DELETE_TABLE =
                "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    public static class Numerology implements BaseColumns {
        private static final String PATH = "tbl_numerology";

        public static final String TABLE_NAME  = PATH;

        public static final Uri CONTENT_URI =
                Uri.parse(SCHEME + AUTHORITY
                        + SLASH + PATH);

        public static final Uri CONTENT_ID_URI_BASE = Uri.parse(SCHEME + AUTHORITY
                + SLASH + PATH + SLASH);

        public static final String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE
                        + "/vnd."
                        + AUTHORITY;

        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE
                        + "/vnd."
                        + AUTHORITY;

        public static final String DEFAULT_SORT_ORDER =
                _ID
                        + " ASC";


        public static final String COLUMN_NAME_NUMERIC_VALUE = "numeric_value";

        public static final String COLUMN_NAME_REFERENCE_ID = "reference_id";
        
        public static final String COLUMN_NAME_CATEGORY = "category";
        
        public static final String COLUMN_NAME_MESSAGE = "message";


        /**
         * Projection of all five columns, with _ID first.
         */
        public static final String[] KEY_ARRAY = {
        	_ID, COLUMN_NAME_NUMERIC_VALUE,COLUMN_NAME_REFERENCE_ID,COLUMN_NAME_CATEGORY,
            COLUMN_NAME_MESSAGE
        };

        /**
         * Creates the numerology table with reference_id as INTEGER and numeric_value, category
         * and message as TEXT.
         */
        private static final String SQL_CREATE_TABLE = "CREATE TABLE "
                + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT "+ COMMA_SEP
                + COLUMN_NAME_REFERENCE_ID + INTEGER_TYPE + COMMA_SEP
                + COLUMN_NAME_NUMERIC_VALUE + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_CATEGORY + TEXT_TYPE + COMMA_SEP
                + COLUMN_NAME_MESSAGE + TEXT_TYPE + " )";


        public static final String SQL_DELETE_TABLE = "DROP TABLE IF EXISTS "
                + TABLE_NAME;
    }
    
    /**
     * Alphabets comes first in both arrays, and DbHelper runs the statements in this order.
     */
    public static final String[] SQL_CREATE_TABLE_ARRAY = { 
        Alphabets.SQL_CREATE_TABLE,Numerology.SQL_CREATE_TABLE
    };
    
    public static final String[] SQL_DELETE_TABLE_ARRAY = { 
        Alphabets.SQL_DELETE_TABLE,Numerology.SQL_DELETE_TABLE
    };
}
