/*
 * Status tab for link settings: bind sends touches on the link hover area to the activity's
 * statusCallback, apply updates the plate with the plugin's updateDefault, and showing or hiding
 * the tab turns the plate's speaker highlight on or off to match.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ListeningLinkItem extends StatusItem {

	final Fy14StatusActivity activity;

	ListeningLinkItem(final Fy14StatusActivity rawA, final Fy14StatusActivity activity, final String packageName) {
		super(rawA, packageName, R.id.listening_link, R.id.listening_link_info);
		this.activity = activity;
	}

	@Override
	final void bind() {
		activity.findViewById(R.id.link_hover).setOnTouchListener(activity.statusCallback);
	}

	@Override
	final void apply(final Fy14StatusView plate, final SceneItem plugin) {
		plugin.updateDefault(plate);
	}

	@Override
	final void onShownChanged(final boolean isShown, final boolean expected) {
		Fy14StatusView plate = activity.statusView();
		plate.setSpeakerHighlight(isShown);
	}

}
