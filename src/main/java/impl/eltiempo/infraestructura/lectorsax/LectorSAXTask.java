/*
 * Background task that opens the URL, parses the stream as ISO-8859-1 XML with LibraryXMLReader,
 * and returns the Origen that handler built. It returns null when a URL, parser, SAX or I/O error
 * is caught and printed.
 */
package impl.eltiempo.infraestructura.lectorsax;

import android.os.AsyncTask;

import com.zenritec.modelo.Origen;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * 
 * Downloads and parses the XML of the given url in the background.
 * 
 *
 */
public class LectorSAXTask extends AsyncTask<String, Integer, Origen>{
	private Origen nodo;


	public LectorSAXTask(Origen nodo) {
		this.nodo = nodo;
	}
	
	@Override
	protected void onPreExecute() {
	}
	
	@Override
	protected void onPostExecute(Origen result) {
		
	}

	@Override
	protected Origen doInBackground(String... params) {		
		URL urlObjeto;
		try {
			// Only the first parameter is read; any extra URLs are ignored.
			urlObjeto = new URL(params[0]);
			
			SAXParserFactory spf = SAXParserFactory.newInstance();
			try {
				// Turns off loading of external general and parameter entities when the parser
				// supports these features.
				spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception e) {
				// the parser does not support these features; keep its defaults
			}
			SAXParser  sp= spf.newSAXParser();	
			
			InputStream flujo = urlObjeto.openStream();
			InputSource is = new InputSource(flujo);
			// Sets ISO-8859-1 as the character encoding the parser uses for the byte stream.
			is.setEncoding("ISO-8859-1");
			LibraryXMLReader lxmlr= new LibraryXMLReader();
			
			try {
				sp.parse(is, lxmlr);
			} finally {
				// Closes the connection whether the parse ends or throws.
				flujo.close();
			}
					
			// The handler's Origen is kept in nodo as well as returned.
			nodo = lxmlr.getNodoActual();
			return nodo;	
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();	
		}
		return null;		
	}
		
}
