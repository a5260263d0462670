/*
 * The main zone's auto power down area, whose slider choices come from live receiver state instead
 * of a list passed in; the base class is given null levels.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

import org.calmelin.util.ObjectArray;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * メイン用自動電源OFFエリア
 */
final class EcoManagerAutoPowerDownMainZone extends EcoManagerZone {
	
	final EcoManagerActivity ownerActivity;
	
	/**
	 * Each entry is the value for one slider position, e.g. position 2 of this list gives 300.
	 */
	private final ObjectArray allLevels = ObjectArray.of(
			new Integer[]{0, 150, 300, 600});
	private final ObjectArray shortLevels = ObjectArray.of(
			new Integer[]{150, 300});
	
	EcoManagerAutoPowerDownMainZone(
			EcoManagerActivity activity, EcoManagerActivity ownerActivity,
			SourceState mode) {
		super(activity, mode, R.id.LayoutAutoPowerDownMainZone, null);
		this.ownerActivity = ownerActivity;
	}
	
	@Override
	final ObjectArray getLevels() {
		// When the receiver's autoPowerDown info flag is set, only two choices exist, so position
		// 0 gives 150 and position 1 gives 300.
		return CommandManager.getInstance().getAvrState().info.autoPowerDown ? shortLevels : allLevels;
	}
}
