/*
 * Status page entry whose option source, through PhaseSourceSelector, resolves to the fullband
 * preset when the receiver reports auto phase and to the fullbandFilter preset otherwise; all
 * three sources are shared statics.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundExpManager;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class PhaseStatusPage extends EditSwitchItem {
	
	static final PresetSource itemOn = new PresetSource(SoundExpManager.fullband);
	
	static final PresetSource itemOff = new PresetSource(SoundExpManager.fullbandFilter);
	
	static final OptionSource phaseSource = new PhaseSourceSelector();
	
	PhaseStatusPage() {
		super(R.drawable.avr14_32k_ip_st_5366, phaseSource);
	}

	@Override
	final boolean showsAboveLeft() {
		return true;
	}

}
