/*
 * Owns provincia.db. onCreate creates the provincia table and loads a fixed list of province names
 * with their codes. onUpgrade drops the table and calls onCreate, so an upgrade restores exactly
 * that list. The rows come from the private DATABASE_INSERTS array, run one statement at a time in
 * array order.
 */
package com.midelia.persistencia;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ProvinciaDBHelper extends SQLiteOpenHelper {
	
	public static final String NOMBRE_TABLA = "provincia";
	/**
	 * SQLite assigns this as rows are inserted, so it reflects insert order, not the province
	 * code.
	 */
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_NOMBRE = "nombre";
	/**
	 * Holds the code given in each insert; lookups by code need this column rather than _id.
	 */
	public static final String COLUMN_CODIGO = "codigo";
	
	private static final String DATABASE_NAME = "provincia.db";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade, which rebuilds the table from
	 * DATABASE_INSERTS.
	 */
	private static final int DATABASE_VERSION = 1;
	
	
	private static final String DATABASE_DROP = "DROP TABLE IF EXISTS " + NOMBRE_TABLA;
	/**
	 * nombre and codigo are not null, and each insert gives both, leaving _id to SQLite.
	 */
	private static final String DATABASE_CREATE = "create table "
			+ NOMBRE_TABLA + "( " + COLUMN_ID
			+ " integer primary key autoincrement, " + COLUMN_NOMBRE
			+ " text not null, " + COLUMN_CODIGO
			+ " integer not null);";

	/**
	 * Fifty-two rows whose codigo values cover 1 to 52, each once, grouped by blank lines rather
	 * than sorted by code. On a new table _id follows this order: Almería gets _id 1 with codigo
	 * 4, and Álava, the 47th entry, gets _id 47 with codigo 1. A row added here reaches existing
	 * installs only through onUpgrade.
	 */
	private static String[] DATABASE_INSERTS = {
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Almería', 4);",

			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Cádiz', 11);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Córdoba', 14);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Granada', 18);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Huelva', 21);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Jaén', 23);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Málaga', 29);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Sevilla', 41);",

			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Huesca', 22);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Teruel', 44);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Zaragoza', 50);",

			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Asturias', 33);",

			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Illes Balears', 7);",

			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Las Palmas', 35);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Santa Cruz de Tenerife', 38);",

			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Cantabria', 39);",

			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Ávila', 5);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Burgos', 9);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('León', 24);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Palencia', 34);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Salamanca', 37);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Segovia', 40);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Soria', 42);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Valladolid', 47);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Zamora', 49);",

			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Albacete', 2);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Ciudad Real', 13);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Cuenca', 16);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Guadalajara', 19);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Toledo', 45);",

			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Barcelona', 8);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Girona', 17);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Lleida', 25);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Tarragona', 43);",

			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Alacant/Alicante', 3);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Castelló/Castellón', 12);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('València/Valencia', 46);",

			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Badajoz', 6);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Cáceres', 10);",

			"INSERT INTO provincia ('nombre', 'codigo') VALUES('A Coruña', 15);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Lugo', 27);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Ourense', 32);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Pontevedra', 36);",

			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Madrid', 28);",

			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Murcia', 30);",

			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Navarra', 31);",

			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Álava', 1);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Guipúzcoa', 20);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Vizcaya', 48);",

			"INSERT INTO provincia ('nombre', 'codigo') VALUES('La Rioja', 26);",

			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Ceuta', 51);",
			"INSERT INTO provincia ('nombre', 'codigo') VALUES('Melilla', 52);"};

	/**
	 * Opens nothing yet; SQLiteOpenHelper creates or upgrades the file on the first
	 * getWritableDatabase or getReadableDatabase call.
	 */
	public ProvinciaDBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The table must exist before any insert. An insert that fails throws SQLException, which
		// stops the loop and onCreate.
		db.execSQL(DATABASE_CREATE);
		for (String inserccion : DATABASE_INSERTS)
			db.execSQL(inserccion);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {		
		// Dropping first is needed because the create statement has no IF NOT EXISTS and would
		// fail on the existing table.
		db.execSQL(DATABASE_DROP);
		onCreate(db);
	}

}
