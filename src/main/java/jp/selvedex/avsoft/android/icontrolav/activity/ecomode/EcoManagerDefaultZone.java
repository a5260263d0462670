package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;

/**
 * デフォルトエリア
 */
final class EcoManagerDefaultZone extends EcoManagerZone {
	
	final EcoManagerActivity ownerActivity;
	
	EcoManagerDefaultZone(
			EcoManagerActivity activity, EcoManagerActivity ownerActivity, SourceState mode,
			Integer[] levels) {
		// With no id, looking up the zone view finds nothing.
		super(activity, mode, View.NO_ID, levels);
		this.ownerActivity = ownerActivity;
	}
}
