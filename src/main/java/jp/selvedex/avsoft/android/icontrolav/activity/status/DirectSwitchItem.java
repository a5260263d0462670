/*
 * A single-editor switch item whose radio options come from a PresetSelector, which picks one of
 * three shared PresetSource objects wrapping the pqlsOn, pqlsOff and pqlsAuto settings.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundExpManager;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class DirectSwitchItem extends EditSwitchItem {
	/**
	 * PresetSelector returns these same static instances.
	 */
	static final PresetSource pqlsOnPreset = new PresetSource(SoundExpManager.pqlsOn);
	static final PresetSource pqlsOffPreset = new PresetSource(SoundExpManager.pqlsOff);
	static final PresetSource pqlsAutoPreset = new PresetSource(SoundExpManager.pqlsAuto);

	static final OptionSource presetSource = new PresetSelector();

	DirectSwitchItem() {
		super(R.drawable.avr14_32k_ip_st_5368, presetSource);
	}

	@Override
	final boolean showsAboveLeft() {
		return true;
	}
}
