package com.zenritec.modelo.prediccion.dia;

/**
 * One forecast value for a period of the day, such as "06-12". valor is an Integer for numeric
 * values and the read text otherwise.
 */
public class CaracteristicaDia {

	private String periodo;
	private Object valor;

	public CaracteristicaDia() {
	}

	public CaracteristicaDia(String periodo, Integer valor) {
		this.periodo = periodo;
		this.valor = valor;
	}

	public String getPeriodo() {
		return periodo;
	}

	public void setPeriodo(String periodo) {
		this.periodo = periodo;
	}

	public Object getValor() {
		return valor;
	}

	public void setValor(Object valor) {
		this.valor = valor;
	}

}
