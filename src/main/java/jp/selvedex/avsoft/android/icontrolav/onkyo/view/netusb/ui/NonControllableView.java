/*
 * Page that shows a single message while control is unavailable. The message may be set before or
 * after createView: setMessage stores it, and createView applies the stored text to the new label.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.netusb.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 非操作可能時表示
 *
 */
public final class NonControllableView extends BasePage {

	/**
	 * 表示文字列
	 */
	private String message;

	/**
	 * 表示ラベル
	 */
	private TextView messageLabel;

	/**
	 * コンストラクタ
	 *
	 * @param context コンテキスト
	 */
	public NonControllableView(Context context) {
		super(context);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final View createView() {
		final View view = inflate(R.layout.layout_onk_netusb_non_controllable);

		this.messageLabel = (TextView)view.findViewById(R.id.message_label);

		if (this.message != null)
			this.messageLabel.setText(this.message);

		return setView(view);
	}

	/**
	 * 表示メッセージを指定します。
	 */
	public final void setMessage(String message) {
		this.message = message;

		// Before createView the label is null, so only the stored field changes.
		if (this.messageLabel != null)
			this.messageLabel.setText(message);
	}
}
