/*
 * Base address and extension that Origen.getUrl joins into a locality URL.
 */
package com.zenritec.infraestructura;

public class Aemet {
	public static String URL_BASE_LOCALIDAD = "http://www.aemet.es/xml/municipios/localidad_";
	public static String EXTENSION_ARCHIVO_XML = "xml";
}
