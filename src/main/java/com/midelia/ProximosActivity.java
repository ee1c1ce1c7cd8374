/*
 * Shows the weather forecast slots still to come for a location code kept in the app preferences.
 * onCreate sets the layout and calls __run. __run builds the source URL from that code and loads
 * the location through the origin service. It then fills the name and province labels and passes
 * the days to __pintar. __filtrar turns the days into FranjaPrevision rows, and __rellenarLista
 * puts them into the list. Any failure while loading or building the list is caught in __run and
 * shown as a message.
 */
package com.midelia;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.midelia.adaptadoreslistas.AdaptadorFranjaListaPrevisiones;
import com.midelia.constantes.Constantes;
import com.midelia.excepciones.VisualizadorExcepciones;
import com.midelia.modelo.FranjaPrevision;
import com.zenritec.infraestructura.Aemet;
import com.zenritec.modelo.Dia;
import com.zenritec.modelo.Origen;
import com.zenritec.modelo.prediccion.dia.CaracteristicaDia;
import com.zenritec.modelo.prediccion.dia.CotaNieveProb;
import com.zenritec.modelo.prediccion.dia.EstadoCielo;
import com.zenritec.modelo.prediccion.dia.ProbPrecipitacion;
import com.zenritec.modelo.prediccion.dia.Temperatura;
import com.zenritec.servicio.OrigenManagerService;

import impl.eltiempo.factoria.FactoriaManagerService;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class ProximosActivity extends Activity {

	/**
	 * Location code read from preferences; when the "codigo" key is absent it keeps its current
	 * value, which is null on a fresh instance, so string concatenation puts the text null into
	 * the URL.
	 */
	protected String codigo;
	protected ListView listView_previsiones;
	@Override
	public void	onCreate(Bundle savedInstanceState) {			
		super.onCreate(savedInstanceState);		
		
		setContentView(R.layout.proximos);
		// Must come after setContentView, since the view is looked up in the layout that call
		// inflates.
		listView_previsiones = findViewById(R.id.listView_previsiones);
		
		this.__run();
    	
	}

	private void __run() {
		SharedPreferences settings = MideLiaActivity.getPreferencias(this);
		if( settings.contains("codigo") ){
			this.codigo = settings.getString("codigo", this.codigo);
		}
		    	
    	OrigenManagerService oms = FactoriaManagerService.getOrigenManagerService();
    	try {
    		// The URL is the base path, then the code, a dot and the file extension, so a code
    		// such as 28079 becomes base + "28079." + extension.
    		String url = Aemet.URL_BASE_LOCALIDAD+this.codigo+"."+Aemet.EXTENSION_ARCHIVO_XML;
    		Origen o = oms.get(url);
    		
    		TextView nombre = findViewById(R.id.textView_nombre_localidad);
    		nombre.setText(o.getNombre());
    		
    		TextView provincia = findViewById(R.id.textView_nombre_provincia_proximos);
    		provincia.setText("("+o.getProvincia().getNombre()+")");
    		
    		List<Dia> dias = o.getPrediccion().getDias();
    		this.__pintar(dias.iterator());
    	}  
    	catch( FileNotFoundException e ){
    		VisualizadorExcepciones.visualizar(getApplicationContext(), "Error, el código de localización '"+this.codigo+"' no es válido. Seleccione otro de la lista.");
    	}
    	catch( MalformedURLException e  ){
    		VisualizadorExcepciones.visualizar(getApplicationContext(), "Error, la aplicación no ha podido acceder a los datos. Compruebe su conexión a Internet.");
    	}
    	catch( ParserConfigurationException   e ){
    		VisualizadorExcepciones.visualizar(getApplicationContext(), "Error, no se han podido recolectar los datos de la localización.");
    	}
    	catch( SAXException   e ){
    		VisualizadorExcepciones.visualizar(getApplicationContext(), "Error, no se han podido transformar los datos.");
    	}
    	catch( IOException   e ){
    		VisualizadorExcepciones.visualizar(getApplicationContext(), "Error, compruebe su conexión a Internet.");
    	}
    	catch( Exception e ){
    		VisualizadorExcepciones.visualizar(getApplicationContext(), "Error, compruebe su conexión a Internet.");
    	}
    	
	}
	
	private void __pintar(Iterator<Dia> iter) {
		List<FranjaPrevision> lista = this.__filtrar(iter);
		this.__rellenarLista(lista);
	}
	
	private void __rellenarLista(List<FranjaPrevision> lista) {
		// Each call builds a new adapter and replaces the previous one, so the list shows only the
		// latest result.
		BaseAdapter adapter = new AdaptadorFranjaListaPrevisiones(this.getApplicationContext(), lista);
		listView_previsiones.setAdapter(adapter);
	}

	/**
	 * Days before today add nothing. Today adds only the slots whose hour range holds the current
	 * hour, and it skips any slot equal, ignoring case, to the first or second entry of
	 * franjasHorarias. Later days add every slot, in franjasHorarias order.
	 */
	private List<FranjaPrevision> __filtrar(Iterator<Dia> iter) {
		Date ahora = new Date();
		
		List<FranjaPrevision> retorno = new ArrayList<FranjaPrevision>();
		
		while( iter.hasNext() ){
			Dia dia = iter.next();
			
			if( this.__esMismoDia(ahora, dia.getFecha()) ){
				// Hoy: solo las franjas que contienen la hora actual, salvo las dos primeras
				int t = Constantes.franjasHorarias.length;
				for( int i=0;i<t;i++ ){
					if( Constantes.franjasHorarias[i].compareToIgnoreCase(Constantes.franjasHorarias[0]) == 0
							||	Constantes.franjasHorarias[i].compareToIgnoreCase(Constantes.franjasHorarias[1]) == 0 )
						continue;
					if( this.__esHoraEnPeriodo(ahora, Constantes.franjasHorarias[i]) ){
						this.__addFranjaPrevision(dia, Constantes.franjasHorarias[i], retorno);
					}
				}
			}
			else if( dia.getFecha().after(ahora) ){				
				int t = Constantes.franjasHorarias.length;
				for( int i=0;i<t;i++ ){
					this.__addFranjaPrevision(dia, Constantes.franjasHorarias[i], retorno);
				}
			}
		}
		
		return retorno;
	}
	
	private boolean __esMismoDia(Date ahora, Date fechaDia) {
		// Builds year-month-day keys from the deprecated Date getters, in the default time zone.
		// The time of day is ignored, so 09:00 and 23:00 on the same date match.
		String fechaSoloDiaAhora = ahora.getYear()+"-"+ahora.getMonth()+"-"+ahora.getDate();
		String fechaSoloDiaDia = fechaDia.getYear()+"-"+fechaDia.getMonth()+"-"+fechaDia.getDate();
		return ( fechaSoloDiaAhora.compareTo(fechaSoloDiaDia) == 0 );
	}

	private boolean __esHoraEnPeriodo(Date ahora, String periodo) {
		// The slot must look like "start-end" with integer hours. Both ends count, so at 12h
		// "12-18" matches (12>=12 && 12<=18), and so would "06-12". A slot without a dash or
		// number throws, and __run catches it.
		String trozos[] = periodo.split("-");
		return ( ahora.getHours() >= Integer.parseInt(trozos[0]) 
				&& ahora.getHours() <= Integer.parseInt(trozos[1])  );
	}

	/**
	 * The LISTA_PROB_PRECIPITACION, LISTA_ESTADO_CIELO and LISTA_COTA_NIEVE entries are cast to
	 * ProbPrecipitacion, EstadoCielo and CotaNieveProb. A slot is kept when any one of them exists,
	 * and the missing ones stay null. Temperature is per day, so every slot of a day gets the same
	 * one.
	 */
	private void __addFranjaPrevision(Dia dia, String periodo, List<FranjaPrevision> lista ){
		CaracteristicaDia probPreci = dia.getCaracteristicaDiaByFranja( periodo, Dia.LISTA_PROB_PRECIPITACION );
		CaracteristicaDia estadoCielo = dia.getCaracteristicaDiaByFranja( periodo, Dia.LISTA_ESTADO_CIELO );
		CaracteristicaDia cotaNieveProb = dia.getCaracteristicaDiaByFranja( periodo, Dia.LISTA_COTA_NIEVE );
		Temperatura temperatura = dia.getTemperatura();
		
		if( probPreci != null || estadoCielo != null || cotaNieveProb != null ) {
			FranjaPrevision f = new FranjaPrevision();
			f.setFecha( dia.getFecha() );
			f.setProbPrecipitacion((ProbPrecipitacion) probPreci);
			f.setEstadoCielo( (EstadoCielo)estadoCielo );
			f.setCotaNieve( (CotaNieveProb)cotaNieveProb );
			f.setTemperatura( temperatura );
			lista.add(f);
		}
	}	

}
