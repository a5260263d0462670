/*
 * Shared zone singletons: one SourceState per zone plus the NoSource placeholder, each created
 * once when the class loads.
 */
package jp.selvedex.avsoft.android.icontrolav.input.controller;

public abstract class Sources {
	public static final SourceState NONE_STATE = new NoSource();
	public static final SourceState MAIN_STATE = new MainSource();
	public static final SourceState ZONE2_STATE = new Zone2Source();
	public static final SourceState ZONE3_STATE = new Zone3Source();
	public static final SourceState ZONE4_STATE = new Zone4Source();

	/**
	 * ALL_STATES holds the main zone and zones 2 to 4 and leaves out the placeholder NONE_STATE.
	 */
	public static final ModeCollection ALL_STATES = new ModeCollection(
		new SourceState[] {
			 MAIN_STATE, ZONE2_STATE, ZONE3_STATE, ZONE4_STATE
		},
		(byte) 0
	);

	public static ModeSelector createSelector(final ModeHolder holder, final ModeHolder[] source) {
		return new ModeSelector(holder, source, (byte) 0);
	}
}
