package jp.selvedex.avsoft.android.icontrolav.custom;

import android.view.View;
import android.widget.TextView;

/**
 * Fits each TextView child of the view to the view's size, then starts or stops its scrolling.
 */
final class ResizeRunnable implements Runnable {
	final AutoResizeTextView view;

	ResizeRunnable(final AutoResizeTextView view_) {
		this.view = view_;
	}

	@Override
	public final void run() {
		for (int i = 0; i < this.view.getChildCount(); i++) {
			final View child_ = this.view.getChildAt(i);
			if (child_ instanceof TextView) {
				AutoResizeTextView.fitTextSize(this.view, (TextView) child_, this.view.getWidth(), this.view.getHeight());
				AutoResizeTextView.startScrolling(this.view, (TextView) child_);
			}
		}
	}
}
