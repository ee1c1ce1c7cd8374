/*
 * Contract for fetching the Origen built from a given URL.
 */
package com.zenritec.persistencia;

import com.zenritec.modelo.Origen;

public interface OrigenDataService {
	public Origen get(String url) throws Exception;
}
