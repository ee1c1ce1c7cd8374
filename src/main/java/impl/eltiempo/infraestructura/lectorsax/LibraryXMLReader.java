/*
 * SAX handler that turns a municipal forecast XML into an Origen. startElement creates a Dia for
 * each dia element and adds empty per-period entries to the latest day, characters collects text,
 * and endElement fills in the values from that text. Every day-level entry goes to
 * listaDias.get(indiceDias-1), so a dia element must come before them. The day list is attached to
 * the prediction when prediccion closes.
 */
package impl.eltiempo.infraestructura.lectorsax;

import com.zenritec.infraestructura.ManejadorFechas;
import com.zenritec.modelo.Dia;
import com.zenritec.modelo.Origen;
import com.zenritec.modelo.Provincia;
import com.zenritec.modelo.prediccion.dia.CaracteristicaDia;
import com.zenritec.modelo.prediccion.dia.CotaNieveProb;
import com.zenritec.modelo.prediccion.dia.EstadoCielo;
import com.zenritec.modelo.prediccion.dia.ProbPrecipitacion;
import com.zenritec.modelo.prediccion.dia.Temperatura;
import com.zenritec.modelo.prediccion.dia.TemperaturaDato;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LibraryXMLReader extends DefaultHandler {

	/**
	 * Text of the current element, joined from every characters call since it started.
	 */
	String contenido ="";
	
	private Origen nodoActual;
	/**
	 * Days are kept in document order; indiceDias always equals the list size, so indiceDias-1 is
	 * the day being filled.
	 */
	private List<Dia> listaDias;
	private int indiceDias;
	private String formatoFecha;

	/**
	 * flagTemperatura lets maxima, minima and dato values be read only inside a temperatura block;
	 * contadorDatosTemp counts dato entries since the last temperatura and is capped by
	 * limiteContadorDatosTemp.
	 */
	private boolean flagTemperatura;
	private int contadorDatosTemp;
	private int limiteContadorDatosTemp;

	public Origen getNodoActual() {
		return nodoActual;
	}

	public void setNodoActual(Origen nodoActual) {
		this.nodoActual = nodoActual;
	}

public LibraryXMLReader(){
	
	nodoActual = new Origen();
	
	listaDias = new ArrayList<Dia>();	
	indiceDias = 0;
	formatoFecha = "yyyy-MM-dd";
	flagTemperatura=false;
	contadorDatosTemp=0;
	limiteContadorDatosTemp=4;
	
}

@Override
public void startElement(String uri, String localName, String qName, Attributes attributes) {
	
	// Clears the text at every start tag, so at endElement contenido holds only the text after the
	// last start tag.
	contenido = "";
	if (qName.equals("dia")) {
		Dia d = new Dia();
		d.setFecha(ManejadorFechas.deStringToDate(attributes.getValue("fecha"),formatoFecha));
		listaDias.add(d);
		indiceDias++;
	}
	if (qName.equals("prob_precipitacion")) {
		CaracteristicaDia probP= new ProbPrecipitacion();
		probP.setPeriodo(attributes.getValue("periodo"));		
		Dia d= listaDias.get(indiceDias-1);
		d.getListaProbPrecipitacion().add(probP);										
	}
	
	if(qName.equals("cota_nieve_prov")){		 		
		CaracteristicaDia cotaNieve = new CotaNieveProb();		
	 	cotaNieve.setPeriodo(attributes.getValue("periodo"));		 	
	 	Dia d= listaDias.get(indiceDias-1);
	 	d.getListaCotaNieveProb().add(cotaNieve);
	}
	
	if(qName.equals("estado_cielo")){		 		
		EstadoCielo estadoCielo = new EstadoCielo();		
	 	estadoCielo.setPeriodo(attributes.getValue("periodo"));
	 	estadoCielo.setDescripcion(attributes.getValue("descripcion"));
	 	Dia d= listaDias.get(indiceDias-1);
	 	d.getListaEstadoCielo().add(estadoCielo);
	}
	if(qName.equals("temperatura")){	
		Temperatura temp = new Temperatura();
		contadorDatosTemp=0;
		Dia d= listaDias.get(indiceDias-1);
		d.setTemperatura(temp);		
		flagTemperatura=true;
	}


	// At most four hourly dato entries are created per temperatura; for example, a fifth dato
	// finds the counter at 4 and is skipped.
	if (contadorDatosTemp<limiteContadorDatosTemp && qName.equals("dato")){
	Dia d= listaDias.get(indiceDias-1);
	CaracteristicaDia object = new TemperaturaDato();
	object.setPeriodo(attributes.getValue("hora"));
	d.getTemperatura().getDatosHoras().add(object);
	contadorDatosTemp++;
	flagTemperatura=true;
	}
	

	
}

@Override
public void characters(char[] buf, int offset, int len) throws SAXException {	
	contenido		+= new String(buf, offset, len);
	// Text that is exactly a newline plus three tabs is discarded as layout.
	if (contenido.equals("\n\t\t\t"))
		contenido="";
}

@Override
public void endElement(String uri, String localName, String qName) {
	
	if (qName.equals("nombre")) 
		nodoActual.setNombre(contenido);
	
	if (qName.equals("provincia")) 
		nodoActual.setProvincia(new Provincia(contenido));	

	if (qName.equals("elaborado")) 	
		setFechaElaborado();	
	
	if (qName.equals("prediccion")) 
		nodoActual.getPrediccion().setDias(listaDias);	
		
	if (qName.equals("prob_precipitacion")){
		Dia d= listaDias.get(indiceDias-1);			
		List<CaracteristicaDia> l = d.getListaProbPrecipitacion();			
		if(!l.isEmpty()){
			CaracteristicaDia probP = l.get(l.size()-1);
			// Empty or blank text stores 0 instead of failing in parseInt.
			if(contenido.length()>0 && contenido.trim().length() >0)
				probP.setValor(Integer.parseInt(contenido.trim()));
			else
				probP.setValor(0);
		}
	}

	if (qName.equals("cota_nieve_prov")){
		Dia d= listaDias.get(indiceDias-1);
		List<CaracteristicaDia> l = d.getListaCotaNieveProb();
		if(!l.isEmpty()){
			CaracteristicaDia cotaNieve = l.get(l.size()-1);	
			// A blank snow level removes the entry just added, so the day keeps only periods that
			// have a value.
			if(contenido.trim().length() >0)
				cotaNieve.setValor(Integer.parseInt(contenido.trim()));
			else
				l.remove(cotaNieve);
		}		
	}
	
	if (qName.equals("estado_cielo")){
		Dia d= listaDias.get(indiceDias-1);
		List<CaracteristicaDia> l = d.getListaEstadoCielo();
		if(!l.isEmpty()){
			CaracteristicaDia estadoCielo = l.get(l.size()-1);
			estadoCielo.setValor(contenido);
		}
	}
	

	if (flagTemperatura && qName.equals("maxima")){
		Dia d= listaDias.get(indiceDias-1);		
		// Text that is not an integer throws NumberFormatException out of the parse.
		d.getTemperatura().setMaxima(Integer.parseInt(contenido));
	}

	if (flagTemperatura && qName.equals("minima")){
		Dia d= listaDias.get(indiceDias-1);		
		d.getTemperatura().setMinima(Integer.parseInt(contenido));		
		// A dato start tag sets the flag again, so hourly values after minima are still read.
		flagTemperatura=false;
	}

	
	if (flagTemperatura && contadorDatosTemp<=limiteContadorDatosTemp && qName.equals("dato")){
		Dia d= listaDias.get(indiceDias-1);		
		// contadorDatosTemp was already raised in startElement, so -1 selects the dato just
		// opened; for example, the third dato has counter 3 and gets index 2.
		d.getTemperatura().getDatoIndice(contadorDatosTemp-1).setValor(contenido);//TODO: VER ESTO
		// After the fourth value the flag drops, so later dato tags in the block are ignored.
		if (contadorDatosTemp== limiteContadorDatosTemp) flagTemperatura=false;
	}
	

	
}

private void setFechaElaborado() {	
	// The text must contain a T, else trozos[1] throws; the date and time parts are joined with a
	// space and parsed with the time.
	String[] trozos = contenido.split("T");
	Date d= ManejadorFechas.deStringToDate(trozos[0]+" "+trozos[1],formatoFecha+" HH:mm:ss");		
	nodoActual.setElaborado(d);	
}

}
