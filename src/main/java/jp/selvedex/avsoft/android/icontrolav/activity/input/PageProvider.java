/*
 * Base for factories that each build a BasePage view for the input control activity they were
 * created with.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui.BasePage;

abstract class PageProvider {
	PageProvider(OnkInputControlActivity activity) {
		this.activity = activity;
	}
	
	abstract BasePage createView();
	
	final OnkInputControlActivity activity;
}
