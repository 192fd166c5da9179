/*
 * Wraps access to the SQLite file test.db through a nested SQLiteOpenHelper. It serves the animes
 * table (phrases, filters by syllabary or life type, text search, favorites) and the advanced
 * table (filters on column2 or column3, text search). open() must run before any query or update,
 * since each one dereferences db, and close() resets db so a later open() reopens the file. The
 * helper's onCreate builds nothing, so both tables must already exist in the file. An upgrade only
 * adds the two favorite columns.
 */
package com.prirefen.riyu.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.Date;

public class DBAdapter {

	/**
	 * Column names shared by queries on both tables; _id is the row key that the favorite updates
	 * match on.
	 */
	public static final String KEY_ROWID = "_id";
	public static final String KEY_SYLLABARYTYPE = "syllabaryType";
	public static final String KEY_LIFETYPE = "lifeType";
	public static final String KEY_JAPANESE = "japanese";
	public static final String KEY_ROMANIZATION = "romanization";
	public static final String KEY_CHINESE = "chinese";
	public static final String KEY_CHINESETRADITIONAL = "chineseTraditional";
	public static final String KEY_KOREAN = "korean";
	public static final String KEY_ENGLISH = "english";
	public static final String KEY_COLUMN2 = "column2";
	public static final String KEY_COLUMN3 = "column3";
	public static final String KEY_PRONUNCIATION = "pronunciation";
	public static final String KEY_COMMENT = "comment";
	//收藏一句话
	public static final String KEY_FAVORITE = "favorite";
	/**
	 * Stores the epoch milliseconds from Date.getTime when a row is favorited, used to sort the
	 * favorites list newest first.
	 */
	public static final String KEY_FAVORITE_TIME = "favoriteTime";
	
	private static final String TAG = "DBAdapter";

	private static final String DATABASE_NAME = "test.db";
	private static final String DATABASE_TABLE_ANIMES = "animes";
	private static final String DATABASE_TABLE_ADVANCED = "advanced";
	/**
	 * Opening a file with a lower stored version runs onUpgrade, which adds favorite and
	 * favoriteTime to animes.
	 */
	private static final int DATABASE_VERSION = 2;
  
    /** 
     * 收藏一句话方法 
     */  
    public void addFavorite(final String rowId) {  
        // Sets favorite to 1 and stamps favoriteTime with the current time. rowId is bound as a
        // selection argument, so it is never pasted into the SQL, and when no row matches, nothing
        // changes.
        ContentValues values = new ContentValues();  
        values.put(KEY_FAVORITE, 1);
        values.put(KEY_FAVORITE_TIME, new Date().getTime());  
        db.update(DATABASE_TABLE_ANIMES, values, KEY_ROWID  
                + "=?", new String[] { rowId });  
        Log.d("添加喜爱的短语，更新的id", rowId);  
    }  
    
    /** 
     * 取消收藏一句话方法 
     */  
    public void removeFavorite(final String rowId) {  
        // Clears only the flag and leaves favoriteTime as it was; the row drops out of
        // getAnimesWhereFavorite, which keeps rows whose favorite is 1.
        ContentValues values = new ContentValues();  
        values.put(KEY_FAVORITE, 0);
        db.update(DATABASE_TABLE_ANIMES, values, KEY_ROWID  
                + "=?", new String[] { rowId });  
        Log.d("取消喜爱的短语，更新的id", rowId);  
    }  
    
    /** 
     * 收藏列表查询 
     */  
    public Cursor getAnimesWhereFavorite() {  
        // Returns only rows whose favorite is 1, ordered by favoriteTime descending, so the most
        // recently favorited phrase comes first.
        return db.query(DATABASE_TABLE_ANIMES, new String[] { KEY_ROWID,  
                KEY_SYLLABARYTYPE, KEY_LIFETYPE, KEY_JAPANESE,  
                KEY_ROMANIZATION, KEY_CHINESE, KEY_CHINESETRADITIONAL, KEY_KOREAN,  
                KEY_ENGLISH, KEY_FAVORITE, KEY_FAVORITE_TIME }, KEY_FAVORITE + "= ?", new String[] { "1" }, null, null,  
                KEY_FAVORITE_TIME + " DESC");  
    }  
	
	private final Context context;

	private DatabaseHelper DBHelper;

	/**
	 * Null until open() and again after close(); every query and update method uses it directly.
	 */
	private SQLiteDatabase db;

	/**
	 * Creates the helper but does not touch the file; the first open() does that.
	 */
	public DBAdapter(Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}	
	
	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}
		
		/**
		 * Creates no tables, so a fresh file gets no schema from here; onUpgrade also calls this,
		 * so it runs after the columns are added.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
		}
		
		/**
		 * Adds favorite and favoriteTime as integer columns with ALTER TABLE; existing rows are
		 * kept, and their new columns start as NULL.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
			db.execSQL("ALTER TABLE " + DATABASE_TABLE_ANIMES + " ADD COLUMN " + KEY_FAVORITE + " integer");
			db.execSQL("ALTER TABLE " + DATABASE_TABLE_ANIMES + " ADD COLUMN " + KEY_FAVORITE_TIME + " integer");
			onCreate(db);
		}
	}

	/**
	 * getWritableDatabase creates or opens the file and runs onUpgrade when the stored version is
	 * below 2.
	 */
	public DBAdapter open() throws SQLException {
		// Opens the database once until close(); later calls reuse the same handle.
		if(db == null){
			db = DBHelper.getWritableDatabase();
		}
		return this;
	}
	
	public void close() {
		// Closes the helper's database, then clears db so that the next open() fetches a fresh
		// handle.
		DBHelper.close();
		db = null;
	}

	/************** Animes的数据库操作 **************/

	public Cursor getAllAnimes() {
		// Unlike the filtered queries, this leaves out the favorite column.
		return db.query(DATABASE_TABLE_ANIMES, new String[] { KEY_ROWID,
				KEY_SYLLABARYTYPE, KEY_LIFETYPE, KEY_JAPANESE,
				KEY_ROMANIZATION, KEY_CHINESE, KEY_CHINESETRADITIONAL, KEY_KOREAN,
				KEY_ENGLISH }, null, null, null, null, null);
	}

	public Cursor getAnimesWhereType(String type) {

		// Exact match on syllabaryType; the favorite column is included so callers can show each
		// row's flag.
		return db.query(DATABASE_TABLE_ANIMES, new String[] { KEY_ROWID,
				KEY_SYLLABARYTYPE, KEY_LIFETYPE, KEY_JAPANESE,
				KEY_ROMANIZATION, KEY_CHINESE, KEY_CHINESETRADITIONAL, KEY_KOREAN,
				KEY_ENGLISH, KEY_FAVORITE }, KEY_SYLLABARYTYPE + "= ?", new String[] { type }, null, null, null);

	}

	public Cursor getAnimesWhereLifeType(String lifeType) {

		return db.query(DATABASE_TABLE_ANIMES, new String[] { KEY_ROWID,
				KEY_SYLLABARYTYPE, KEY_LIFETYPE, KEY_JAPANESE,
				KEY_ROMANIZATION, KEY_CHINESE, KEY_CHINESETRADITIONAL, KEY_KOREAN,
				KEY_ENGLISH, KEY_FAVORITE}, KEY_LIFETYPE + "= ?",
				new String[] { lifeType }, null, null, null);

	}

	public Cursor getAnime(long rowId) throws SQLException {
		// A distinct query; rowId is a long, so concatenating it yields digits only. The cursor is
		// moved to its first row before return, and when no row matches, the cursor stays empty.
		Cursor mCursor = db.query(true, DATABASE_TABLE_ANIMES, new String[] {
				KEY_ROWID, KEY_SYLLABARYTYPE, KEY_LIFETYPE, KEY_JAPANESE,
				KEY_ROMANIZATION, KEY_CHINESE, KEY_CHINESETRADITIONAL, KEY_KOREAN,
				KEY_ENGLISH }, KEY_ROWID + "=" + rowId, null, null, null, null,
				null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	/** 
     * 搜索短语 
     */  
    public Cursor getAnimesForQuery(String text) {
        // Wraps text in % on each side for a substring match, so "abc" becomes "%abc%" in five
        // columns; romanization is not searched. SQLite LIKE ignores ASCII case, and any % or _
        // inside text acts as a wildcard.
        return db.query(
                DATABASE_TABLE_ANIMES,
                new String[] { KEY_ROWID, KEY_SYLLABARYTYPE, KEY_LIFETYPE,
                        KEY_JAPANESE, KEY_ROMANIZATION, KEY_CHINESE,KEY_CHINESETRADITIONAL, KEY_KOREAN, KEY_ENGLISH, KEY_FAVORITE },
                KEY_JAPANESE + " like ? or "+KEY_CHINESE+" like ? or "+
                		KEY_CHINESETRADITIONAL+" like ? or "+ KEY_KOREAN+" like ? or "+
                		KEY_ENGLISH+" like ?",  
                new String[] { "%"+text+"%", "%"+text+"%", "%"+text+"%", "%"+text+"%", "%"+text+"%" }, 
                null, null,null);  
    }  

	/************** Advanced的数据库操作 **************/
	
	public Cursor getAllAdvanced() {
		
		// Returns the four text columns only, without column2 or column3.
		return db.query(DATABASE_TABLE_ADVANCED, new String[] { KEY_ROWID,									
				KEY_JAPANESE,
				KEY_PRONUNCIATION, KEY_COMMENT }, null, null, null, null, null);
	}
	
	public Cursor getAdvancedWhereColumn2(String page) {
		
		// Exact match of column2 against page, returning both grouping columns with the text
		// columns.
		return db.query(DATABASE_TABLE_ADVANCED, new String[] { KEY_ROWID, KEY_COLUMN2,	 KEY_COLUMN3,								
				KEY_JAPANESE,
				KEY_PRONUNCIATION, KEY_COMMENT }, KEY_COLUMN2 + "= ?", new String[] { page }, null, null, null);
	}
	
	public Cursor getAdvancedWhereColumn3(String page) {
		
		return db.query(DATABASE_TABLE_ADVANCED, new String[] { KEY_ROWID, KEY_COLUMN2,	 KEY_COLUMN3,								
				KEY_JAPANESE,
				KEY_PRONUNCIATION, KEY_COMMENT }, KEY_COLUMN3 + "= ?", new String[] { page }, null, null, null);
	}
	
	public Cursor getAdvancedForQuery(String text) {
		// Substring search like getAnimesForQuery, across japanese, pronunciation and comment.
		return db
				.query(DATABASE_TABLE_ADVANCED, new String[] { KEY_ROWID, KEY_COLUMN2,
						KEY_COLUMN3, KEY_JAPANESE, KEY_PRONUNCIATION, KEY_COMMENT },
						KEY_JAPANESE + " like ? or " + KEY_PRONUNCIATION + " like ? or "+
						KEY_COMMENT + " like ?" , new String[] { "%" + text + "%","%" + text + "%","%" + text + "%"},
						null, null, null);
	}
	
}
