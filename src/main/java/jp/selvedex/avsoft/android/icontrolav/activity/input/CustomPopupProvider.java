package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui.BasePage;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui.CustomPopup;

final class CustomPopupProvider extends PageProvider {
	CustomPopupProvider(final OnkInputControlActivity activity, final OnkInputControlActivity activity2) {
		super(activity);
	}

	@Override
	final BasePage createView() {
		// The popup info is read from the NET/USB list each time a view is created.
		return new CustomPopup(activity, activity.netUsbList.getPopupInfo());
	}
}
