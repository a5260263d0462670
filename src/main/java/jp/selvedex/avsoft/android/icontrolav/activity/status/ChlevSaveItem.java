/*
 * Memory selector that, when a slot is picked, writes the balance offsets now held in the AVR
 * state into that slot's status holder; ChlevLoadItem reads such a slot back.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ChlevSaveItem extends MemorySelectorBase {

	final ListeningChlevItem owner;
	
	ChlevSaveItem(final ListeningChlevItem owner, final Fy14StatusActivity activity) {
		super(activity, R.id.chlev_save, R.id.chlev_arrow_save);
		this.owner = owner;
	}

	@Override
	final void selectMemory(final int selected) {
		final RemoconStatusHolder status = getMemoryInfo(selected);
		status.updateStatus(Fy14StatusActivity.getAvrState().status.balanceStatus.getOffsets());
	}

}
