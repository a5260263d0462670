/*
 * Click handler for the ON button of ListeningModeEditDialog's effectiveness pair; it only asks
 * the command manager for ON, and ListeningModeCallback redraws on onEffectivenessChanged.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;

final class EffectivenessOnClickListener implements View.OnClickListener {
	
	final ListeningModeEditDialog dialog;

	EffectivenessOnClickListener(ListeningModeEditDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		Fy14StatusActivity.getCommandManager().setEffectiveness(AvrConst.Effectiveness.ON);
	}

}
