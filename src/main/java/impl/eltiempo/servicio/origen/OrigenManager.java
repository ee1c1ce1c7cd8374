/*
 * Manager that forwards get to the injected data service; setOrigenDataService must be called
 * first, as FactoriaManagerService does, or get throws NullPointerException.
 */
package impl.eltiempo.servicio.origen;

import com.zenritec.modelo.Origen;
import com.zenritec.persistencia.OrigenDataService;
import com.zenritec.servicio.OrigenManagerService;

public class OrigenManager implements OrigenManagerService{

	private OrigenDataService origenDataService;
	
	@Override
	public Origen get(String url) throws Exception {
		return origenDataService.get(url);
	}

	@Override
	public void setOrigenDataService(OrigenDataService ods) {
		this.origenDataService = ods;
	}

}
