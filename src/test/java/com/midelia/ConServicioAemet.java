package com.midelia;

import aemet.ServicioAemet;

import com.zenritec.infraestructura.Aemet;

import java.io.IOException;

/**
 * Starts the weather service stand-in once and points the app at it.
 */
public class ConServicioAemet {

	private static ServicioAemet servicio;

	public static void apuntarAlServicio() throws IOException {
		if (servicio == null)
			servicio = new ServicioAemet();
		Aemet.URL_BASE_LOCALIDAD = servicio.getUrlBaseLocalidad();
	}

}
