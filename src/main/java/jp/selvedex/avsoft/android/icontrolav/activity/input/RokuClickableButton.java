/*
 * Binding that registers itself as the click listener of its view, so each click runs the
 * subclass's onAction once.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

abstract class RokuClickableButton
extends RokuActionBinding implements View.OnClickListener {
	final RokuActivity activity97;
	
	RokuClickableButton(RokuActivity activity97, int viewId) {
		super(activity97, viewId);
		this.activity97 = activity97;
	}

	final void bind() {
		// Must run after the layout holding viewId is set, because the view must be found here to
		// attach the listener.
		this.activity97.findViewById(this.viewId).setOnClickListener(this);
	}

	final void unbind() {
	}

	public final void onClick(View view) {
		onAction();
	}
}
