package com.midelia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.midelia.constantes.Constantes;
import com.midelia.excepciones.VisualizadorExcepciones;
import com.zenritec.modelo.Dia;
import com.zenritec.modelo.Origen;
import com.zenritec.modelo.prediccion.dia.CaracteristicaDia;
import com.zenritec.modelo.prediccion.dia.EstadoCielo;
import com.zenritec.modelo.prediccion.dia.Temperatura;
import com.zenritec.servicio.OrigenManagerService;

import impl.eltiempo.factoria.FactoriaManagerService;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Main screen. It shows the current forecast for the location code stored under "codigo" in this
 * activity's preferences, and its menu opens the other screens.
 */
public class MideLiaActivity extends Activity {
	
	public static final String LOG_TIEMPO = "LogTiempo";
	
	/**
	 * This is static so other activities can reach it through getPreferencias(). It is assigned
	 * only in onCreate, so it stays null until this activity has been created in the process.
	 */
	public static SharedPreferences settings;
	
	protected String codigo; // Codigo de localizacion.

	protected ListView listView_previsiones;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);		

		// Popup con información de primera ejecución.
		settings = getPreferences(MODE_PRIVATE); // Permisos de las preferencias
		// First run is detected only by the "codigo" key being absent, so once a code is stored
		// this branch never runs again. The default code must be stored here, before __run reads
		// it.
		if(__esPrimeraEjecucion()){
			asignarCodigoPrimeraEjecucion(); // Codigo de localizacion.
			__mostrarPrimeraEjecucion();
		}
		
		// This runs on every creation, including the first, so the first load uses the default
		// code just written.
		__run();
		
	}
	
	private boolean __esPrimeraEjecucion(){
		return !(settings.contains("codigo"));
	}
	
	/**
	 * Mostrar un ventana con informacion de la primera ejecucion.
	 */
	private void __mostrarPrimeraEjecucion(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.txt_primera_ejecucion)
		.setCancelable(false)
		.setTitle(getApplicationContext()
						.getText(R.string.txt_h1_primera_ejecucion) + " " +
						  getApplicationContext().getText(R.string.app_name))
		.setNeutralButton(R.string.btn_aceptar,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});		
		AlertDialog alert = builder.create();
		alert.show();
		
	}
	
	/**
	 * Asigna el primer código, se trata de dejar almacenado en las preferencias
	 * el codigo de la ciudad predefinida.
	 */
	private void asignarCodigoPrimeraEjecucion(){
		// Default location code, written only on first run.
		codigo = "33044";
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("codigo", codigo);
		// commit() writes synchronously, so the key already exists when __run checks for it.
		editor.commit();			
	}
	
	/**
	 * Loads the forecast for the stored code and fills the header and today's panel. Any failure
	 * is shown through VisualizadorExcepciones, and views already filled keep their values. The
	 * catch order matters: FileNotFoundException and MalformedURLException extend IOException, so
	 * they must come first, and Exception last also catches runtime errors.
	 */
	private void __run(){
		// Leemos el código de las preferencias.
		if (settings.contains("codigo")) {
			codigo = settings.getString("codigo", codigo);
		}
		
		OrigenManagerService oms = FactoriaManagerService.getOrigenManagerService();
		
		// Accedemos a la web de el tiempo.
		
		try{
		
			// Recuperamos la información
			
			String path = Origen.getUrl(codigo);
			
			Origen o = oms.get(path);
									
			// Mostramos el nombre de la localidad en la interfaz
			
			TextView nombre = findViewById(R.id.textView_nombre_localidad);
			nombre.setText(o.getNombre());
			
			TextView provincia = findViewById(R.id.textView_nombre_provincia);
			provincia.setText("(" + o.getProvincia().getNombre() + ")");
			
			// The first entry is taken as today. An empty list throws and ends in the generic
			// catch.
			Dia actual = o.getPrediccion().getDias().get(0); // El primer dia de la lista
			
			pintaDiaActual(actual);
			
		}catch (FileNotFoundException e){
			VisualizadorExcepciones.visualizar(getApplicationContext(), "Error, el código de localización '" + codigo +"' no es válido. Seleccione otro de la lista.");
		}catch (MalformedURLException e){
			VisualizadorExcepciones.visualizar(getApplicationContext(), "Error, la aplicación no ha podido acceder a los datos. Compruebe su conexión a Internet.");	
		}catch (ParserConfigurationException e){
			VisualizadorExcepciones.visualizar(getApplicationContext(), "Error, no se han podido recolectar los datos de la localización.");	
		}catch (SAXException e){
			VisualizadorExcepciones.visualizar(getApplicationContext(), "Error, no se han podido transformar los datos.");	
		}catch (IOException e){
			VisualizadorExcepciones.visualizar(getApplicationContext(), "Error (IO), compruebe su conexión a Internet.");
		}catch (Exception e){
			VisualizadorExcepciones.visualizar(getApplicationContext(), "Error (E), compruebe su conexión a Internet.");
		}								
	}
	
	private void pintaDiaActual(Dia hoy){
		
		// This is an empty string when no slot covers the current hour. It is then used for the
		// lookups below and shown in the date line.
		String franjaHoraActual = getFranjaHorariaActual();
		
		// La fecha:
				
		TextView fecha = findViewById(R.id.textView_hoy_fecha);
		SimpleDateFormat formateador =  new SimpleDateFormat("EEEEEEEEE, dd 'de' MMMMM yyyy",Locale.getDefault());
		fecha.setText("Hoy " + formateador.format(new Date()) + " (" + franjaHoraActual + " h.)");
		
		// La información de hoy:
		
		CaracteristicaDia preci = hoy.getCaracteristicaDiaByFranja(franjaHoraActual, Dia.LISTA_PROB_PRECIPITACION); // Lluvia
		// The cast requires that LISTA_ESTADO_CIELO always yields an EstadoCielo.
		EstadoCielo cielo = (EstadoCielo) hoy.getCaracteristicaDiaByFranja(franjaHoraActual, Dia.LISTA_ESTADO_CIELO);
		CaracteristicaDia nieve = hoy.getCaracteristicaDiaByFranja(franjaHoraActual, Dia.LISTA_COTA_NIEVE);
		
		// Todo el día:
		
		Temperatura temp = hoy.getTemperatura();
		CaracteristicaDia tempActual = temp.getDatoIndice(temp.getIndiceFranjaHorariaActual());
		
		// textView principal			
		
		TextView descripcion = findViewById(R.id.textView_hoy_descripcion);
		descripcion.setText(cielo.getDescripcion());			
		
		// img:
		
		ImageView imgEstadoCielo = findViewById(R.id.img_hoy_estado_cielo);
		// The image key is "t" followed by the sky value, e.g. value 12 gives "t12".
		imgEstadoCielo.setImageResource(Constantes.IMAGENES_ESTADOS_TIEMPO.get("t" + cielo.getValor()));
		
		// textView de la probabilidad de lluvia
		
		TextView prob_preci = findViewById(R.id.textView_dia_actual_dato_probpreci);
		
		// With no precipitation entry for the slot, 0% is shown.
		if(preci != null){
			prob_preci.setText(preci.getValor() + "%");
		}else{			
			prob_preci.setText("0%");
		}
		
		// textView de la cantidad de nieve

		TextView conta_nieve = findViewById(R.id.textView_dia_actual_dato_nieve);
		
		// With no snow entry, the no-snow text is shown instead of an amount.
		if(nieve != null){
			conta_nieve.setText(nieve.getValor() + "m."); 
		}else{
			conta_nieve.setText(R.string.string_sin_nieve);
		}

		// textView temperatura Actual
		
		TextView temperatura = findViewById(R.id.textView_dia_actual_dato_temp);
		temperatura.setText(tempActual.getValor() + "ºC");
	}
	
	/**
	 * Retorna la franja horaria actual.
	 * @return Retorna la franja horaria actual.
	 */
	protected String getFranjaHorariaActual(){

		// "H" gives the hour 0–23 without padding, e.g. 9:30 gives "9", which parseInt accepts.
		SimpleDateFormat formateador =  new SimpleDateFormat("H",Locale.getDefault());
		int horaActual = Integer.parseInt(formateador.format(new Date())); // La hora actual.
		
		int t = Constantes.franjasHorarias.length;
		
		// Empieza en 2 por que se ignoran los datos iniciales que no son necesarios.
		
		for(int i=2;i<t;i++){
			// Each entry from index 2 on must be "start-end" with both hours inclusive. An entry
			// like "6-12" matches hours 6 through 12. The first match wins, so an hour shared by
			// two ranges returns the earlier one.
			String[] trozos = Constantes.franjasHorarias[i].split("-");
			if((horaActual >= Integer.parseInt(trozos[0])) && (horaActual <= Integer.parseInt(trozos[1]))){
				return Constantes.franjasHorarias[i];
			}
		}
		// Reached when no range covers the current hour.
		return "";
	}
	
	/**
	 * Returns null if MideLiaActivity has not gone through onCreate in this process.
	 */
	public static SharedPreferences getPreferencias(){
		return settings;
	}	
	
	/**
	 * The same preferences, the file of this activity's getPreferences, opened by name so they are
	 * there even if this activity has not been created in the process.
	 */
	public static SharedPreferences getPreferencias(Context context){
		return context.getSharedPreferences(MideLiaActivity.class.getSimpleName(), MODE_PRIVATE);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.menu, menu);
	    return true;
	}
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
        case R.id.menu_item_proximos:
    		Intent intentProximos = new Intent(this, ProximosActivity.class);
    		startActivity(intentProximos);            
            break;
        case R.id.menu_item_localizaciones:
    		Intent resultadoIntent = new Intent(this, LocalizacionesActivity.class);
    		// Request code 1 is the one onActivityResult checks to pick up the chosen location.
    		startActivityForResult(resultadoIntent, 1);
            break;
        case R.id.menu_item_refrescar:
    		// Refresh recreates the activity with its own intent, so onCreate and __run run again.
    		Intent intent = getIntent();
    		finish();
    		startActivity(intent);
            break;
        case R.id.menu_item_ayuda:
    		Intent intentAyuda = new Intent(this, AyudaActivity.class);
    		startActivity(intentAyuda);             
            break;  
        case R.id.menu_item_comprar:
        	// Si no hay tienda instalada se abre la página web de la tienda.
        	try{
        	   // The store app scheme is tried first. ActivityNotFoundException means no app
        	   // handles it, so the web URL is opened instead.
        	   startActivity(new Intent(
        			   Intent.ACTION_VIEW, Uri.parse("market://details?id=com.aeltiempopro")));
        	} catch (ActivityNotFoundException anfe) {
        	   startActivity(new Intent(
        			   Intent.ACTION_VIEW, Uri.parse(
        					   "http://play.google.com/store/apps/details?id=com.aeltiempopro")));
        	}
        	break;        
        default:
            break;
        }
        // Returns true for every item, including unknown ones.
        return true;
    }
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Check which request we're responding to
      if (requestCode == 1) {
        // Make sure the request was successful
        if (resultCode == RESULT_OK) {
        	// With RESULT_OK the result must carry a "codigo" extra, which LocalizacionesActivity
        	// sets on item click.
        	codigo = data.getExtras().getString("codigo");
        	
        	// Guardamos en las preferencias.
        	SharedPreferences.Editor editor = settings.edit();
        	editor.putString("codigo", codigo);
			editor.commit();	        	
        }
        // Refrescamos la pantalla.
        __run();
      }
    }	
	
}
