package com.midelia.persistencia;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * Base of the data sources of one table. open() must be called before any query, because
 * database stays null until then.
 */
public abstract class MiDataSourceSQLiteOpenHelper<T> {

	protected SQLiteDatabase database;
	protected String[] allColumns;
	private SQLiteOpenHelper dbHelper;

	public MiDataSourceSQLiteOpenHelper(SQLiteOpenHelper dbHelper) {
		this.dbHelper = dbHelper;
	}

	protected void setAllColumns(String[] allColumns) {
		this.allColumns = allColumns;
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	public abstract long crear(T o);

	public abstract List<T> getList();

	public abstract boolean delete(long id);

}
