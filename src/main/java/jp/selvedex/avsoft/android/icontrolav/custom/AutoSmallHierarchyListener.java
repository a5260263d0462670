/*
 * Hooks each TextView child added to an AutoSmallTextView so its text is fitted at once and again
 * on every change, and unhooks it on removal. The watcher is stored as the child's tag, which is
 * how removal finds the listener to detach.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class AutoSmallHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
	final AutoSmallTextView view;

	AutoSmallHierarchyListener(final AutoSmallTextView view_) {
		this.view = view_;
	}

	@Override
	public void onChildViewAdded(final View parent, final View child) {
		if (child instanceof TextView) {
			final TextView textView = (TextView) child;
			
			final AutoSmallTextWatcher watcher = new AutoSmallTextWatcher(this, textView);
			// The first TextView added fixes maxSize from its current text size, kept also as a px
			// string; later children leave it unchanged.
			if (this.view.maxSizeValue == null) {
				this.view.maxSize = textView.getTextSize();
				this.view.maxSizeValue = this.view.maxSize + "px";
			}
			// Fitting uses the container's width and height, not the child's own size.
			this.view.fitText(textView, this.view.getWidth(), this.view.getHeight());
			textView.setTag(watcher);
			textView.addTextChangedListener(watcher);
		}
	}

	@Override
	public void onChildViewRemoved(final View parent, final View child) {
		if (child instanceof TextView) {
			final TextView textView = (TextView) child;
			final Object tag = textView.getTag();
			// If the tag was replaced by something that is not a TextWatcher, the watcher stays
			// attached.
			if (tag instanceof TextWatcher) {
				textView.removeTextChangedListener((TextWatcher) tag);
			}
		}
	}
}
