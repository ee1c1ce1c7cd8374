/*
 * Root of a parsed forecast: place name, issue date, province and prediction. The no-argument
 * constructor fills each field with a non-null empty value, so getters do not return null until a
 * setter or the full constructor stores one. getUrl builds the address of a locality's XML from
 * its code.
 */
package com.zenritec.modelo;

import com.zenritec.infraestructura.Aemet;

import java.util.Date;

public class Origen {
	private String nombre;
	private Date elaborado;
	private Provincia provincia;
	private Prediccion prediccion;
	
	public Origen(){
		this.nombre = "";
		this.elaborado = new Date();
		this.provincia = new Provincia();
		this.prediccion = new Prediccion();
	}
	public Origen(String nombre, 
				  Date elaborado, 
				  Provincia provincia, 
				  Prediccion prediccion) {
		super();
		this.nombre = nombre;
		this.elaborado = elaborado;
		this.provincia = provincia;
		this.prediccion = prediccion;
	}
	
	public String getNombre() {
		return nombre;
	}
	
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	
	public Date getElaborado() {
		return elaborado;
	}
	
	public void setElaborado(Date elaborado) {
		this.elaborado = elaborado;
	}
	
	public Provincia getProvincia() {
		return provincia;
	}
	public void setProvincia(Provincia provincia) {
		this.provincia = provincia;
	}
	
	public Prediccion getPrediccion() {
		return prediccion;
	}
	
	public void setPrediccion(Prediccion prediccion) {
		this.prediccion = prediccion;
	}
	
	/**
	 * Appends the code and the extension to the base. For example, code "08019" gives
	 * URL_BASE_LOCALIDAD + "08019.xml". The code is not padded or checked.
	 */
	public static String getUrl(String codigo){
		return (Aemet.URL_BASE_LOCALIDAD + codigo + "." + Aemet.EXTENSION_ARCHIVO_XML);
	}
	@Override
	public String toString() {
		return "Origen [nombre=" + nombre + ", elaborado=" + elaborado
				+ ", provincia=" + provincia + ", prediccion=" + prediccion
				+ "]";
	}
	
}
