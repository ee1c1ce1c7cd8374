package com.midelia.modelo;

/**
 * A province row; lists show it by its name.
 */
public class ProvinciaBean {

	private long id;
	private String nombre;
	private int codigo;

	public void setId(long id) {
		this.id = id;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public int getCodigo() {
		return codigo;
	}

	public void setCodigo(int codigo) {
		this.codigo = codigo;
	}

	@Override
	public String toString() {
		return nombre;
	}

}
