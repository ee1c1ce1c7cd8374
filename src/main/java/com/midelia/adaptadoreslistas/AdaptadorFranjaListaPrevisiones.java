package com.midelia.adaptadoreslistas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelia.MideLiaActivity;
import com.midelia.R;
import com.midelia.constantes.Constantes;
import com.midelia.modelo.FranjaPrevision;
import com.zenritec.infraestructura.ManejadorFechas;

import java.util.Date;
import java.util.List;

/**
 * Binds each FranjaPrevision to one row of R.layout.franja. The list is kept by reference, not
 * copied, so changes show only after the adapter is told its data changed.
 */
public class AdaptadorFranjaListaPrevisiones extends BaseAdapter {
	private LayoutInflater inflater;
	private List<FranjaPrevision> data;
	
	public AdaptadorFranjaListaPrevisiones(Context context, List<FranjaPrevision> lista){
		inflater = LayoutInflater.from(context);
		data = lista;
	}

	//---------------------- MÉTODOS ADAPTADOR ---------------------------//
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	/**
	 * Ids are positions, so an item's id changes when items before it are inserted or removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Rows are recycled through convertView, so every __pinta method must set its view on every
	 * path, or values from an earlier row stay visible.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
		    convertView=inflater.inflate(R.layout.franja,null);
		}
		
		// The layout background must be a LayerDrawable, or this cast fails. Every row gets the
		// same t11n bitmap in its icon layer.
		LayerDrawable capa = (LayerDrawable)convertView.getBackground();
		Bitmap nuevoIcono = BitmapFactory.decodeResource(convertView.getResources(), R.drawable.t11n); 
	    Drawable drawable = new BitmapDrawable(nuevoIcono); 
	    capa.setDrawableByLayerId(R.id.layer_franja_item_icono, drawable);
		
		FranjaPrevision f = data.get(position);
	
		__pintaImagen(f, convertView);
		__pintaFecha(f, convertView);
		__pintaHoras(f, convertView);
		__pintaProbPrecipitacion(f, convertView);
		__pintaCotaNieve(f, convertView);

		return convertView;
	}
	
	//---------------------- MÉTODOS AUXILIARES ---------------------------//
	
	/**
	 * Pinta el valor de la nieve segun la franja de la prediccion
	 * @param f
	 * @param convertView
	 */
	private void __pintaCotaNieve(FranjaPrevision f, View convertView) {
		TextView txtCotaNieveValor = convertView.findViewById(R.id.txtCotaNieveValor);
		// The default is set first so a recycled row never keeps an earlier snow level.
		txtCotaNieveValor.setText(convertView.getContext().getString(R.string.string_sin_nieve));
		if(f.getCotaNieve() != null)
			txtCotaNieveValor.setText(f.getCotaNieve().getValor()+" "+convertView.getContext().getString(R.string.string_metros));
	}
	
	/**
	 * Pinta la probabilidad de precipitaciones segun la franja de la prediccion
	 * @param f
	 * @param convertView
	 */
	private void __pintaProbPrecipitacion(FranjaPrevision f, View convertView) {
		TextView txtProbPreciValor = convertView.findViewById(R.id.txtProbPreciValor);
		if (f.getProbPrecipitacion() != null && f.getProbPrecipitacion().getValor() != null)
			txtProbPreciValor.setText(f.getProbPrecipitacion().getValor()+" "+convertView.getContext().getString(R.string.string_porcetanje));
		else
			txtProbPreciValor.setText("0 "+convertView.getContext().getString(R.string.string_porcetanje));
	}

	/**
	 * Muestra el periodo de la franja
	 * @param f
	 * @param convertView
	 */
	private void __pintaHoras(FranjaPrevision f, View convertView) {
		TextView txtHora = convertView.findViewById(R.id.txtHora);
		// The period comes from the precipitation entry. For example, "00-12" shows as "(00-12 "
		// plus string_hora plus ")".
		if (f.getProbPrecipitacion() != null && f.getProbPrecipitacion().getPeriodo() != null)
			txtHora.setText("("+f.getProbPrecipitacion().getPeriodo()+" "+convertView.getContext().getString(R.string.string_hora)+")");
		else
			txtHora.setText(convertView.getContext().getString(R.string.string_todo_dia));
	}

	/**
	 * Muestra la fecha de la franja
	 * @param f
	 * @param convertView
	 */
	private void __pintaFecha(FranjaPrevision f, View convertView) {
		TextView txtHoy = convertView.findViewById(R.id.txtHoy);
		// Compares only day, month and year in the device time zone, so any hour of the current
		// date counts as today. fecha must not be null.
		Date hoy = new Date();
		if (hoy.getDate()==f.getFecha().getDate() && hoy.getMonth()==f.getFecha().getMonth() && hoy.getYear()==f.getFecha().getYear())
			txtHoy.setText(R.string.string_hoy);
		else
			txtHoy.setText(ManejadorFechas.getFechaFromDate(f.getFecha(), "dd/MM/yyyy"));
	}

	/**
	 * Muestra el estado del cielo de la franja
	 * @param f
	 * @param convertView
	 */
	private void __pintaImagen(FranjaPrevision f, View convertView) {
		ImageView img_estado_cielo = convertView.findViewById(R.id.img_estado_cielo);
		// Cleared first so a recycled row never keeps the sky of an earlier band.
		img_estado_cielo.setImageDrawable(null);
		try {
			// The key is "t" plus the sky value, so "11n" gives "t11n". A null estadoCielo, a null
			// value or an absent key all end in NullPointerException, the last through unboxing.
			// In that case the view is left without an image.
			String valorEstado = (String) f.getEstadoCielo().getValor();
			int idImagen = Constantes.IMAGENES_ESTADOS_TIEMPO.get("t"+valorEstado);
			img_estado_cielo.setImageResource(idImagen);
		} catch( NullPointerException e ){
			Log.d(MideLiaActivity.LOG_TIEMPO, "No se encontro imagen con valor");
		}
	}
}
