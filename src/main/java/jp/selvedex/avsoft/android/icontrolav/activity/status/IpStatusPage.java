/*
 * Status page entry with its own icon that edits SoundExpManager.geq through one PresetSource
 * shared by every instance, and answers true to showsAboveLeft.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundExpManager;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class IpStatusPage extends EditSwitchItem {
	
	static final OptionSource item = new PresetSource(SoundExpManager.geq);
	
	IpStatusPage() {
		super(R.drawable.avr14_32k_ip_st_5363, item);
	}

	@Override
	final boolean showsAboveLeft() {
		return true;
	}

}
