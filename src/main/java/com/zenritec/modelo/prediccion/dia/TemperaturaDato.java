/*
 * CaracteristicaDia subtype with only a no-argument constructor, adding nothing.
 */
package com.zenritec.modelo.prediccion.dia;

public class TemperaturaDato extends CaracteristicaDia {

	public TemperaturaDato() {
		super();
	}
	
}
