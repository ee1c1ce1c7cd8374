/*
 * Owns localizaciones.db, which has one table of name and code rows. onCreate only creates the
 * table, so it starts empty. onUpgrade drops and recreates it, losing the stored rows.
 */
package com.midelia.persistencia;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDBHelper extends SQLiteOpenHelper {

	public static final String TABLE_LOCALIZACIONES = "localizaciones";
	/**
	 * The name _id is the key column Android's CursorAdapter expects.
	 */
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_NOMBRE = "nombre";
	public static final String COLUMN_CODIGO = "codigo";

	private static final String DATABASE_NAME = "localizaciones.db";
	/**
	 * Raising this triggers onUpgrade, which empties the table.
	 */
	private static final int DATABASE_VERSION = 1;
	
	private static final String DATABASE_DROP = "DROP TABLE IF EXISTS " + TABLE_LOCALIZACIONES;
	/**
	 * Both nombre and codigo are not null, so every row needs a name and a code.
	 */
	private static final String DATABASE_CREATE = "create table "
			+ TABLE_LOCALIZACIONES + "( " + COLUMN_ID
			+ " integer primary key autoincrement, " + COLUMN_NOMBRE
			+ " text not null, " + COLUMN_CODIGO
			+ " integer not null);";

	public MyDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(DATABASE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(DATABASE_DROP);
		onCreate(db);
	}

}
