/*
 * Binding for the back button. bind attaches a click listener that leaves the Roku screen for
 * input selection, and unbind does nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class RokuBackButtonBinding extends RokuButtonBinding {
	final RokuActivity activity95;
	
	RokuBackButtonBinding(RokuActivity activity, RokuActivity activity95) {
		super(activity, R.id.ButtonBackInputSelect);
		this.activity95 = activity95;
	}

	/**
	 * Each call installs a new listener, replacing any earlier one on that view.
	 */
	final void bind() {
		this.activity.findViewById(this.viewId).setOnClickListener(
				new RokuBackButtonClickListener(this));
	}

	final void unbind() {
	}
}
