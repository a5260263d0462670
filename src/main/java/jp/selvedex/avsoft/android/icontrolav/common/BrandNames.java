/*
 * Holds a fixed public array of four brand name strings.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public final class BrandNames {

	public final static String[] brandNames = new String[] {
		"Northwind",
		"Bluecrest",
		"Verity",
		"Northwind & Bluecrest Holdings"
	};
}
