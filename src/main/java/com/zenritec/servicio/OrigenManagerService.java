package com.zenritec.servicio;

import com.zenritec.modelo.Origen;
import com.zenritec.persistencia.OrigenDataService;

/**
 * The manager delegates to an OrigenDataService, which must be set before get is called.
 */
public interface OrigenManagerService {
	
	/**
	 * Este manager recibe la url del servicio web de prediccion del municipio, 
	 * el nodo resultado encapsula todos l prediccion de ese municipio
	 * @param url
	 * @return Origen
	 */
	public Origen get(String url)throws Exception;
	
	public void setOrigenDataService(OrigenDataService ods);

}
