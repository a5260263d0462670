/*
 * Mute toggle for all channels: stages the opposite of the button's selected state in
 * phaseStateWatcher, adds the qualifying speaker items, then applies the pending value once.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;

final class SpMuteClickListener implements View.OnClickListener {

	final ChlevAllLevelItem owner;
	
	SpMuteClickListener(final ChlevAllLevelItem owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		final Fy14StatusActivity activity = owner.owner.activity;
		activity.phaseStateWatcher.setPending(Boolean.valueOf(!v.isSelected()));
		for(final ChannelStatusItem item : (Iterable<ChannelStatusItem>) activity.allSpeakers) {
			// Normal items always qualify; disabled ones are added as well, but only when the
			// controller has an AvrController2 command.
			if(((Fy14StatusActivity.getAvrController().getCommand(AvrController2.class) != null) && item.isDisabled()) || item.isNormal()) {
				activity.phaseStateWatcher.addItem(item);
			}
		}
		
		activity.phaseStateWatcher.applyPending();
	}

}
