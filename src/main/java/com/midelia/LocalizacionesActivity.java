package com.midelia;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import com.midelia.modelo.Localizacion;
import com.midelia.persistencia.localizacion.LocalizacionDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the saved locations. A tap returns the chosen code to the caller, a long press offers
 * deletion, and voice search sets cadenaBuscada to filter the list.
 */
public class LocalizacionesActivity extends ListActivity {
	
	protected SharedPreferences settings;
	
	/**
	 * Almacena el texto a bucar (si no esta vacio)
	 */
	protected String cadenaBuscada ="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.localizaciones);		
		setTitle(R.string.app_name_localizaciones);
		
		settings = MideLiaActivity.getPreferencias(this); // Gestor de preferencias.
		
		// Carga de localizaciones.
		run();
		
		// Inicializamos el botón de busqueda
		inicializaBotonBuscar();
		
		// Inicializamos la lista con los click de los items
		inicializaClickItems();
		
		// Inicializamos el LongClick
		inicializaLongClickItems();
	}
	
	private void inicializaBotonBuscar(){
		// Request code 0 marks the speech request. onActivityResult does not check it, since this
		// is the only request started here.
		findViewById(R.id.speakButton).setOnClickListener( new View.OnClickListener() {
		public void onClick(View v) {
					    	    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
					    	    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getText(R.string.txt_spt));
					    	    startActivityForResult(intent, 0);				
			}
			}
		);	
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data){
	    // Only the top recognition result is kept. onResume runs after this method and reloads the
	    // list filtered by it.
	    if (resultCode == RESULT_OK) {
            // Fill the list view with the strings the recognizer thought it could have heard
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            
            // An empty result list leaves the previous search text unchanged.
            if(!matches.isEmpty()){
            	cadenaBuscada = matches.get(0);
            }
	    }
	}
	
	/**
	 * Búsqueda por texto.
	 * @param match
	 */
	private void run(String match){
	    // Filtered load. Unlike run(), it does not update the speak button's visibility.
	    LocalizacionDataSource datasource = new LocalizacionDataSource(getApplicationContext());
	    datasource.open();	    
	    
	    // Asignamos la lista
	    setListAdapter(null);
	    cargarLista(datasource.getLocalizaciones(match), true);	    
	    datasource.close();		
	}
	
	@Override
	protected void onResume() {				
		// A non-empty search text filters the list on every resume. Nothing here clears it, so the
		// filter stays once set.
		if(cadenaBuscada.length() > 0){
			run(cadenaBuscada);
		}else{
			run();
		}
		
		super.onResume();	
	}
	
	/**
	 * Loads the full list, sorted, then hides the speak button when the list is empty.
	 */
	private void run(){
	    LocalizacionDataSource datasource = new LocalizacionDataSource(getApplicationContext());
	    datasource.open();
	    cargarLista(datasource.getLocalizaciones(), true);		    
	    datasource.close();
	    checkMostrarSpeakButton();
	}
	
	private void checkMostrarSpeakButton(){
		Button speakButton = findViewById(R.id.speakButton);
		// The adapter is not null here because cargarLista has just set it.
		if(getListAdapter().isEmpty()){
			speakButton.setVisibility(View.INVISIBLE);
		}else{
			speakButton.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Cargar el listado de localizaciones
	 */
	private void cargarLista(List<Localizacion> values, boolean ordenada){
		
		if(ordenada){
			// Sorts in place by Localizacion's natural order, so the list passed in must be
			// mutable.
			Collections.sort(values);	
		}
		
		ArrayAdapter<Localizacion> adapter = new ArrayAdapter<Localizacion>(this,
		        android.R.layout.simple_list_item_1, values);
		setListAdapter(adapter);
	}
	
	/**
	 * Responde a un click en un 'Item' de la lista.
	 */
	private void inicializaClickItems(){

		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener(){
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		         // position indexes the adapter's current, sorted list.
		         Localizacion l = (Localizacion) getListAdapter().getItem(position);
		         
		         Intent resultadoIntent = new Intent();
		         // MideLiaActivity.onActivityResult reads this extra.
		         resultadoIntent.putExtra("codigo",l.getCodigo());
		         setResult(RESULT_OK,resultadoIntent);
		         finish();
			}
			
		});		
	}
	
	/**
	 * Clicks prologados para las localizaciones
	 */
	private void inicializaLongClickItems(){
		getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
				 
				// This is final because the dialog's listener reads it after this method has
				// returned.
				final Localizacion l = (Localizacion) getListAdapter().getItem(position);
				AlertDialog.Builder builder = new AlertDialog.Builder(LocalizacionesActivity.this);
				builder.setMessage(R.string.string_q_eliminar_loc)
				.setCancelable(false)
				.setPositiveButton(R.string.string_si, new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int id) {
						LocalizacionDataSource datasource = new LocalizacionDataSource(getApplicationContext());
					    datasource.open();		
				    
					    // The list is reloaded and the stored code checked only when the delete
					    // succeeds.
					    if(datasource.delete(l.getId())){
					    	Toast.makeText(getApplicationContext(), R.string.string_q_eliminar_loc_ok, Toast.LENGTH_LONG).show();
					    	// Se recarga la lista antes para no reasignar la localización borrada.
				    		run();
					    	reasignarCodigoPreferencias(l.getCodigo());
					       }
					    datasource.close();
				}
				})
				.setNegativeButton(R.string.string_no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
				AlertDialog alert = builder.create();
				alert.show();	
				return true;				
			}			
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.menu_localizaciones, menu);		
		return true;
	}
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_localizaciones_nueva:
        		Intent resultadoIntent = new Intent(this, ProvinciasActivity.class);
        		startActivity(resultadoIntent);            
        		break;
            // Nothing is done, but true is still returned.
            default:
        }
        return true;
    }
    
    /**
     * Actualiza el codigo en las preferencias en el caso de que el código borrado
     * sea el seleccionado, cambiarlo por defecto por el de la primera localización
     * de la lista para futuros accesos.
     * @param codigo El código de la localización borrada
     */
    public void reasignarCodigoPreferencias(String codigo){
    	// Obtenemos el valor actual del código seleccionado automaticamente
    	String codigoPreferencias = settings.getString("codigo", "");
    	// The code is reassigned only when the deleted code is the stored one and at least one
    	// location remains. Otherwise the stored code is left as it is, even if it names the
    	// deleted entry.
    	if((codigoPreferencias.compareTo(codigo) == 0) && !(getListAdapter().isEmpty())){

     		// Item 0 is the first entry of the sorted list that was just reloaded.
     		Localizacion l = (Localizacion) getListAdapter().getItem(0);
    		Toast.makeText(getApplicationContext(), getString(R.string.msg_seleccion_automatica_loc) + " '" + l.getNombre() + "'", Toast.LENGTH_LONG).show();
    		
        	// Guardamos en las preferencias.
        	SharedPreferences.Editor editor = settings.edit();
        	editor.putString("codigo", l.getCodigo());
			editor.commit();    		
    	}
    }


}
