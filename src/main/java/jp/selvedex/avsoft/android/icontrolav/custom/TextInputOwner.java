package jp.selvedex.avsoft.android.icontrolav.custom;

import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Hierarchy listener of an AutoResizeTextView. Each TextView child gets a TextChangeWatcher, so a
 * change of its text fits it again; a removed child loses its watcher and its scrolling.
 */
final class TextInputOwner implements ViewGroup.OnHierarchyChangeListener {
	final AutoResizeTextView listener;

	TextInputOwner(final AutoResizeTextView listener) {
		this.listener = listener;
	}

	@Override
	public final void onChildViewAdded(final View parent, final View child) {
		if (child instanceof TextView) {
			final TextWatcher watcher = new TextChangeWatcher(this);
			// Kept as the tag so that onChildViewRemoved finds it.
			child.setTag(watcher);
			((TextView) child).addTextChangedListener(watcher);
			this.listener.requestResize();
		}
	}

	@Override
	public final void onChildViewRemoved(final View parent, final View child) {
		if (child instanceof TextView) {
			if (child.getTag() instanceof TextWatcher) {
				((TextView) child).removeTextChangedListener((TextWatcher) child.getTag());
			}
			this.listener.cancelAnimation((TextView) child);
		}
	}
}
