/*
 * Popup that shifts every channel level at once; its reset wires the up, down and mute buttons to
 * listeners holding this item, and the up and down ones read the offsets through currentOffsets,
 * change them and send them back.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ChlevAllLevelItem extends PopupController {

	final ListeningChlevItem owner;
	
	ChlevAllLevelItem(final ListeningChlevItem owner, final Fy14StatusActivity activity) {
		super(activity, R.id.chlev_alllevel, R.id.chlev_arrow_alllevel, R.id.chlev_alllev_panel);
		this.owner = owner;
	}

	// Copy of the offsets currently reported by the receiver.
	static SpeakerOffsets currentOffsets() {
		return new SpeakerOffsets(Fy14StatusActivity.getAvrState().status.balanceStatus.getOffsets());
	}
	
	@Override
	final void reset() {
		// Listeners are made anew on each reset; only the mute listener uses this item, reaching
		// the activity through owner.
		owner.activity.findViewById(R.id.chlev_sp_up).setOnClickListener(new SpUpClickListener(this));
		owner.activity.findViewById(R.id.chlev_sp_down).setOnClickListener(new SpDownClickListener(this));
		owner.activity.findViewById(R.id.chlev_sp_mute).setOnClickListener(new SpMuteClickListener(this));
	}

}
