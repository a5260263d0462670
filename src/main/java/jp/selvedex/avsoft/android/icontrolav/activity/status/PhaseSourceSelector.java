/*
 * Chooses PhaseStatusPage.itemOn or itemOff as the current preset source from the receiver's
 * autoPhase info flag, read again on each call.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class PhaseSourceSelector extends SelectorBase {

	@Override
	final PresetSource current() {
		final boolean val = Fy14StatusActivity.getCommandManager().getAvrState().info.autoPhase;
		return val ? PhaseStatusPage.itemOn : PhaseStatusPage.itemOff;
	}

}
