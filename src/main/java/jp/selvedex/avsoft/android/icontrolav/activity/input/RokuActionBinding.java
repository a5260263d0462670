/*
 * Button binding that adds an action hook; subclasses decide which view event triggers onAction.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

abstract class RokuActionBinding extends RokuButtonBinding {
	final RokuActivity activity96;
	
	RokuActionBinding(RokuActivity activity96, int viewId) {
		super(activity96, viewId);
		this.activity96 = activity96;
	}

	abstract void onAction();
}
