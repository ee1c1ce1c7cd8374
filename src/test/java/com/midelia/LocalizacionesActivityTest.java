/*
 * Drives the locations screen and the new-location flow the way a user reaches them from the main
 * screen, under Robolectric. Each test saves rows straight through LocalizacionDataSource, opens
 * LocalizacionesActivity from the main menu, and passes its result back to main by hand with
 * receiveResult. The state shared across helpers is main, the pending request in peticion, and the
 * saved "codigo" preference. abrirLocalizaciones must run before elegir, which routes the result
 * through peticion.
 */
package com.midelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.midelia.modelo.Localizacion;
import com.midelia.persistencia.localizacion.LocalizacionDataSource;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocalizacionesActivityTest {

	private MideLiaActivity main;
	/**
	 * Stays null until abrirLocalizaciones stores the request that main started for a result.
	 */
	private IntentForResult peticion;

	@Before
	public void setUp() throws Exception {
		// Must come before setupActivity, because main loads the forecast for its saved code while
		// it is being created. On a first run that code is Oviedo's 33044.
		ConServicioAemet.apuntarAlServicio();
		main = Robolectric.setupActivity(MideLiaActivity.class);
	}

	/**
	 * Opens and closes its own data source. The activity reads rows when its list is built, so
	 * rows saved afterwards only appear after a pause and resume.
	 */
	private static void guardar(String nombre, String codigo) {
		Localizacion l = new Localizacion();
		l.setNombre(nombre);
		l.setCodigo(codigo);
		LocalizacionDataSource datos = new LocalizacionDataSource(RuntimeEnvironment.getApplication());
		datos.open();
		datos.createLocalizacion(l);
		datos.close();
	}

	/** Opens Localizaciones from the main menu, as the user does. */
	private ActivityController<LocalizacionesActivity> abrirLocalizaciones() {
		shadowOf(main).clickMenuItem(R.id.menu_item_localizaciones);
		peticion = shadowOf(main).getNextStartedActivityForResult();
		// Rebuilds the screen with main's intent; setup runs create, start and resume.
		return Robolectric.buildActivity(LocalizacionesActivity.class, peticion.intent).setup();
	}

	/** Taps a row and hands the screen's result back to the main screen. */
	private void elegir(LocalizacionesActivity a, int fila) {
		shadowOf(a.getListView()).performItemClick(fila);
		assertTrue(a.isFinishing());
		// The list screen finishes as soon as a row is tapped, and its result code and intent are
		// handed to main as Android would hand them back.
		shadowOf(main).receiveResult(peticion.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
	}

	/**
	 * Uses each item's toString, which for Localizacion is its name, so the result reads like
	 * "[Bilbao, Madrid, Oviedo]".
	 */
	private static String nombres(ListAdapter adaptador) {
		String[] nombres = new String[adaptador.getCount()];
		for (int i = 0; i < nombres.length; i++)
			nombres[i] = adaptador.getItem(i).toString();
		return Arrays.toString(nombres);
	}

	private String codigoGuardado() {
		return MideLiaActivity.getPreferencias().getString("codigo", null);
	}

	private String nombreEnPantalla() {
		return ((TextView) main.findViewById(R.id.textView_nombre_localidad)).getText().toString();
	}

	@Test
	public void elegirUnaLocalizacionMuestraSuPrevisionEnLaPantallaPrincipal() {
		guardar("Oviedo", "33044");
		guardar("Madrid", "28079");
		guardar("Bilbao", "48020");
		// Rows were saved as Oviedo, Madrid, Bilbao, but the list is sorted by name, ignoring
		// case, so row 1 is Madrid.
		LocalizacionesActivity a = abrirLocalizaciones().get();
		assertEquals("[Bilbao, Madrid, Oviedo]", nombres(a.getListAdapter()));

		elegir(a, 1);

		assertEquals("28079", codigoGuardado());
		assertEquals("Madrid", nombreEnPantalla());
	}

	private static void borrar(LocalizacionesActivity a, int fila) {
		ListView lista = a.getListView();
		// Calls the long-click listener directly with a null view and uses the row index as its
		// id, then confirms through the dialog's positive button.
		lista.getOnItemLongClickListener().onItemLongClick(lista, null, fila, fila);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work posted to the main looper so the list, the toasts and the preference are
		// updated before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void borrarLaGuardadaEligeLaPrimeraQueQueda() {
		guardar("Oviedo", "33044");
		guardar("Madrid", "28079");
		guardar("Bilbao", "48020");
		LocalizacionesActivity a = abrirLocalizaciones().get();

		// Row 2 is Oviedo, the code that main saved on its first run. After Oviedo is deleted, the
		// first remaining row, Bilbao, becomes the saved location, and a second toast names it.
		borrar(a, 2);

		assertEquals("[Bilbao, Madrid]", nombres(a.getListAdapter()));
		assertTrue(ShadowToast.showedToast("Localización eliminada"));
		assertEquals("Localización seleccionada: 'Bilbao'", ShadowToast.getTextOfLatestToast());
		assertEquals("48020", codigoGuardado());

		// Madrid is not the saved location, so deleting it only shows the removal toast and leaves
		// 48020 saved.
		borrar(a, 1);

		assertEquals("[Bilbao]", nombres(a.getListAdapter()));
		assertEquals("Localización eliminada", ShadowToast.getTextOfLatestToast());
		assertEquals("48020", codigoGuardado());
	}

	@Test
	public void borrarConElProcesoRestauradoEnLocalizacionesTambienReasignaLaGuardada() {
		guardar("Oviedo", "33044");
		guardar("Madrid", "28079");
		// Android restores the process straight into this screen: the main screen is not created.
		MideLiaActivity.settings = null;
		// Robolectric builds the list screen with no main activity behind it. Rows sort as
		// [Madrid, Oviedo], so deleting row 1 removes Oviedo, the saved location.
		LocalizacionesActivity a = Robolectric.setupActivity(LocalizacionesActivity.class);

		borrar(a, 1);

		assertEquals("[Madrid]", nombres(a.getListAdapter()));
		// Reads through main's own preferences rather than the static accessor, showing that the
		// reassigned code reaches the same preferences file.
		assertEquals("28079", main.getPreferences(Activity.MODE_PRIVATE).getString("codigo", null));
	}

	@Test
	public void laBusquedaPorVozDejaSoloLaFilaQueCoincide() {
		ActivityController<LocalizacionesActivity> controlador = abrirLocalizaciones();
		LocalizacionesActivity a = controlador.get();
		View hablar = a.findViewById(R.id.speakButton);
		// With no saved rows the speak button is hidden; it shows once two rows exist and the
		// screen has resumed.
		assertEquals(View.INVISIBLE, hablar.getVisibility());

		guardar("Madrid", "28079");
		guardar("Bilbao", "48020");
		controlador.pause().resume();
		assertEquals(View.VISIBLE, hablar.getVisibility());
		hablar.performClick();
		IntentForResult voz = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voz.intent.getAction());

		Intent oido = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
				new ArrayList<String>(Arrays.asList("madrid", "bilbao")));
		// Android delivers an activity result between pause and resume, so the test brackets
		// receiveResult the same way.
		controlador.pause();
		shadowOf(a).receiveResult(voz.intent, Activity.RESULT_OK, oido);
		controlador.resume();

		// Only Madrid is kept even though "bilbao" is in the heard list as well, and "madrid"
		// matches Madrid despite the different case.
		assertEquals("[Madrid]", nombres(a.getListAdapter()));
	}

	@Test
	public void nuevaGuardaElMunicipioElegidoConSusCincoCifras() {
		ActivityController<LocalizacionesActivity> controlador = abrirLocalizaciones();
		LocalizacionesActivity a = controlador.get();
		shadowOf(a).clickMenuItem(R.id.menu_item_localizaciones_nueva);
		Intent nueva = shadowOf(a).getNextStartedActivity();
		ProvinciasActivity p = Robolectric.buildActivity(ProvinciasActivity.class, nueva).setup().get();

		ListAdapter provincias = p.getListAdapter();
		assertEquals(52, provincias.getCount());
		// Each name must be strictly greater than the one before it, so the 52 provinces are
		// sorted by case-sensitive order and contain no duplicates.
		for (int i = 1; i < provincias.getCount(); i++)
			assertTrue(provincias.getItem(i - 1).toString().compareTo(provincias.getItem(i).toString()) < 0);
		int barcelona = -1;
		for (int i = 0; i < provincias.getCount(); i++)
			if (provincias.getItem(i).toString().equals("Barcelona"))
				barcelona = i;
		shadowOf(p.getListView()).performItemClick(barcelona);
		// Tapping a province swaps the list for its municipalities, and Barcelona has only one.
		assertEquals("[Barcelona]", nombres(p.getListAdapter()));
		shadowOf(p.getListView()).performItemClick(0);

		assertEquals("Localización guardada", ShadowToast.getTextOfLatestToast());
		assertTrue(p.isFinishing());
		controlador.pause().resume();
		assertEquals("[Barcelona]", nombres(a.getListAdapter()));
		// The saved code has five digits with a leading zero, although the municipio row stores
		// 8019.
		assertEquals("08019", ((Localizacion) a.getListAdapter().getItem(0)).getCodigo());

		elegir(a, 0);

		assertEquals("08019", codigoGuardado());
		assertEquals("Barcelona", nombreEnPantalla());
	}

}
