/*
 * Stores and reads location rows (name and code) in a local SQLite table through a database
 * helper. Call open() before any insert, query or delete, because the database handle is only set
 * there, and call close() when finished. Each read walks a cursor over every row and builds
 * Localizacion objects. The filtered read matches in Java instead of in SQL.
 */
package com.midelia.persistencia.localizacion;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.midelia.modelo.Localizacion;
import com.midelia.persistencia.MyDBHelper;

import java.util.ArrayList;
import java.util.List;

public class LocalizacionDataSource {

	// Database fields
	private SQLiteDatabase database;
	private MyDBHelper dbHelper;
	private String[] allColumns = { "_id", "nombre", "codigo" };

	/**
	 * codigo is an integer column, so "08019" comes back as 8019 and is read padded to its five
	 * digits.
	 */
	private static String leerCodigo(Cursor cursor) {
		return String.format("%05d", cursor.getInt(2));
	}

	public LocalizacionDataSource(Context context) {
		dbHelper = new MyDBHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	public long createLocalizacion(Localizacion localizacionToInsert) {
		ContentValues values = new ContentValues();
		values.put("nombre", localizacionToInsert.getNombre());
		values.put("codigo", localizacionToInsert.getCodigo());
		// Returns the new row id, or -1 if SQLite rejects the insert.
		return database.insert("localizaciones", null, values);
	}

	public List<Localizacion> getLocalizaciones() {
		List<Localizacion> localizacionList = new ArrayList<Localizacion>();

		Cursor cursor = database.query("localizaciones", allColumns, null, null, null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Localizacion localizacion = new Localizacion();
			localizacion.setId(cursor.getLong(0));
			localizacion.setNombre(cursor.getString(1));
			localizacion.setCodigo(leerCodigo(cursor));
			localizacionList.add(localizacion);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return localizacionList;
	}

	/**
	 * Keeps only rows whose name or padded code equals match exactly, ignoring case, so match must
	 * not be null. For example, "08019" finds a row whose code is stored as 8019, but "8019" does
	 * not, and a partial name never matches.
	 */
	public List<Localizacion> getLocalizaciones(String match) {
		List<Localizacion> localizacionList = new ArrayList<Localizacion>();

		Cursor cursor = database.query("localizaciones", allColumns, null, null, null, null, null);

		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			if (match.compareToIgnoreCase(cursor.getString(1)) == 0 || match.compareToIgnoreCase(leerCodigo(cursor)) == 0) {
				Localizacion localizacion = new Localizacion();
				localizacion.setId(cursor.getLong(0));
				localizacion.setNombre(cursor.getString(1));
				localizacion.setCodigo(leerCodigo(cursor));
				localizacionList.add(localizacion);
			}
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return localizacionList;
	}

	public boolean delete(long id) {
		// The id is bound as a query argument. The method returns true if at least one row was
		// removed.
		int deletedRows = database.delete("localizaciones", "_id = ?", new String[] { String.valueOf(id) });
		return deletedRows > 0;
	}
}
