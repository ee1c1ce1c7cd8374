/*
 * CaracteristicaDia subtype that adds only a toString printing the inherited period and value.
 */
package com.zenritec.modelo.prediccion.dia;

public class ProbPrecipitacion extends CaracteristicaDia {


	public ProbPrecipitacion(){
		super();
	}
	public ProbPrecipitacion(String periodo,Integer valor) {
		super(periodo, valor);
	}

	@Override
	public String toString() {
		return "ProbPrecipitacion [getPeriodo()=" + getPeriodo()
				+ ", getValor()=" + getValor() + "]";
	}
	

}
