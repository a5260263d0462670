package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;

/**
 * デフォルトエリア
 */
final class EcoManagerDefaultZone extends EcoManagerZone {
	
	final EcoManagerActivity ownerActivity;
	
	EcoManagerDefaultZone(
			EcoManagerActivity activity, EcoManagerActivity ownerActivity, SourceState mode,
			Integer[] levels) {
		// An id of -1 is View.NO_ID, so looking up the zone view finds nothing.
		super(activity, mode, -1, levels);
		this.ownerActivity = ownerActivity;
	}
}
