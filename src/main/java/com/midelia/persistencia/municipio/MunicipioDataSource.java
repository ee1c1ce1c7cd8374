/*
 * Reads the municipalities of one province from SQLite, sorted by name, through a generic
 * data-source base that supplies the database handle and the column list. Call setProvincia_id
 * before getList, because the row filter is built from that field.
 */
package com.midelia.persistencia.municipio;

import android.content.Context;
import android.database.Cursor;

import com.midelia.modelo.MunicipioBean;
import com.midelia.persistencia.MiDataSourceSQLiteOpenHelper;
import com.midelia.persistencia.MunicipioDBHelper;

import java.util.ArrayList;
import java.util.List;

public class MunicipioDataSource extends MiDataSourceSQLiteOpenHelper<MunicipioBean> {

	/**
	 * Filter used by getList. If it is left null, the clause becomes "provincia_id=null", which
	 * matches no rows in SQLite.
	 */
	protected Long provincia_id;
	
	public MunicipioDataSource(Context context) {
		super(new MunicipioDBHelper(context));
		// This order fixes the cursor indices 0–3 read in getList.
		String[] allColumns = { "_id", "provincia_id", "nombre", "codigo" };
		setAllColumns(allColumns);
		
	}

	@Override
	public long crear(MunicipioBean o) {
		// no implementado
		return 0;
	}

	@Override
	public List<MunicipioBean> getList() {
		List<MunicipioBean> lista = new ArrayList<MunicipioBean>();

		// The province id is concatenated straight into the where clause, not bound as an
		// argument.
		Cursor cursor = database.query("municipio", allColumns, "provincia_id=" + provincia_id, null, null, null, "nombre ASC");

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			MunicipioBean obj = new MunicipioBean();
			obj.setId(cursor.getLong(0));
			obj.setProvincia_id(cursor.getLong(1));
			obj.setNombre(cursor.getString(2));
			obj.setCodigo(cursor.getInt(3));
			lista.add(obj);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return lista;
	}

	@Override
	public boolean delete(long id) {
		return false;
	}

	public Long getProvincia_id() {
		return provincia_id;
	}

	public void setProvincia_id(Long provincia_id) {
		this.provincia_id = provincia_id;
	}

}
