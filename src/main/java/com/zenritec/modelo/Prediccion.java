package com.zenritec.modelo;

import java.util.ArrayList;
import java.util.List;

/**
 * The days of a forecast, in the order they were read.
 */
public class Prediccion {
	private List<Dia> dias;

	public Prediccion() {
		this.dias = new ArrayList<Dia>();
	}

	public List<Dia> getDias() {
		return dias;
	}

	public void setDias(List<Dia> dias) {
		this.dias = dias;
	}

}
