/*
 * Ties one play-screen view id to an input callback: the callback decides from the current input's
 * play keys whether the item is active, and the id finds its view in the play layout.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.PlayKeys;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;

/**
 * 再生画面コントロールアイテム
 *
 * UIとロジックを結びつけるためのキー項目を含む
 */
final class ControlItem {
	final int viewId;
	final InputCallback callback;
	final int layoutId;
	final InputControlPlayView playView;

	ControlItem(InputControlPlayView play, ControlItemBuilder builder) {
		playView = play;
		viewId = builder.viewId;
		callback = builder.callback;
		layoutId = builder.layoutId;
	}

	/**
	 * View の表示状態を設定する。
	 */
	final void setVisible(boolean visible) {
		getView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * コントロールがアクティブかどうかを取得します。
	 * @return アクティブな場合は true
	 */
	final boolean isActive() {
		// Reads the current input's play keys on every call, so the result follows input changes.
		return callback.check(InputSources.getPlayKeys(InputPage.getCurrentInput()));
	}

	/**
	 * コントロールの主体ビューを取得します。
	 * @return コントロールの主体ビュー
	 */
	final View getView() {
		// viewId must name a view inside normalPlayLayout, since findViewById returns null
		// otherwise.
		return playView.normalPlayLayout.findViewById(viewId);
	}
}
