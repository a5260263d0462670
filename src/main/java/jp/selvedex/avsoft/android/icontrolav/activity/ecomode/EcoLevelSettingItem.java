package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

/**
 * One ON/OFF row of the ECO level detail: its title and the labels of its two radio buttons.
 */
final class EcoLevelSettingItem {
	final EcoLevelDetailActivity activity;
	/** Row title; onCreate replaces some with localized strings. */
	String title;
	/** Label of the ON button. */
	final String key;
	/** Label of the OFF button. */
	final String value;

	EcoLevelSettingItem(EcoLevelDetailActivity activity, String title, String key, String value) {
		this.activity = activity;
		this.title = title;
		this.key = key;
		this.value = value;
	}
}
