/*
 * Checks the parsing rules that the screens rely on. The first test writes a forecast document to
 * a temporary file and reads it through the same factory service the app uses, with a file URI.
 * The second test calls LibraryXMLReader's SAX callbacks directly, splitting element text into
 * several characters() calls, as a real parser may. Shared state is only the reader's current
 * node, which is built up across the calls.
 */
package impl.eltiempo.infraestructura.lectorsax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenritec.infraestructura.ManejadorFechas;
import com.zenritec.modelo.Dia;
import com.zenritec.modelo.Origen;
import com.zenritec.modelo.prediccion.dia.EstadoCielo;
import com.zenritec.modelo.prediccion.dia.Temperatura;

import impl.eltiempo.factoria.FactoriaManagerService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.xml.sax.helpers.AttributesImpl;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryXMLReaderTest {

	/**
	 * The first day has empty prob_precipitacion and cota_nieve_prov elements, and four
	 * temperature readings followed by a sensacion_termica block. The second day has no hourly
	 * readings.
	 */
	private static final String DOCUMENTO = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<root>\n"
			+ "\t<elaborado>2026-03-01T08:30:00</elaborado>\n\t<nombre>A Coruña</nombre>\n"
			+ "\t<provincia>A Coruña</provincia>\n\t<prediccion>\n"
			+ "\t\t<dia fecha=\"2026-03-01\">"
			+ "\n\t\t\t<prob_precipitacion periodo=\"00-12\"></prob_precipitacion>"
			+ "\n\t\t\t<prob_precipitacion periodo=\"12-24\">85</prob_precipitacion>"
			+ "\n\t\t\t<cota_nieve_prov periodo=\"00-12\"></cota_nieve_prov>"
			+ "\n\t\t\t<cota_nieve_prov periodo=\"12-24\">900</cota_nieve_prov>"
			+ "\n\t\t\t<estado_cielo periodo=\"12-24\" descripcion=\"Cubierto con nieve\">36</estado_cielo>"
			+ "\n\t\t\t<temperatura>\n\t\t\t\t<maxima>9</maxima>\n\t\t\t\t<minima>-2</minima>"
			+ "\n\t\t\t\t<dato hora=\"6\">-1</dato>\n\t\t\t\t<dato hora=\"12\">7</dato>"
			+ "\n\t\t\t\t<dato hora=\"18\">8</dato>\n\t\t\t\t<dato hora=\"24\">2</dato>\n\t\t\t</temperatura>"
			+ "\n\t\t\t<sensacion_termica>\n\t\t\t\t<maxima>5</maxima>\n\t\t\t\t<minima>-6</minima>"
			+ "\n\t\t\t\t<dato hora=\"6\">-5</dato>\n\t\t\t</sensacion_termica>\n\t\t</dia>"
			+ "\n\t\t<dia fecha=\"2026-03-02\">"
			+ "\n\t\t\t<prob_precipitacion periodo=\"00-24\">10</prob_precipitacion>"
			+ "\n\t\t\t<temperatura>\n\t\t\t\t<maxima>12</maxima>\n\t\t\t\t<minima>3</minima>\n\t\t\t</temperatura>"
			+ "\n\t\t</dia>\n\t</prediccion>\n</root>\n";

	@Test
	public void leeLasReglasQueUsanLasPantallas() throws Exception {
		File archivo = File.createTempFile("localidad_15030", ".xml");
		archivo.deleteOnExit();
		// Encoded as ISO-8859-1 to match the declared encoding, so "ñ" in A Coruña reads back
		// intact.
		Files.write(archivo.toPath(), DOCUMENTO.getBytes(StandardCharsets.ISO_8859_1));

		Origen o = FactoriaManagerService.getOrigenManagerService().get(archivo.toURI().toString());

		assertEquals("A Coruña", o.getNombre());
		assertEquals("A Coruña", o.getProvincia().getNombre());
		assertEquals(2, o.getPrediccion().getDias().size());
		Dia hoy = o.getPrediccion().getDias().get(0);
		// Dates are formatted in the device time zone, the same zone used to parse them.
		assertEquals("01/03/2026", ManejadorFechas.getFechaFromDate(hoy.getFecha(), "dd/MM/yyyy"));
		assertEquals("02/03/2026", ManejadorFechas.getFechaFromDate(o.getPrediccion().getDias().get(1).getFecha(), "dd/MM/yyyy"));

		// An empty prob_precipitacion reads as 0, while an empty cota_nieve_prov adds no entry at
		// all, so a lookup for its slot gives null.
		assertEquals(0, hoy.getCaracteristicaDiaByFranja("00-12", Dia.LISTA_PROB_PRECIPITACION).getValor());
		assertEquals(85, hoy.getCaracteristicaDiaByFranja("12-24", Dia.LISTA_PROB_PRECIPITACION).getValor());
		assertNull(hoy.getCaracteristicaDiaByFranja("00-12", Dia.LISTA_COTA_NIEVE));
		assertEquals(900, hoy.getCaracteristicaDiaByFranja("12-24", Dia.LISTA_COTA_NIEVE).getValor());
		EstadoCielo cielo = (EstadoCielo) hoy.getCaracteristicaDiaByFranja("12-24", Dia.LISTA_ESTADO_CIELO);
		// Sky codes stay as text, such as "36", while the numeric values above are Integers.
		assertEquals("36", cielo.getValor());
		assertEquals("Cubierto con nieve", cielo.getDescripcion());

		// The sensacion_termica values that follow are not taken for the temperature.
		Temperatura t = hoy.getTemperatura();
		assertEquals(9, t.getMaxima());
		assertEquals(-2, t.getMinima());
		// Each reading keeps its hora attribute as its periodo and its text as a String valor, so
		// "2" is compared as text.
		assertEquals(4, t.getDatosHoras().size());
		assertEquals("6", t.getDatoIndice(0).getPeriodo());
		assertEquals("2", t.getDatoIndice(3).getValor());
		// The second day's maximum is read even though that day has no hourly readings.
		assertEquals(12, o.getPrediccion().getDias().get(1).getTemperatura().getMaxima());
	}

	/**
	 * Sends one characters() call for each piece, just as a parser may split one text node.
	 */
	private static void texto(LibraryXMLReader lector, String elemento, String... trozos) throws Exception {
		lector.startElement("", elemento, elemento, new AttributesImpl());
		for (String trozo : trozos)
			lector.characters(trozo.toCharArray(), 0, trozo.length());
		lector.endElement("", elemento, elemento);
	}

	@Test
	public void juntaElTextoQueElParserEntregaATrozos() throws Exception {
		LibraryXMLReader lector = new LibraryXMLReader();
		texto(lector, "nombre", "Santa Cruz de ", "Tenerife");
		AttributesImpl dia = new AttributesImpl();
		dia.addAttribute("", "fecha", "fecha", "CDATA", "2026-03-01");
		lector.startElement("", "dia", "dia", dia);
		// The pieces "1" and "00" must be joined to give 100; reading only one of them would give
		// 1 or 0.
		texto(lector, "prob_precipitacion", "1", "00");

		assertEquals("Santa Cruz de Tenerife", lector.getNodoActual().getNombre());
		// No end element for dia is sent; ending prediccion is enough for the started day to be
		// found in the forecast's list of days.
		lector.endElement("", "prediccion", "prediccion");
		assertEquals(100, lector.getNodoActual().getPrediccion().getDias().get(0).getListaProbPrecipitacion().get(0).getValor());
	}

}
