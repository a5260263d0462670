/*
 * Page provider for the NET top page; the second activity argument is unused, and each createView
 * call builds a new page.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui.BasePage;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui.NetTopPage;

final class NetTopProvider extends PageProvider {
	NetTopProvider(final OnkInputControlActivity activity, final OnkInputControlActivity activity2) {
		super(activity);
	}

	@Override
	final BasePage createView() {
		// Builds a NetTopPage with the activity as its context.
		return new NetTopPage(activity);
	}
}
