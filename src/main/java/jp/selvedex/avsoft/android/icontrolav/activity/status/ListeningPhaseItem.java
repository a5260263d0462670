/*
 * Status tab for phase: bind drops the tab from the layout with GONE, taking no space, when the
 * controller lacks phase control, and sends touches on the phase hover area to statusCallback.
 * apply uses the plugin's updateExtra; each visibility change sets the plate's visible flag and
 * the activity's phase display.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ListeningPhaseItem extends StatusItem {
	final Fy14StatusActivity activity;

	ListeningPhaseItem(final Fy14StatusActivity rawA, final Fy14StatusActivity activity, final String packageName) {
		super(rawA, packageName, R.id.listening_phase, R.id.listening_phase_info);
		this.activity = activity;
	}

	@Override
	final void bind() {
		final View view = activity.findViewById(R.id.listening_phase_tabroot);
		view.setVisibility(Fy14StatusActivity.getAvrController().supportsPhaseControl() ? View.VISIBLE : View.GONE);
		
		activity.findViewById(R.id.phase_hover).setOnTouchListener(activity.statusCallback);
	}

	@Override
	final void apply(final Fy14StatusView plate, final SceneItem plugin) {
		plugin.updateExtra(plate);
	}

	@Override
	final void onShownChanged(final boolean isShown, final boolean expected) {
		Fy14StatusView plate = activity.statusView();
		plate.setVisibleFlag(isShown);
		Fy14StatusActivity.setPhaseVisible(activity, isShown);
	}

}
