/*
 * Legacy button of ListeningModeEditDialog's rendering pair: it sends rendering mode Toggle.ON,
 * which refreshViews draws as Legacy selected.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.common.Toggle;

final class RenderingLegacyClickListener implements View.OnClickListener {
	
	final ListeningModeEditDialog dialog;

	RenderingLegacyClickListener(ListeningModeEditDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		Fy14StatusActivity.getCommandManager().setRenderingMode(Toggle.ON);
	}

}
