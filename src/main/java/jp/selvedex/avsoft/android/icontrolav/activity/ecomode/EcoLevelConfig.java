package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

/**
 * What the detail screen lets the user change at one ECO level: the covers it lifts, and whether
 * its reset area shows.
 */
final class EcoLevelConfig {
	final EcoLevelDetailActivity activity;
	/** The first cover is hidden, so the level's settings can be edited. */
	final boolean hideFirstCover;
	/** Read by the standby-through cells under this name; the same flag as hideFirstCover. */
	final boolean editable;
	/** Network standby stays editable under the lifted cover. */
	final boolean networkStandbyEnabled;
	/** HDMI setup stays editable under the lifted cover. */
	final boolean hdmiSetupEnabled;
	/** The reset area shows. */
	final boolean showResetArea;
	/** Standby through is limited at this level. */
	final boolean limited;

	EcoLevelConfig(EcoLevelDetailActivity activity, boolean hideFirstCover,
			boolean networkStandbyEnabled, boolean hdmiSetupEnabled, boolean showResetArea,
			boolean limited) {
		this.activity = activity;
		this.hideFirstCover = hideFirstCover;
		this.editable = hideFirstCover;
		this.networkStandbyEnabled = networkStandbyEnabled;
		this.hdmiSetupEnabled = hdmiSetupEnabled;
		this.showResetArea = showResetArea;
		this.limited = limited;
	}
}
