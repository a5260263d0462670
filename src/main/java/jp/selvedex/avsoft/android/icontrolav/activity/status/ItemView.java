package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Looks its view up by id on every call and holds no view reference, so it always acts on whatever
 * view the activity currently has under that id.
 */
final class ItemView {

	final Fy14StatusActivity activity;
	final int viewId;

	ItemView(Fy14StatusActivity view, int id) {
		this.activity = view;
		this.viewId = id;
	}

	/**
	 * 項目のテキストと有効状態を設定します。
	 * @param text 表示する文字列
	 * @param enabled 有効にする場合は <code>true</code>
	 */
	public final void setTextAndEnabled(String text, boolean enabled) {
		this.setText(text);
		this.setEnabled(enabled);
	}
	
	/**
	 * 項目の有効状態を変更します。
	 * @param enabled 有効にする場合は <code>true</code>
	 */
	public final void setEnabled(boolean enabled) {
		View view = activity.findViewById(viewId);

		view.setEnabled(enabled);
	}


	/**
	 * IDで指定した項目の表示/非表示を切り替えます。
	 * @param visible 適用する可視性設定。
	 */
	public final void setVisible(boolean visible) {
		this.activity.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}


	/**
	 * 項目のテキストを設定します。
	 * @param text 表示する文字列
	 */
	public final void setText(String text) {
		View mv = this.activity.findViewById(viewId);
		// The id may name a TextView directly, or a container whose child R.id.text holds the
		// label.
		TextView v = (mv instanceof TextView) ? (TextView) mv : (TextView) mv.findViewById(R.id.text);
		v.setText(text);
	}
}
