/*
 * Sets the text of one text view, found by id in the play layout on each call.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.widget.TextView;

/**
 * テキスト更新ロジックのラッパー
 */
final class TextViewUpdater {
	final int viewId;
	final InputControlPlayView playView;

	TextViewUpdater(InputControlPlayView play, int source) {
		playView = play;
		viewId = source;
	}

	final void setText(String title) {
		((TextView)playView.normalPlayLayout.findViewById(viewId)).setText(title);
	}
}
