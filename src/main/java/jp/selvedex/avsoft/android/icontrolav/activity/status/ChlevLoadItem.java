/*
 * Memory selector that, when a slot is picked, sends the levels stored in that slot's status
 * holder to the receiver with setChannelLevels.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ChlevLoadItem extends MemorySelectorBase {

	final ListeningChlevItem owner;
	
	ChlevLoadItem(final ListeningChlevItem owner, final Fy14StatusActivity activity) {
		super(activity, R.id.chlev_load, R.id.chlev_arrow_load);
		this.owner = owner;
	}

	@Override
	final void selectMemory(final int selected) {
		final RemoconStatusHolder status = getMemoryInfo(selected);
		Fy14StatusActivity.getAvrController().setChannelLevels(status.status);
	}

}
