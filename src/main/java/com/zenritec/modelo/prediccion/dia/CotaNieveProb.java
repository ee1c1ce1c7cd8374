/*
 * CaracteristicaDia subtype holding a period and value, adding nothing else.
 */
package com.zenritec.modelo.prediccion.dia;

public class CotaNieveProb extends CaracteristicaDia {

	public CotaNieveProb(String periodo,Integer valor) {
		super(periodo,valor);
	}

	public CotaNieveProb() {
		super();
	}

}
