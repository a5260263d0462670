/*
 * Single-editor switch item for the virtualDepth setting, with one shared static PresetSource and
 * showsAboveLeft false, unlike DirectSwitchItem and SoundRetrieverSwitchItem.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundExpManager;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class VirtualDepthSwitchItem extends EditSwitchItem {
	static final OptionSource preset = new PresetSource(SoundExpManager.virtualDepth);

	VirtualDepthSwitchItem() {
		super(R.drawable.avr14_32k_ip_st_5365, preset);
	}

	@Override
	final boolean showsAboveLeft() {
		return false;
	}
}
