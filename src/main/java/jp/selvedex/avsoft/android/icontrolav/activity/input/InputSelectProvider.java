package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui.BasePage;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui.NonControllableView;

final class InputSelectProvider extends PageProvider {
	InputSelectProvider(final OnkInputControlActivity activity, final OnkInputControlActivity activity2) {
		// The second activity argument is ignored; the page is a NonControllableView built from
		// the activity as its context.
		super(activity);
	}

	@Override
	final BasePage createView() {
		return new NonControllableView(activity);
	}
}
