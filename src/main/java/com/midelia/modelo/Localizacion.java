package com.midelia.modelo;

/**
 * A saved location. codigo is the five-digit municipality code of the forecast URL. Lists show it
 * by its name and sort it by name.
 */
public class Localizacion implements Comparable<Localizacion> {

	private long id;
	private String nombre;
	private String codigo;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	@Override
	public int compareTo(Localizacion otra) {
		return nombre.compareToIgnoreCase(otra.nombre);
	}

	@Override
	public String toString() {
		return nombre;
	}

}
