/*
 * Shared base for DialogManager's custom dialogs. Subclasses build the Dialog and look up its
 * views in show(), then call setTitleAndMessage, which hides the title or message section when its
 * text is null. The manager finds each state by its id.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

abstract class DialogState {
	final DialogManager manager;
	// ダイアログ
	public Dialog dialog;
	public TextView titleView;
	public TextView messageView;
	/** タイトル部 */
	public ViewGroup titleLayout;
	/** メッセージ部 */
	public ViewGroup messageLayout;
	
	public final Button[] buttons;

	public String title;
	public String message;


	DialogState(DialogManager manager, int id) {
		this.manager = manager;
		this.dialog = null;
		// Sized for the three-button layout; subclasses with fewer buttons leave the later slots
		// null.
		this.buttons = new Button[ 3 ];
		
		this.title = null;
		this.message = null;
		this.id = id;
	}

	/** 対応ID */
	final int id;
	
	/** ダイアログを生成し、表示内容を設定する。サブクラスで記述。 */
	abstract void show();


	/**
	 * タイトルとメッセージを設定する。null の部分は非表示にする
	 */
	protected final void setTitleAndMessage(String title, String message) {
		if (title == null) {
			this.titleLayout.setVisibility(View.GONE);
		} else {
			this.titleLayout.setVisibility( View.VISIBLE );
			this.titleView.setText(title);
		}
		
		if (message == null) {
			this.messageLayout.setVisibility(View.GONE);
		} else {
			this.messageLayout.setVisibility( View.VISIBLE );
			this.messageView.setText(message);
		}
	}
}
