package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * ゾーン4用自動電源OFFエリア
 */
final class EcoManagerAutoPowerDownZone4 extends EcoManagerZone {
	
	final EcoManagerActivity ownerActivity;
	
	EcoManagerAutoPowerDownZone4(
			EcoManagerActivity activity, EcoManagerActivity ownerActivity, SourceState mode,
			Integer[] levels) {
		super(activity, mode, R.id.LayoutAutoPowerDownZone4, levels);
		this.ownerActivity = ownerActivity;
	}
	
	@Override
	final boolean isAvailable() {
		// Besides the base check, the zone must be visible: with selectable sources that also
		// needs zone 4 shown in the geometry.
		return super.isAvailable() && this.mode.isVisible();
	}
}
