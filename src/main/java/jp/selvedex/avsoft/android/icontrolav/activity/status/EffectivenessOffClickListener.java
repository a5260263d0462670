/*
 * Click handler for the OFF button of ListeningModeEditDialog's effectiveness pair; it only asks
 * the command manager for OFF, and ListeningModeCallback redraws on onEffectivenessChanged.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;

final class EffectivenessOffClickListener implements View.OnClickListener {
	
	final ListeningModeEditDialog dialog;

	EffectivenessOffClickListener(ListeningModeEditDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		Fy14StatusActivity.getCommandManager().setEffectiveness(AvrConst.Effectiveness.OFF);
	}

}
