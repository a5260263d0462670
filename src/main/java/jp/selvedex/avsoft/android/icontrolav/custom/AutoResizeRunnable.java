package jp.selvedex.avsoft.android.icontrolav.custom;

import android.widget.TextView;

final class AutoResizeRunnable implements Runnable {
	final AutoResizeTextView view;

	AutoResizeRunnable(final AutoResizeTextView view_) {
		this.view = view_;
	}

	@Override
	public final void run() {
		// Applies access$600 to each view in animatingViews, in list order.
		for (final TextView text_ : this.view.animatingViews) {
			AutoResizeTextView.access$600(this.view, text_);
		}
	}
}
