/*
 * Holds one forecast day: its date, three lists of per-period readings (precipitation probability,
 * snow level and sky state) and a temperature. The int constants pick which list
 * getCaracteristicaDiaByFranja searches, using the private getIterador. Lists passed to the
 * constructors or setters are stored as given, so later changes made through the caller's
 * reference show up here.
 */
package com.zenritec.modelo;

import com.zenritec.modelo.prediccion.dia.CaracteristicaDia;
import com.zenritec.modelo.prediccion.dia.Temperatura;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class Dia {
	
	/**
	 * Selector values for getCaracteristicaDiaByFranja. Any other number makes the lookup return
	 * null.
	 */
	public static final int LISTA_PROB_PRECIPITACION = 1;
	public static final int LISTA_ESTADO_CIELO = 2;
	public static final int LISTA_COTA_NIEVE = 3;
	
	private Date fecha;
	private List<CaracteristicaDia> listaProbPrecipitacion;
	private List<CaracteristicaDia> listaCotaNieveProb;
	private List<CaracteristicaDia> listaEstadoCielo; 
	private Temperatura temperatura;
	
	
	/**
	 * Sets the date to now and starts empty lists sized for six periods. Temperatura stays null
	 * until it is set.
	 */
	public Dia(){
		fecha = new Date();
		listaProbPrecipitacion = new ArrayList<CaracteristicaDia>(6);
		listaCotaNieveProb = new ArrayList<CaracteristicaDia>(6);
		listaEstadoCielo = new ArrayList<CaracteristicaDia>(6);
	}
	/**
	 * This variant leaves temperatura null.
	 */
	public Dia(Date fecha, 
			   List<CaracteristicaDia> listaProbPrecipitacion,
			   List<CaracteristicaDia> listaCotaNieveProb,
			   List<CaracteristicaDia> listaEstadoCielo){
		this.fecha = fecha;
		this.listaProbPrecipitacion = listaProbPrecipitacion;
		this.listaCotaNieveProb = listaCotaNieveProb;
		this.listaEstadoCielo = listaEstadoCielo;
	}	
	public Dia(Date fecha, 
			   List<CaracteristicaDia> listaProbPrecipitacion,
			   List<CaracteristicaDia> listaCotaNieveProb,
			   List<CaracteristicaDia> listaEstadoCielo,
			   Temperatura temperatura){
		this.fecha = fecha;
		this.listaProbPrecipitacion = listaProbPrecipitacion;
		this.listaCotaNieveProb = listaCotaNieveProb;
		this.listaEstadoCielo = listaEstadoCielo;
		this.temperatura = temperatura;
	}
	public Date getFecha() {
		return fecha;
	}
	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}
	public List<CaracteristicaDia> getListaProbPrecipitacion() {
		return listaProbPrecipitacion;
	}
	public void setListaProbPrecipitacion(
			List<CaracteristicaDia> listaProbPrecipitacion) {
		this.listaProbPrecipitacion = listaProbPrecipitacion;
	}
	public List<CaracteristicaDia> getListaCotaNieveProb() {
		return listaCotaNieveProb;
	}
	public void setListaCotaNieveProb(List<CaracteristicaDia> listaCotaNieveProb) {
		this.listaCotaNieveProb = listaCotaNieveProb;
	}
	public List<CaracteristicaDia> getListaEstadoCielo() {
		return listaEstadoCielo;
	}
	public void setListaEstadoCielo(List<CaracteristicaDia> listaEstadoCielo) {
		this.listaEstadoCielo = listaEstadoCielo;
	}
	/**
	 * Linear search that returns the first entry whose period equals franja exactly,
	 * case-sensitive. For example, ("00-24", LISTA_ESTADO_CIELO) scans only listaEstadoCielo.
	 * Entries with a null period are skipped. It returns null when nothing matches or when tipo is
	 * not 1, 2 or 3.
	 */
	public CaracteristicaDia getCaracteristicaDiaByFranja(String franja, int tipo){
		Iterator<CaracteristicaDia> iter = getIterador(tipo);
		if(iter!=null)
			while(iter.hasNext()){
				CaracteristicaDia c = iter.next();
				if(c.getPeriodo()!=null && c.getPeriodo().compareTo(franja)==0)
					return c;
			}
		return null;
		
	}
	/**
	 * Reads the lists through their getters, so a list replaced by a setter is the one searched.
	 */
	private Iterator<CaracteristicaDia> getIterador(int i) {
		Iterator<CaracteristicaDia> iterator;
		switch(i){
		case LISTA_PROB_PRECIPITACION:
			iterator = getListaProbPrecipitacion().iterator();
			break;
		case LISTA_ESTADO_CIELO:
			iterator = getListaEstadoCielo().iterator();
			break;
		case LISTA_COTA_NIEVE:
			iterator = getListaCotaNieveProb().iterator();
			break;
		default:
			iterator = null;
			break;
		
		}
		return iterator;
	}
	public Temperatura getTemperatura() {
		return temperatura;
	}
	public void setTemperatura(Temperatura temperatura) {
		this.temperatura = temperatura;
	}
	@Override
	public String toString() {
		return "Dia [fecha=" + fecha + ", listaProbPrecipitacion="
				+ listaProbPrecipitacion + ", listaCotaNieveProb="
				+ listaCotaNieveProb + ", listaEstadoCielo=" + listaEstadoCielo
				+ ", temperatura=" + temperatura + "]";
	}
	
}
