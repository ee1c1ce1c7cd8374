/*
 * Holds a day's maximum and minimum plus a list of per-period readings.
 * getIndiceFranjaHorariaActual turns the current hour into a position in that list using
 * Constantes.franjasHorarias.
 */
package com.zenritec.modelo.prediccion.dia;

import com.midelia.constantes.Constantes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Temperatura {
	
	protected int maxima;
	protected int minima;
	
	private List<CaracteristicaDia> datosHoras;
	
	/**
	 * Starts with zero extremes and an empty reading list, so getDatoIndice returns null until
	 * data is added.
	 */
	public Temperatura(){
		maxima = 0;
		minima = 0;
		datosHoras = new ArrayList<CaracteristicaDia>();
	}
	
	public Temperatura(int maxima,int minima,List<CaracteristicaDia> datosHoras){
		this.maxima = maxima;
		this.minima = minima;
		this.datosHoras = datosHoras;
	}

	public int getMaxima() {
		return maxima;
	}

	public void setMaxima(int maxima) {
		this.maxima = maxima;
	}

	public int getMinima() {
		return minima;
	}

	public void setMinima(int minima) {
		this.minima = minima;
	}
	
	/**
	 * Returns null only when the list is empty. Otherwise an index outside the list makes List.get
	 * throw.
	 */
	public CaracteristicaDia getDatoIndice(int i){
		return (!datosHoras.isEmpty())?datosHoras.get(i):null;
	}

	public List<CaracteristicaDia> getDatosHoras() {
		return datosHoras;
	}

	public void setDatosHoras(List<CaracteristicaDia> datosHoras) {
		this.datosHoras = datosHoras;
	}
	
	/**
	 * Finds the first franja "a-b" whose inclusive hour range holds the current hour, in the
	 * default-locale 24-hour clock. With more than two readings the first two franjas are skipped
	 * and counting starts at the third. For example, if franja 3 is "6-11", hour 7 gives 1. If no
	 * franja matches, the result is the number of franjas checked, one past the last.
	 */
	public int getIndiceFranjaHorariaActual(){
		SimpleDateFormat formateador = new SimpleDateFormat("H", Locale.getDefault());
		int horaActual = Integer.parseInt(formateador.format(new Date()));
		int i = 0;
		if (datosHoras.size() > 2) {
			for(int j=2,t=Constantes.franjasHorarias.length;j<t;j++){
				String[] trozos = Constantes.franjasHorarias[j].split("-");
				if(horaActual>=Integer.parseInt(trozos[0]) && 
				   horaActual <=Integer.parseInt(trozos[1]))
					return i;
				i++;
			}
		} else {
			for(String franja:Constantes.franjasHorarias){
				String[] trozos = franja.split("-");
				if(horaActual>=Integer.parseInt(trozos[0]) && 
						   horaActual <=Integer.parseInt(trozos[1]))
							return i;
				i++;
			}
				
		}
		return i;
	}
}
