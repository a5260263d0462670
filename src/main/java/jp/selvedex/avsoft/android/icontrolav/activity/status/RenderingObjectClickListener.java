/*
 * Object button of ListeningModeEditDialog's rendering pair: it sends rendering mode Toggle.OFF,
 * which refreshViews draws as Object selected.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.common.Toggle;

final class RenderingObjectClickListener implements View.OnClickListener {
	
	final ListeningModeEditDialog dialog;

	RenderingObjectClickListener(ListeningModeEditDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		Fy14StatusActivity.getCommandManager().setRenderingMode(Toggle.OFF);
	}

}
