/*
 * Holds a province name, empty rather than null when built without one.
 */
package com.zenritec.modelo;

public class Provincia {
	private String nombre;

	public Provincia() {
		this.nombre = "";
	}

	public Provincia(String nombre) {
		this.nombre = nombre;
	}

	public String getNombre() {
		return nombre;
	}

}
