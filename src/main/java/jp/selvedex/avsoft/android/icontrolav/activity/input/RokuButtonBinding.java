/*
 * Root of the Roku button bindings: it holds the owning activity and the view id that bind and
 * unbind work on.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

abstract class RokuButtonBinding {
	final RokuActivity activity;
	final int viewId;
	
	RokuButtonBinding(RokuActivity activity, int viewId) {
		this.activity = activity;
		this.viewId = viewId;
	}

	abstract void bind();

	abstract void unbind();
}
