/*
 * Supplies the data-service implementation, building a new OrigenDAO on every call.
 */
package impl.eltiempo.factoria;

import com.zenritec.persistencia.OrigenDataService;

import impl.eltiempo.persistencia.origen.OrigenDAO;

public class FactoriaDataService {
	public static OrigenDataService getOrigenDataService(){
		return new OrigenDAO();
	}
}
