/*
 * Checks the upcoming-forecast list of ProximosActivity against the same forecast that the service
 * returns, for today and the three following days. It also checks that the screen finds the saved
 * location when the main screen was never created. The last test checks that
 * AdaptadorFranjaListaPrevisiones clears a recycled row's sky image. Expected rows are derived
 * from the hour at which the test runs.
 */
package com.midelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.midelia.adaptadoreslistas.AdaptadorFranjaListaPrevisiones;
import com.midelia.modelo.FranjaPrevision;
import com.zenritec.modelo.Dia;
import com.zenritec.modelo.Origen;
import com.zenritec.modelo.prediccion.dia.CaracteristicaDia;
import com.zenritec.modelo.prediccion.dia.EstadoCielo;

import impl.eltiempo.factoria.FactoriaManagerService;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProximosActivityTest {

	@Before
	public void setUp() throws Exception {
		ConServicioAemet.apuntarAlServicio();
	}

	private static String texto(View fila, int id) {
		return ((TextView) fila.findViewById(id)).getText().toString();
	}

	@Test
	public void muestraLasFranjasDeHoyConLaHoraActualYLasDeLosDiasSiguientes() throws Exception {
		MideLiaActivity main = Robolectric.setupActivity(MideLiaActivity.class);
		shadowOf(main).clickMenuItem(R.id.menu_item_proximos);
		// The device-local hour decides how many of today's rows are expected and which slot comes
		// first.
		int hora = new Date().getHours();
		ProximosActivity a = Robolectric.buildActivity(ProximosActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();

		assertEquals("Oviedo", ((TextView) a.findViewById(R.id.textView_nombre_localidad)).getText().toString());
		assertEquals("(Asturias)", ((TextView) a.findViewById(R.id.textView_nombre_provincia_proximos)).getText().toString());

		// Today: the six-hour slots that hold the current hour (two where the hour ends one and
		// starts the next); the next day: its six slots; the two after it: 00-12 and 12-24.
		int deHoy = hora > 0 && hora % 6 == 0 ? 2 : 1;
		ListView lista = a.findViewById(R.id.listView_previsiones);
		ListAdapter adaptador = lista.getAdapter();
		// For example, at hour 14 today gives 1 row, for 11 rows in all; at hour 12 today gives 2
		// rows, for 12 in all.
		assertEquals(deHoy + 6 + 2 + 2, adaptador.getCount());
		View primera = adaptador.getView(0, null, lista);
		// At hour 14, index 14 / 6 = 2 gives "12-18"; at hour 12, 2 - 1 = 1 gives "06-12", the
		// slot ending at 12 listed first; at hour 0 the index is 0, giving "00-06".
		String franjaHoy = new String[] { "00-06", "06-12", "12-18", "18-24" }[Math.min(hora / 6, 3) - (deHoy - 1)];
		assertEquals("Hoy", texto(primera, R.id.txtHoy));
		assertEquals("(" + franjaHoy + " h)", texto(primera, R.id.txtHora));

		List<Dia> dias = FactoriaManagerService.getOrigenManagerService().get(Origen.getUrl("33044")).getPrediccion().getDias();
		// The next day's six rows come in this order: the two half-day slots, then the four
		// six-hour slots. The two days after it use only the first two entries.
		String[] franjas = { "00-12", "12-24", "00-06", "06-12", "12-18", "18-24" };
		int fila = deHoy;
		for (int d = 1; d <= 3; d++) {
			for (int f = 0; f < (d == 1 ? 6 : 2); f++, fila++) {
				View vista = adaptador.getView(fila, null, lista);
				CaracteristicaDia nieve = dias.get(d).getCaracteristicaDiaByFranja(franjas[f], Dia.LISTA_COTA_NIEVE);
				// Later days show their date as dd/MM/yyyy where today's row shows "Hoy".
				assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(dias.get(d).getFecha()), texto(vista, R.id.txtHoy));
				assertEquals("(" + franjas[f] + " h)", texto(vista, R.id.txtHora));
				// This list shows " %" and " m" with a space, unlike the main screen's "%" and
				// "m.".
				assertEquals(dias.get(d).getCaracteristicaDiaByFranja(franjas[f], Dia.LISTA_PROB_PRECIPITACION).getValor() + " %",
						texto(vista, R.id.txtProbPreciValor));
				assertEquals(nieve == null ? "Sin nieve" : nieve.getValor() + " m", texto(vista, R.id.txtCotaNieveValor));
			}
		}
	}

	@Test
	public void conElProcesoRestauradoEnProximosMuestraLaLocalizacionGuardada() {
		// Creating main first saves Oviedo's code, which the restored screen must then read on its
		// own.
		Robolectric.setupActivity(MideLiaActivity.class);
		// Android restores the process straight into this screen: the main screen is not created.
		MideLiaActivity.settings = null;
		ProximosActivity a = Robolectric.setupActivity(ProximosActivity.class);

		assertEquals("Oviedo", ((TextView) a.findViewById(R.id.textView_nombre_localidad)).getText().toString());
	}

	@Test
	public void unaFilaRecicladaSinCieloNoConservaLaImagenDeLaAnterior() {
		EstadoCielo despejado = new EstadoCielo();
		despejado.setValor("11");
		List<FranjaPrevision> franjas = Arrays.asList(new FranjaPrevision(new Date(), null, despejado, null),
				new FranjaPrevision(new Date(), null, null, null));
		ListView lista = new ListView(RuntimeEnvironment.getApplication());
		AdaptadorFranjaListaPrevisiones adaptador = new AdaptadorFranjaListaPrevisiones(RuntimeEnvironment.getApplication(), franjas);

		View fila = adaptador.getView(0, null, lista);
		ImageView cielo = fila.findViewById(R.id.img_estado_cielo);
		assertEquals(R.drawable.t11, shadowOf(cielo.getDrawable()).getCreatedFromResId());
		// Row 1 is bound into the view that row 0 used, so any image not cleared would still show
		// t11.
		adaptador.getView(1, fila, lista);

		assertNull(cielo.getDrawable());
	}

}
