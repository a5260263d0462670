/*
 * Setting-change listener that asks a PhaseControlDialog to refresh its phase on every value
 * change, ignoring the source and the old and new values.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SettingItem;
import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundValueListener;

final class RefreshListener implements SoundValueListener {

	final PhaseControlDialog dialog;

	RefreshListener(final PhaseControlDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onValueChanged(SettingItem source, int oldValue,
			int newValue) {
		dialog.refreshPhase();
	}
}
