/*
 * Carries one forecast band: a date plus precipitation probability, sky state, snow level and
 * temperature. Each value is set through a constructor or setter and read through its getter,
 * which store and return the references given, with no checks.
 */
package com.midelia.modelo;

import com.zenritec.modelo.prediccion.dia.CotaNieveProb;
import com.zenritec.modelo.prediccion.dia.EstadoCielo;
import com.zenritec.modelo.prediccion.dia.ProbPrecipitacion;
import com.zenritec.modelo.prediccion.dia.Temperatura;

import java.util.Date;

public class FranjaPrevision {
	
	/**
	 * The list row compares it with today by day, month and year and reads it without a null
	 * check, so a listed band needs a date.
	 */
	protected Date fecha;
	protected ProbPrecipitacion probPrecipitacion;
	/**
	 * The list row shows no image when this or its value is null.
	 */
	protected EstadoCielo estadoCielo;
	protected CotaNieveProb cotaNieve;
	protected Temperatura temperatura;
	
	/**
	 * Leaves every field null; set at least fecha before the band is shown.
	 */
	public FranjaPrevision() {
	}

	/**
	 * Leaves temperatura null.
	 */
	public FranjaPrevision(Date fecha, ProbPrecipitacion p, EstadoCielo estadoCielo, CotaNieveProb cotaNieve){
		this.fecha = fecha;
		this.probPrecipitacion = p;
		this.estadoCielo = estadoCielo;
		this.cotaNieve = cotaNieve;
	}
	
	public FranjaPrevision(Date fecha, ProbPrecipitacion probPrecipitacion,	EstadoCielo estadoCielo, CotaNieveProb cotaNieve, Temperatura temperatura) {
		this.fecha = fecha;
		this.probPrecipitacion = probPrecipitacion;
		this.estadoCielo = estadoCielo;
		this.cotaNieve = cotaNieve;
		this.temperatura = temperatura;
	}
	
	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public ProbPrecipitacion getProbPrecipitacion() {
		return probPrecipitacion;
	}

	public void setProbPrecipitacion(ProbPrecipitacion p) {
		this.probPrecipitacion = p;
	}

	public EstadoCielo getEstadoCielo() {
		return estadoCielo;
	}

	public void setEstadoCielo(EstadoCielo estadoCielo) {
		this.estadoCielo = estadoCielo;
	}

	public CotaNieveProb getCotaNieve() {
		return cotaNieve;
	}

	public void setCotaNieve(CotaNieveProb cotaNieve) {
		this.cotaNieve = cotaNieve;
	}
	
	public Temperatura getTemperatura() {
		return temperatura;
	}

	public void setTemperatura(Temperatura temperatura) {
		this.temperatura = temperatura;
	}

}
