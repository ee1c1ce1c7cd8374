/*
 * Holds shared lookup data: an array of six band labels and a table from sky-state keys to
 * drawable resource ids. The list adapter builds a key as "t" plus the sky value and unboxes the
 * mapped id, so a missing key ends in the NullPointerException it catches.
 */
package com.midelia.constantes;

import com.midelia.R;

import java.util.HashMap;
import java.util.Map;

public class Constantes {
	/**
	 * Six labels, each two two-digit numbers joined by a hyphen, kept in this array order.
	 */
	public static final String[] franjasHorarias =  { 
		"00-12",
		"12-24",
		"00-06", 
		"06-12",
		"12-18",
		"18-24"
	};

	/**
	 * An anonymous HashMap subclass whose instance initializer fills it once, when Constantes is
	 * first loaded; get returns null for any key not put here.
	 */
	public static final Map<String, Integer> IMAGENES_ESTADOS_TIEMPO = 
		new HashMap<String, Integer>() {
			// Needed because HashMap is Serializable and this anonymous subclass would otherwise
			// declare no version id.
			private static final long serialVersionUID = 1L;
		{
			put("t11", R.drawable.t11);
			put("t11n", R.drawable.t11n);
			put("t12", R.drawable.t12);
			put("t12n", R.drawable.t12n);
			put("t13", R.drawable.t13);
			put("t13n", R.drawable.t13n);
			put("t14", R.drawable.t14);
			put("t14n", R.drawable.t14n);
			put("t15", R.drawable.t15);
			put("t15n", R.drawable.t15n);
			put("t16", R.drawable.t16);
			put("t16n", R.drawable.t16n);
			put("t17", R.drawable.t17);
			put("t17n", R.drawable.t17n);
			put("t23", R.drawable.t23);
			put("t23n", R.drawable.t23n);
			put("t24", R.drawable.t24);
			put("t24n", R.drawable.t24n);
			put("t25", R.drawable.t25);
			put("t25n", R.drawable.t25n);
			put("t26", R.drawable.t26);
			put("t26n", R.drawable.t26n);
			// Unlike its neighbours, "t27" has no "t27n" partner, so a sky value of "27n" finds no
			// entry.
			put("t27", R.drawable.t27);
			put("t33", R.drawable.t33);
			put("t33n", R.drawable.t33n);
			put("t34", R.drawable.t34);
			put("t34n", R.drawable.t34n);
			put("t35", R.drawable.t35);
			put("t35n", R.drawable.t35n);
			put("t36", R.drawable.t36);
			put("t36n", R.drawable.t36n);
			put("t43", R.drawable.t43);
			put("t43n", R.drawable.t43n);
			put("t44", R.drawable.t44);
			put("t44n", R.drawable.t44n);
			put("t45", R.drawable.t45);
			put("t45n", R.drawable.t45n);
			put("t46", R.drawable.t46);
			put("t46n", R.drawable.t46n);
			put("t51", R.drawable.t51);
			put("t51n", R.drawable.t51n);
			put("t52", R.drawable.t52);
			put("t52n", R.drawable.t52n);
			put("t53", R.drawable.t53);
			put("t53n", R.drawable.t53n);
			put("t54", R.drawable.t54);
			put("t54n", R.drawable.t54n);
			put("t61", R.drawable.t61);
			put("t61n", R.drawable.t61n);
			put("t62", R.drawable.t62);
			put("t62n", R.drawable.t62n);
			put("t63", R.drawable.t63);
			put("t63n", R.drawable.t63n);
			put("t64", R.drawable.t64);
			put("t64n", R.drawable.t64n);
			put("t71", R.drawable.t71);
			put("t71n", R.drawable.t71n);
			put("t72", R.drawable.t72);
			put("t72n", R.drawable.t72n);
			put("t73", R.drawable.t73);
			put("t73n", R.drawable.t73n);
			put("t74", R.drawable.t74);
			put("t74n", R.drawable.t74n);
		}};

}
