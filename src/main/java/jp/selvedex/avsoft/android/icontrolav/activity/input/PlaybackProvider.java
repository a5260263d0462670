package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui.BasePage;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui.PlaybackPage;

final class PlaybackProvider extends PageProvider {
	PlaybackProvider(final OnkInputControlActivity activity, final OnkInputControlActivity activity2) {
		// The second activity argument is ignored; the page is a PlaybackPage built from
		// the activity as its context.
		super(activity);
	}

	@Override
	final BasePage createView() {
		return new PlaybackPage(activity);
	}
}
