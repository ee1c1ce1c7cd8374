/*
 * Contract for reading XML from a URL into an Origen node that callers can get or set.
 */
package com.zenritec.infraestructura;

import com.zenritec.modelo.Origen;

public interface ILectorXML {
	public void leer(String URL) throws Exception;
	public Origen getNodo();
	public void setNodo(Origen origen);
}
