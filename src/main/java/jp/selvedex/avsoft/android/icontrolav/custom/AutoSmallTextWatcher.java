/*
 * Refits one TextView child of an AutoSmallTextView whenever its text changes, using the
 * container's current width and height as the bounds.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

final class AutoSmallTextWatcher implements TextWatcher {
	final AutoSmallHierarchyListener parent;
	/**
	 * The child this watcher was registered on; fitText is applied to it, not to the container.
	 */
	private final TextView textView;

	AutoSmallTextWatcher(final AutoSmallHierarchyListener parent_, final TextView view_) {
		this.parent = parent_;
		this.textView = view_;
	}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		// Runs on every change notification; the container's size is read at call time, so each
		// refit follows the latest layout.
		this.parent.view.fitText(this.textView, this.parent.view.getWidth(), this.parent.view.getHeight());
	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
	}

	@Override
	public void afterTextChanged(final Editable s) {
	}
}
