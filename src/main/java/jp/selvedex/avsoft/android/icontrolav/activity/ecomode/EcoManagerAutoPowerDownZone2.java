/*
 * Zone 2's auto power down area, found by its layout id, using the level list passed by the caller
 * and the base class's rule for availability.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * ゾーン2用自動電源OFFエリア
 */
final class EcoManagerAutoPowerDownZone2 extends EcoManagerZone {
	
	final EcoManagerActivity ownerActivity;
	
	EcoManagerAutoPowerDownZone2(
			EcoManagerActivity activity, EcoManagerActivity ownerActivity, SourceState mode,
			Integer[] levels) {
		super(activity, mode, R.id.LayoutAutoPowerDownZone2, levels);
		this.ownerActivity = ownerActivity;
	}
}
