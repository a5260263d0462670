/*
 * Chooses the shared preset DirectSwitchItem shows by checking auto, then off, then on, so auto
 * wins when several have values. It returns null when none has a value.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundExpManager;

final class PresetSelector extends SelectorBase {

	@Override
	final PresetSource current() {
		if (SoundExpManager.pqlsAuto.hasValue()) {
			return DirectSwitchItem.pqlsAutoPreset;
		} else if (SoundExpManager.pqlsOff.hasValue()) {
			return DirectSwitchItem.pqlsOffPreset;
		} else if (SoundExpManager.pqlsOn.hasValue()) {
			return DirectSwitchItem.pqlsOnPreset;
		} else {
			return null;
		}
	}
}
