/*
 * Bundles a setting's title, key and value with its detail activity; only the title can change
 * after construction.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

final class EcoLevelInfo2 {
	final String key;
	String title;
	final String value;
	final EcoLevelDetailActivity activity;

	EcoLevelInfo2(
			final EcoLevelDetailActivity activity2, 
			final String title2,
			final String key2, 
			final String value2) {
		activity = activity2;
		title = title2;
		key = key2;
		value = value2;
	}
}
