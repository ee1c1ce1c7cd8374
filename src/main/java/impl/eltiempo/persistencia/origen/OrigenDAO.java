/*
 * Data service that builds a LectorSAX for each request; the reader downloads and parses the URL
 * while it is constructed, and its Origen is then returned.
 */
package impl.eltiempo.persistencia.origen;

import com.zenritec.infraestructura.ILectorXML;
import com.zenritec.modelo.Origen;
import com.zenritec.persistencia.OrigenDataService;

import impl.eltiempo.infraestructura.lectorsax.LectorSAX;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class OrigenDAO implements OrigenDataService {

	@Override
	public Origen get(String url) throws ParserConfigurationException, SAXException, IOException, InterruptedException, ExecutionException {
		ILectorXML sax = new LectorSAX(url);
		// Null comes back when the background task caught an error.
		return sax.getNodo();
	}

}
