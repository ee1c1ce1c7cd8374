/*
 * The municipio table's rows, as one SQL INSERT statement per row, with one capital for each of
 * the 52 provinces. Each provincia_id from 1 to 52 appears exactly once, so picking a province
 * always narrows the municipality list to a single row. In every row the integer codigo divided by
 * 1000 gives provincia_id: for example 33044 / 1000 = 33 for Oviedo and 8019 / 1000 = 8 for
 * Barcelona. Because codigo is stored as an integer, codes under 10000 lose their leading zero.
 * LocalizacionesActivityTest still expects Barcelona's 8019 to come back as the saved location
 * code "08019".
 */
package com.midelia.persistencia;

/**
 * The rows of the municipio table: each province's capital, with provincia_id the province's codigo
 * and codigo the municipality's five-digit code as an integer.
 */
public class MunicipiosDatabaseInserts {

	/**
	 * Names sit inside single-quoted SQL literals, so a new name that contains an apostrophe must
	 * have it doubled or the statement fails to parse. None of the current names contains one,
	 * while several contain accents, slashes or hyphens. Keep provincia_id equal to the province's
	 * codigo, because that value is what links a municipality to its province. If a row is added
	 * for a province that already has one, choosing that province will list more than one row.
	 */
	public static final String[] DATABASE_INSERTS = {
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(4, 'Almería', 4013);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(11, 'Cádiz', 11012);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(14, 'Córdoba', 14021);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(18, 'Granada', 18087);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(21, 'Huelva', 21041);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(23, 'Jaén', 23050);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(29, 'Málaga', 29067);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(41, 'Sevilla', 41091);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(22, 'Huesca', 22125);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(44, 'Teruel', 44216);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(50, 'Zaragoza', 50297);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(33, 'Oviedo', 33044);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(7, 'Palma', 7040);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(35, 'Las Palmas de Gran Canaria', 35016);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(38, 'Santa Cruz de Tenerife', 38038);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(39, 'Santander', 39075);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(5, 'Ávila', 5019);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(9, 'Burgos', 9059);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(24, 'León', 24089);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(34, 'Palencia', 34120);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(37, 'Salamanca', 37274);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(40, 'Segovia', 40194);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(42, 'Soria', 42173);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(47, 'Valladolid', 47186);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(49, 'Zamora', 49275);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(2, 'Albacete', 2003);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(13, 'Ciudad Real', 13034);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(16, 'Cuenca', 16078);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(19, 'Guadalajara', 19130);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(45, 'Toledo', 45168);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(8, 'Barcelona', 8019);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(17, 'Girona', 17079);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(25, 'Lleida', 25120);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(43, 'Tarragona', 43148);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(3, 'Alicante/Alacant', 3014);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(12, 'Castellón de la Plana/Castelló de la Plana', 12040);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(46, 'València', 46250);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(6, 'Badajoz', 6015);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(10, 'Cáceres', 10037);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(15, 'A Coruña', 15030);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(27, 'Lugo', 27028);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(32, 'Ourense', 32054);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(36, 'Pontevedra', 36038);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(28, 'Madrid', 28079);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(30, 'Murcia', 30030);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(31, 'Pamplona/Iruña', 31201);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(1, 'Vitoria-Gasteiz', 1059);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(20, 'Donostia/San Sebastián', 20069);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(48, 'Bilbao', 48020);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(26, 'Logroño', 26089);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(51, 'Ceuta', 51001);",
			"INSERT INTO municipio ('provincia_id', 'nombre', 'codigo') VALUES(52, 'Melilla', 52001);"};

}
