/*
 * A through cell whose isSupported always returns true, so the base class's lookup of the input
 * definition in the main zone state is skipped.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;

/**
 * 常にサポートされるスルーセル
 */
final class EcoLevelDetailThroughCellOne extends EcoLevelDetailCell {
	
	final EcoLevelDetailActivity ownerActivity;
	
	EcoLevelDetailThroughCellOne(EcoLevelDetailActivity activity, EcoLevelDetailActivity ownerActivity,
			AvrConst.StandbyThrough fun) {
		super(activity, fun);
		this.ownerActivity = ownerActivity;
	}
	
	@Override
	final boolean isSupported() {
		return true;
	}
}
