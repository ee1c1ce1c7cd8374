/*
 * Starts MideLiaActivity under Robolectric with ConServicioAemet set up, then checks what the main
 * screen shows and where its menu items lead. The first test does not hard-code forecast values.
 * It fetches the same forecast through FactoriaManagerService and derives each expected text for
 * the activity's current time slot, so the test holds at any hour. The menu tests click an item
 * and inspect the next started intent, building the target screen only where its content is
 * checked.
 */
package com.midelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelia.constantes.Constantes;
import com.zenritec.modelo.Dia;
import com.zenritec.modelo.Origen;
import com.zenritec.modelo.prediccion.dia.CaracteristicaDia;
import com.zenritec.modelo.prediccion.dia.EstadoCielo;

import impl.eltiempo.factoria.FactoriaManagerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MideLiaActivityTest {

	@Before
	public void setUp() throws Exception {
		ConServicioAemet.apuntarAlServicio();
	}

	private static String texto(MideLiaActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void primeraEjecucionGuardaOviedoYMuestraSuPrevisionDeHoy() throws Exception {
		MideLiaActivity a = Robolectric.setupActivity(MideLiaActivity.class);

		// With no saved code, the first run stores Oviedo's and shows the welcome dialog.
		assertEquals("33044", MideLiaActivity.getPreferencias().getString("codigo", null));
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialogo.isShowing());
		assertEquals("Bienvenido a MideLia", shadowOf(dialogo).getTitle().toString());

		// Requests the same URL the activity used, so both read the same served document.
		Origen servido = FactoriaManagerService.getOrigenManagerService().get(Origen.getUrl("33044"));
		Dia hoy = servido.getPrediccion().getDias().get(0);
		// Uses the activity's own slot so that the expected values and the screen agree on which
		// period to show.
		String franja = a.getFranjaHorariaActual();
		EstadoCielo cielo = (EstadoCielo) hoy.getCaracteristicaDiaByFranja(franja, Dia.LISTA_ESTADO_CIELO);
		CaracteristicaDia nieve = hoy.getCaracteristicaDiaByFranja(franja, Dia.LISTA_COTA_NIEVE);
		assertEquals("Oviedo", texto(a, R.id.textView_nombre_localidad));
		assertEquals("(Asturias)", texto(a, R.id.textView_nombre_provincia));
		// The pattern escapes the parentheses and the final dot: "Hoy", any text, then for example
		// "(06-12 h.)".
		assertTrue(texto(a, R.id.textView_hoy_fecha).matches("Hoy .* \\(" + franja + " h\\.\\)"));
		assertEquals(cielo.getDescripcion(), texto(a, R.id.textView_hoy_descripcion));
		// The image key is "t" plus the sky code; for example, code "11" maps to key "t11".
		assertEquals((int) Constantes.IMAGENES_ESTADOS_TIEMPO.get("t" + cielo.getValor()),
				shadowOf(((ImageView) a.findViewById(R.id.img_hoy_estado_cielo)).getDrawable()).getCreatedFromResId());
		assertEquals(hoy.getCaracteristicaDiaByFranja(franja, Dia.LISTA_PROB_PRECIPITACION).getValor() + "%",
				texto(a, R.id.textView_dia_actual_dato_probpreci));
		// A slot with no snow-level entry shows "Sin nieve"; otherwise the value is shown with
		// "m." appended.
		assertEquals(nieve == null ? "Sin nieve" : nieve.getValor() + "m.",
				texto(a, R.id.textView_dia_actual_dato_nieve));
		assertEquals(hoy.getTemperatura().getDatoIndice(hoy.getTemperatura().getIndiceFranjaHorariaActual()).getValor() + "ºC",
				texto(a, R.id.textView_dia_actual_dato_temp));
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unCodigoQueElServicioNoConoceAcabaEnUnToastDeError() {
		// Writes to the "MideLiaActivity" preferences file, the same file main's getPreferences
		// reads, so the app starts with a code the service does not know.
		RuntimeEnvironment.getApplication().getSharedPreferences("MideLiaActivity", Context.MODE_PRIVATE).edit()
				.putString("codigo", "99999").commit();

		MideLiaActivity a = Robolectric.setupActivity(MideLiaActivity.class);

		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
		// A code is already saved, so there is no first-run dialog, and the views stay empty after
		// the error toast.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("", texto(a, R.id.textView_nombre_localidad));
		assertEquals("", texto(a, R.id.textView_dia_actual_dato_temp));
	}

	@Test
	public void refrescarTerminaLaPantallaYLaVuelveAAbrirConSuIntent() {
		MideLiaActivity a = Robolectric.setupActivity(MideLiaActivity.class);

		shadowOf(a).clickMenuItem(R.id.menu_item_refrescar);

		assertTrue(a.isFinishing());
		Intent siguiente = shadowOf(a).getNextStartedActivity();
		// filterEquals compares action, data, type, component and categories but not extras.
		assertTrue(siguiente.filterEquals(a.getIntent()));
		MideLiaActivity otra = Robolectric.buildActivity(MideLiaActivity.class, siguiente).setup().get();
		// The restarted screen shows Oviedo again because the saved code survives the restart.
		assertEquals("Oviedo", texto(otra, R.id.textView_nombre_localidad));
	}

	@Test
	public void ayudaAbreSuPantallaConElTexto() {
		MideLiaActivity a = Robolectric.setupActivity(MideLiaActivity.class);

		shadowOf(a).clickMenuItem(R.id.menu_item_ayuda);

		Intent siguiente = shadowOf(a).getNextStartedActivity();
		assertEquals(AyudaActivity.class.getName(), siguiente.getComponent().getClassName());
		AyudaActivity ayuda = Robolectric.buildActivity(AyudaActivity.class, siguiente).setup().get();
		assertEquals("Ayuda", ayuda.getTitle().toString());
		ViewGroup contenido = (ViewGroup) ((ViewGroup) ayuda.findViewById(android.R.id.content)).getChildAt(0);
		// Walks the layout by position: content's first child, then the second child of that
		// view's first child. Reordering ayuda's layout breaks this lookup.
		TextView texto = (TextView) ((ViewGroup) contenido.getChildAt(0)).getChildAt(1);
		assertEquals(ayuda.getString(R.string.txt_ayuda1), texto.getText().toString());
	}

	@Test
	public void comprarAbreLaTienda() {
		MideLiaActivity a = Robolectric.setupActivity(MideLiaActivity.class);

		shadowOf(a).clickMenuItem(R.id.menu_item_comprar);

		Intent siguiente = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, siguiente.getAction());
		// Robolectric does not check for a handler by default here, so the store intent is
		// recorded as started.
		assertEquals("market://details?id=com.aeltiempopro", siguiente.getDataString());
	}

	@Test
	public void comprarSinTiendaAbreSuPaginaWeb() {
		Application app = RuntimeEnvironment.getApplication();
		String web = "http://play.google.com/store/apps/details?id=com.aeltiempopro";
		ResolveInfo navegador = new ResolveInfo();
		navegador.activityInfo = new ActivityInfo();
		navegador.activityInfo.packageName = "navegador";
		navegador.activityInfo.name = "navegador.Web";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), navegador);
		// With activity checks on, only the web address has a registered handler. Starting the
		// store intent therefore fails, and the next started intent is the web page.
		shadowOf(app).checkActivities(true);
		MideLiaActivity a = Robolectric.setupActivity(MideLiaActivity.class);

		shadowOf(a).clickMenuItem(R.id.menu_item_comprar);

		assertEquals(web, shadowOf(a).getNextStartedActivity().getDataString());
	}
}
