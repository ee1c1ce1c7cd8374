/*
 * Stand-in for the national weather service (AEMET), which these machines can't reach. A small
 * HTTP server on 127.0.0.1 and a free port that answers GET .../localidad_<codigo>.xml for the
 * municipalities of stubs/aemet/municipios.csv with a seven-day forecast in the shape and encoding
 * of the service's documents, and 404 for any other codigo. The values are computed from the
 * codigo, the day and the period. Tests and the start run it in-process and point
 * Aemet.URL_BASE_LOCALIDAD at getUrlBaseLocalidad().
 */
package aemet;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServicioAemet {

	private static final Pattern RUTA = Pattern.compile(".*/localidad_(\\d+)\\.xml");

	/** The periods of each day: the first two days, the next two, and the last three. */
	private static final String[][] PERIODOS = {
			{ "00-24", "00-12", "12-24", "00-06", "06-12", "12-18", "18-24" },
			{ "00-24", "00-12", "12-24" },
			{ "00-24" } };

	/** Sky codes that have a night ("n") image, with their descriptions. */
	private static final String[][] CIELOS = {
			{ "11", "Despejado" }, { "12", "Poco nuboso" }, { "13", "Intervalos nubosos" },
			{ "14", "Nuboso" }, { "15", "Muy nuboso" }, { "16", "Cubierto" }, { "17", "Nubes altas" },
			{ "23", "Intervalos nubosos con lluvia" }, { "24", "Nuboso con lluvia" },
			{ "26", "Cubierto con lluvia" }, { "33", "Intervalos nubosos con nieve" },
			{ "36", "Cubierto con nieve" }, { "43", "Intervalos nubosos con lluvia escasa" },
			{ "46", "Cubierto con lluvia escasa" }, { "51", "Intervalos nubosos con tormenta" },
			{ "54", "Cubierto con tormenta" }, { "62", "Nuboso con tormenta y lluvia escasa" },
			{ "72", "Nuboso con nieve escasa" } };

	private final Map<String, String[]> municipios = new HashMap<String, String[]>();
	private final HttpServer servidor;

	public ServicioAemet() throws IOException {
		for (String linea : Files.readAllLines(Paths.get("stubs/aemet/municipios.csv"), StandardCharsets.UTF_8)) {
			String[] campos = linea.split(";");
			if (!campos[0].equals("codigo"))
				municipios.put(campos[0], campos);
		}
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		servidor.createContext("/", this::responder);
		servidor.start();
	}

	/** The value for Aemet.URL_BASE_LOCALIDAD that reaches this server. */
	public String getUrlBaseLocalidad() {
		return "http://127.0.0.1:" + servidor.getAddress().getPort() + "/xml/municipios/localidad_";
	}

	private void responder(HttpExchange intercambio) throws IOException {
		Matcher ruta = RUTA.matcher(intercambio.getRequestURI().getPath());
		String[] municipio = ruta.matches() ? municipios.get(ruta.group(1)) : null;
		String texto = municipio == null ? "No encontrado" : documento(municipio, LocalDateTime.now());
		byte[] cuerpo = texto.getBytes(StandardCharsets.ISO_8859_1);
		intercambio.getResponseHeaders().set("Content-Type", "text/xml; charset=ISO-8859-1");
		intercambio.sendResponseHeaders(municipio == null ? 404 : 200, cuerpo.length);
		try (OutputStream salida = intercambio.getResponseBody()) {
			salida.write(cuerpo);
		}
	}

	/**
	 * Each child of a dia stands on its own line after a newline and three tabs, as the service
	 * writes it: the app's parser reads that whitespace before an empty element as empty.
	 */
	private static String documento(String[] municipio, LocalDateTime ahora) {
		int codigo = Integer.parseInt(municipio[0]);
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<root>\n")
				.append("\t<elaborado>").append(ahora.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")))
				.append("</elaborado>\n\t<nombre>").append(municipio[1]).append("</nombre>\n\t<provincia>")
				.append(municipio[2]).append("</provincia>\n\t<prediccion>");
		LocalDate hoy = ahora.toLocalDate();
		for (int dia = 0; dia < 7; dia++) {
			String[] periodos = PERIODOS[dia < 2 ? 0 : dia < 4 ? 1 : 2];
			StringBuilder prob = new StringBuilder(), nieve = new StringBuilder(), cielo = new StringBuilder();
			for (int p = 0; p < periodos.length; p++) {
				Random r = new Random(codigo * 100L + dia * 10 + p);
				String periodo = " periodo=\"" + periodos[p] + "\"";
				String[] estado = CIELOS[r.nextInt(CIELOS.length)];
				boolean noche = periodos[p].equals("00-06") || periodos[p].equals("18-24");
				prob.append("\n\t\t\t<prob_precipitacion").append(periodo).append('>').append(r.nextInt(21) * 5)
						.append("</prob_precipitacion>");
				nieve.append("\n\t\t\t<cota_nieve_prov").append(periodo).append('>')
						.append(r.nextInt(4) == 0 ? String.valueOf(500 + r.nextInt(15) * 100) : "")
						.append("</cota_nieve_prov>");
				cielo.append("\n\t\t\t<estado_cielo").append(periodo).append(" descripcion=\"").append(estado[1])
						.append("\">").append(estado[0]).append(noche ? "n" : "").append("</estado_cielo>");
			}
			Random r = new Random(codigo * 100L + dia * 10 + 9);
			int minima = r.nextInt(15) - 3, maxima = minima + 3 + r.nextInt(10);
			xml.append("\n\t\t<dia fecha=\"").append(hoy.plusDays(dia)).append("\">").append(prob).append(nieve)
					.append(cielo).append("\n\t\t\t<temperatura>\n\t\t\t\t<maxima>").append(maxima)
					.append("</maxima>\n\t\t\t\t<minima>").append(minima).append("</minima>");
			if (dia < 2) {
				int[] datos = { minima + 1, maxima - 1, maxima, minima + 2 };
				for (int h = 0; h < 4; h++)
					xml.append("\n\t\t\t\t<dato hora=\"").append(6 * (h + 1)).append("\">").append(datos[h]).append("</dato>");
			}
			xml.append("\n\t\t\t</temperatura>\n\t\t</dia>");
		}
		return xml.append("\n\t</prediccion>\n</root>\n").toString();
	}

}
