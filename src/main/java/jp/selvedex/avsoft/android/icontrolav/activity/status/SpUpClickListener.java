/*
 * Raises all channel levels: takes fresh offsets from ChlevAllLevelItem.currentOffsets, calls
 * incrementAll on them and sends the result with setChannelLevels.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;

final class SpUpClickListener implements View.OnClickListener {

	final ChlevAllLevelItem owner;
	
	SpUpClickListener(final ChlevAllLevelItem owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		final SpeakerOffsets info = ChlevAllLevelItem.currentOffsets();
		info.incrementAll();
		Fy14StatusActivity.getAvrController().setChannelLevels(info);
	}

}
