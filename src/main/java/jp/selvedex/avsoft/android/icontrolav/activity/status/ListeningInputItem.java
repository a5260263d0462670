/*
 * Status tab for the input: bind sends touches on the input hover area to the activity's shared
 * statusCallback, apply has the scene plugin update the plate with update, and visibility changes
 * are ignored.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ListeningInputItem extends StatusItem {

	final Fy14StatusActivity activity;

	ListeningInputItem(final Fy14StatusActivity rawA, final Fy14StatusActivity activity, final String packageName) {
		super(rawA, packageName, R.id.listening_input, R.id.listening_input_info);
		this.activity = activity;
	}

	@Override
	final void bind() {
		activity.findViewById(R.id.input_hover).setOnTouchListener(activity.statusCallback);
	}

	@Override
	final void apply(final Fy14StatusView plate, final SceneItem plugin) {
		plugin.update(plate);
	}

	@Override
	final void onShownChanged(final boolean isShown, final boolean expected) {
		// do nothing.
	}

}
