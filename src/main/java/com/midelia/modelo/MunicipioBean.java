package com.midelia.modelo;

/**
 * A municipality row: provincia_id is its province's codigo, and codigo its municipality code.
 * Lists show it by its name.
 */
public class MunicipioBean {

	private long id;
	private long provincia_id;
	private String nombre;
	private int codigo;

	public void setId(long id) {
		this.id = id;
	}

	public void setProvincia_id(long provincia_id) {
		this.provincia_id = provincia_id;
	}

	public String getNombre() {
		return nombre;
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
