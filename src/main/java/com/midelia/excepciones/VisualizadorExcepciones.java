/*
 * Shows an exception's localized message, a given message, or both joined by a space, as a long
 * Toast.
 */
package com.midelia.excepciones;

import android.content.Context;
import android.widget.Toast;

public class VisualizadorExcepciones {
	
	public static void visualizar( Context contexto, Exception ex) {
		Toast.makeText(contexto, ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
	}
	
	/**
	 * With mensaje "Error" and a null localized message, the text reads "Error null".
	 */
	public static void visualizar( Context contexto, Exception ex, String mensaje ) {
		Toast.makeText(contexto, mensaje+" "+ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
	}
	
	public static void visualizar( Context contexto, String mensaje ) {
		Toast.makeText(contexto, mensaje, Toast.LENGTH_LONG).show();
	}

}
