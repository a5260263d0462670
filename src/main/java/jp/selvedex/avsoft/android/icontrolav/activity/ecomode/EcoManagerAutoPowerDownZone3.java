/*
 * Zone 3's auto power down area, found by its layout id, using the caller's fixed level list and
 * the base class's mode check for availability.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * ゾーン3用自動電源OFFエリア
 */
final class EcoManagerAutoPowerDownZone3 extends EcoManagerZone {
	
	final EcoManagerActivity ownerActivity;
	
	EcoManagerAutoPowerDownZone3(
			EcoManagerActivity activity, EcoManagerActivity ownerActivity, SourceState mode,
			Integer[] levels) {
		super(activity, mode, R.id.LayoutAutoPowerDownZone3, levels);
		this.ownerActivity = ownerActivity;
	}
}
