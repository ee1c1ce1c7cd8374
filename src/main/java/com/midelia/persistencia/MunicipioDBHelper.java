/*
 * Owns municipio.db. onCreate builds the municipio table and then runs each statement of
 * MunicipiosDatabaseInserts.DATABASE_INSERTS in order. onUpgrade drops the table and calls
 * onCreate, so an upgrade reloads the rows from that list and discards any others.
 */
package com.midelia.persistencia;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MunicipioDBHelper extends SQLiteOpenHelper {
	
	public static final String NOMBRE_TABLA = "municipio";
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_PROVINCIA_ID = "provincia_id";
	public static final String COLUMN_NOMBRE = "nombre";
	public static final String COLUMN_CODIGO = "codigo";
	
	private static final String DATABASE_NAME = "municipio.db";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on an existing database.
	 */
	private static final int DATABASE_VERSION = 1;
	
	private static final String DATABASE_DROP = "DROP TABLE IF EXISTS " + NOMBRE_TABLA;
	private static final String DATABASE_CREATE = "create table " + NOMBRE_TABLA
			+ "( " + COLUMN_ID + " integer primary key autoincrement, " 
			+ COLUMN_PROVINCIA_ID + " integer not null, " 
			+ COLUMN_NOMBRE + " text not null, " 
			+ COLUMN_CODIGO + " integer not null);";

	public MunicipioDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Must run before the inserts, which need the table; all four columns are not null.
		db.execSQL(DATABASE_CREATE);
		
		for (String inserccion : MunicipiosDatabaseInserts.DATABASE_INSERTS)
			db.execSQL(inserccion);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {		
		db.execSQL(DATABASE_DROP);
		onCreate(db);
	}

}
