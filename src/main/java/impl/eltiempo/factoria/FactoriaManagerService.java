/*
 * Builds an OrigenManager wired to a fresh data service, so callers receive a manager ready to
 * use.
 */
package impl.eltiempo.factoria;

import com.zenritec.servicio.OrigenManagerService;

import impl.eltiempo.servicio.origen.OrigenManager;

public class FactoriaManagerService {
	public static OrigenManagerService getOrigenManagerService(){
		OrigenManagerService oms = new OrigenManager();
		oms.setOrigenDataService(FactoriaDataService.getOrigenDataService());
		return oms;
	}

}
