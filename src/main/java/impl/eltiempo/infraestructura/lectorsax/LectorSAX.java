/*
 * Wraps LectorSAXTask. The constructor always runs leer, since nodo starts null, and leer waits
 * for the task and keeps its Origen for getNodo.
 */
package impl.eltiempo.infraestructura.lectorsax;

import android.os.AsyncTask;

import com.zenritec.infraestructura.ILectorXML;
import com.zenritec.modelo.Origen;

import java.util.concurrent.ExecutionException;

public class LectorSAX implements ILectorXML{
	private Origen nodo;
	
	
	@Override
	public void leer(String url)throws InterruptedException, ExecutionException {
		AsyncTask<String, Integer, Origen> t = new LectorSAXTask(nodo);
		t.execute(url);
		// get blocks until parsing ends; a null result means the task caught an error.
		nodo = t.get();
		
	}

	@Override
	public Origen getNodo() {
		return nodo;
	}

	@Override
	public void setNodo(Origen nodo) {
		this.nodo = nodo;
	}

	public LectorSAX(String url) throws InterruptedException, ExecutionException{
		if(nodo==null)
			leer(url);		
	}
	
}
