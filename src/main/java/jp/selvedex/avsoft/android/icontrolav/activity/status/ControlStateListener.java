/*
 * ControlEditDialog registers this as the change listener of SoundExpManager.dialogControl; each
 * reported change, whatever its index or minor value, just redraws the dialog through
 * refreshValue.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SettingItem;
import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundValueListener;

final class ControlStateListener implements SoundValueListener {
	
	final ControlEditDialog dialog;

	ControlStateListener(ControlEditDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onValueChanged(SettingItem source, int newIndex, int minorValue) {
		dialog.refreshValue();
	}

}
