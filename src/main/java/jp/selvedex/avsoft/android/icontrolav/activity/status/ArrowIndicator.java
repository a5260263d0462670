package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 入出力設定を示す矢印インジケーターです。
 */
final class ArrowIndicator {
	
	final Fy14StatusActivity activity;
	private final int viewId;

	ArrowIndicator(Fy14StatusActivity view, int id) {
		this.activity = view;
		this.viewId = id;
	}


	/**
	 * インジケーター内の子ビューに文字列を設定します。
	 * @param id 設定対象ID。
	 * @param text 新しい表示文字列。
	 */
	private void setChildText(int id, String text) {
		// Child ids are resolved inside this indicator's own view, so several indicators can share
		// the input, output and arrow ids.
		TextView v = (TextView) (activity.findViewById(viewId).findViewById(id));
		v.setText(text);
	}

	
	/**
	 * 矢印を非表示にします。
	 */
	public final void hideArrow() {
		View v = this.activity.findViewById(viewId).findViewById(R.id.arrow);
		v.setVisibility(View.INVISIBLE);
	}


	/**
	 * 矢印の表示対象をセットして、矢印を表示します。
	 */
	public final void showArrow(int level) {
		View v = this.activity.findViewById(viewId).findViewById(R.id.arrow);
		// level goes straight to the background drawable's setLevel, which a level-based drawable
		// uses to pick its image; it is set before the arrow becomes visible.
		v.getBackground().setLevel(level);
		v.setVisibility(View.VISIBLE);
	}


	/**
	 * 入力側の表示文字列を設定します。
	 * @param text 設定するテキスト。
	 */
	public final void setInput(String text) {
		setChildText(R.id.input, text);
	}


	/**
	 * 出力側の表示文字列を設定します。
	 * @param text 設定するテキスト。
	 */
	public final void setOutput(String text) {
		setChildText(R.id.output, text);
	}
}
