package jp.selvedex.avsoft.android.icontrolav.custom;

import android.widget.TextView;

import java.util.ArrayList;

final class AutoResizeRunnable implements Runnable {
	final AutoResizeTextView view;

	AutoResizeRunnable(final AutoResizeTextView view_) {
		this.view = view_;
	}

	@Override
	public final void run() {
		// Restarts the scroll of each view in animatingViews, in list order.
		for (final TextView text_ : new ArrayList<TextView>(this.view.animatingViews)) {
			AutoResizeTextView.startScrolling(this.view, text_);
		}
	}
}
