package com.zenritec.infraestructura;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ManejadorFechas {

	/**
	 * Parses fecha with the given format, in the device time zone. Text after the part that the
	 * format covers is ignored; a fecha that does not fit gives null.
	 */
	public static Date deStringToDate(String fecha, String format) {
		try {
			return new SimpleDateFormat(format).parse(fecha);
		} catch (ParseException e) {
			return null;
		}
	}

	public static String getFechaFromDate(Date fecha, String format) {
		return new SimpleDateFormat(format).format(fecha);
	}

}
