package com.midelia;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, as Android would do it: Robolectric, the host, launches MideLiaActivity against the
 * weather service stand-in of stubs/aemet and prints what the screen then shows. It is not one of
 * the tests: run it with mvn -q test -Dtest=Arranque
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

	@Test
	public void arrancar() throws Exception {
		ConServicioAemet.apuntarAlServicio();
		MideLiaActivity a = Robolectric.setupActivity(MideLiaActivity.class);

		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		if (dialogo != null && dialogo.isShowing())
			System.out.println("[" + shadowOf(dialogo).getTitle() + "] " + shadowOf(dialogo).getMessage());
		int[] vistas = { R.id.textView_nombre_localidad, R.id.textView_nombre_provincia, R.id.textView_hoy_fecha,
				R.id.textView_hoy_descripcion, R.id.textView_dia_actual_dato_probpreci,
				R.id.textView_dia_actual_dato_nieve, R.id.textView_dia_actual_dato_temp };
		for (int id : vistas)
			System.out.println(a.getResources().getResourceEntryName(id) + ": " + ((TextView) a.findViewById(id)).getText());
		ImageView cielo = a.findViewById(R.id.img_hoy_estado_cielo);
		if (cielo.getDrawable() != null)
			System.out.println("img_hoy_estado_cielo: "
					+ a.getResources().getResourceEntryName(shadowOf(cielo.getDrawable()).getCreatedFromResId()));
		if (ShadowToast.getLatestToast() != null)
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
	}

}
