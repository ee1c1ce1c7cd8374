package com.zenritec.modelo.prediccion.dia;

/**
 * The sky state of a period: valor is its code, such as "12" or "12n", and descripcion its text.
 */
public class EstadoCielo extends CaracteristicaDia {

	private String descripcion;

	public EstadoCielo() {
		super();
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

}
