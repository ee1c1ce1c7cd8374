/*
 * Lets the user pick a province, then one of its municipalities, and saves that municipality as a
 * new location before closing. One list view serves both steps: onCreate fills it with provinces
 * and installs a province click handler; a province click swaps the adapter for that province's
 * municipalities and replaces the click handler, so the next click saves a location. Each data
 * source is opened and closed around a single query or insert.
 */
package com.midelia;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.midelia.modelo.Localizacion;
import com.midelia.modelo.MunicipioBean;
import com.midelia.modelo.ProvinciaBean;
import com.midelia.persistencia.localizacion.LocalizacionDataSource;
import com.midelia.persistencia.municipio.MunicipioDataSource;
import com.midelia.persistencia.provincia.ProvinciaDataSource;

import java.util.List;

public class ProvinciasActivity extends ListActivity {
	
    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);	

        setTitle(R.string.app_name_provincias);		
        
        cargarLista();
        
        inicializaClickItems();
    
	}
    
    private void cargarLista(){
    	
		ProvinciaDataSource datasource = new ProvinciaDataSource(getApplicationContext());
		datasource.open();
		List<ProvinciaBean> lista = datasource.getList();
		ArrayAdapter<ProvinciaBean> adapter = new ArrayAdapter<ProvinciaBean>(this, android.R.layout.simple_list_item_1, lista);						
		setListAdapter(adapter);
		datasource.close();
    	
    }
    
    protected void cargarListaMunicipios(long cod){
    	MunicipioDataSource datasource = new MunicipioDataSource(getApplicationContext());
		datasource.open();
		// The province filter is set before getList so that only municipalities of the clicked
		// province are listed.
		datasource.setProvincia_id(cod);
		List<MunicipioBean> lista = datasource.getList();
		ArrayAdapter<MunicipioBean> adapter = new ArrayAdapter<MunicipioBean>(this, android.R.layout.simple_list_item_1, lista);						
		setListAdapter(adapter);
		datasource.close();
    }
    
	/**
	 * Responde a un click en un 'Item' de la lista.
	 */
	private void inicializaClickItems(){

		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener(){
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// Positions refer to the adapter currently set, which at this stage holds
				// provinces.
				ProvinciaBean provincia = (ProvinciaBean) getListAdapter().getItem(position);
				
				// Cargamos los municipios.
				cargarListaMunicipios(provincia.getCodigo());
				// The handler must be replaced once the municipalities are loaded; otherwise the
				// next click would cast a MunicipioBean to ProvinciaBean and fail.
				inicializaClickItemsMunicipios(); // Reasignamos el click.

			}
			
		});		
	}
	
	private void inicializaClickItemsMunicipios(){

		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener(){
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// Creamos una nueva localización con el código y referencia
				
				guardarLocalizacion((MunicipioBean) getListAdapter().getItem(position));
				
				Toast.makeText(getApplicationContext(), getString(R.string.msg_guardar_loc_ok), Toast.LENGTH_SHORT).show();
				
				// Volvemos a tras.
				finish();

				}				
		});		
	}	
	
	private void guardarLocalizacion(MunicipioBean m){
		
		Localizacion localizacion = new Localizacion();
		// Pads the numeric code with leading zeros to five digits, e.g. 3044 becomes "03044";
		// codes longer than five digits are kept as they are.
		localizacion.setCodigo(String.format("%05d", m.getCodigo()));
		localizacion.setNombre(m.getNombre());
		
	    LocalizacionDataSource datasource = new LocalizacionDataSource(getApplicationContext());
	    datasource.open();
	    datasource.createLocalizacion(localizacion);
		datasource.close();		
		
	}

}
