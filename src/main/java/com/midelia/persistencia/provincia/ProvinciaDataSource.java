/*
 * Reads every province from SQLite, sorted by name, through the shared data-source base that holds
 * the database handle and column list.
 */
package com.midelia.persistencia.provincia;

import android.content.Context;
import android.database.Cursor;

import com.midelia.modelo.ProvinciaBean;
import com.midelia.persistencia.MiDataSourceSQLiteOpenHelper;
import com.midelia.persistencia.ProvinciaDBHelper;

import java.util.ArrayList;
import java.util.List;

public class ProvinciaDataSource extends MiDataSourceSQLiteOpenHelper<ProvinciaBean> {

	public ProvinciaDataSource(Context context) {
		super(new ProvinciaDBHelper(context));
		// This order fixes the cursor indices 0–2 read in getList.
		String[] allColumns = { "_id", "nombre", "codigo" };
		setAllColumns(allColumns);
	}

	@Override
	public boolean delete(long id) {
		// no implementado
		return false;
	}

	@Override
	public long crear(ProvinciaBean o) {
		// no implementado
		return 0;
	}

	@Override
	public List<ProvinciaBean> getList() {
		List<ProvinciaBean> lista = new ArrayList<ProvinciaBean>();

		// There is no where clause, so every province row is returned in ascending name order.
		Cursor cursor = database.query("provincia", allColumns, null, null, null, null, "nombre ASC");

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			ProvinciaBean obj = new ProvinciaBean();
			obj.setId(cursor.getLong(0));
			obj.setNombre(cursor.getString(1));
			obj.setCodigo(cursor.getInt(2));

			lista.add(obj);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return lista;
	}

}
