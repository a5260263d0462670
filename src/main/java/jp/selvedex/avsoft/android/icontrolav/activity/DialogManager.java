package jp.selvedex.avsoft.android.icontrolav.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Owns three reusable dialog layouts and shows one at a time; selectedButton is -1 whenever none
 * is active.
 */
public final class DialogManager {
	final BaseActivity activity;
	
	
	/** クリック時処理リスナー */
	final View.OnClickListener clickListener;
	/** キーイベント処理リスナー */
	final DialogInterface.OnKeyListener keyListener;
	
	private final SingleButtonDialogState singleButtonDialog;
	private final TwoButtonDialogState twoButtonDialog;
	private final ThreeButtonDialogState threeButtonDialog;
	final Map dialogs;
	private int nextId;
	// ダイアログ表示の状態
	private DialogState current;
	int selectedButton;
	
	private DialogManager(BaseActivity activity) {
		this.activity = activity;
		this.clickListener = new DialogClickListener(this);
		this.keyListener = new DialogKeyListener(this);
		
	
		// Ids 0, 1 and 2 go to the single, two- and three-button states in that order, and serve
		// as the activity's dialog ids.
		this.nextId = 0;
		this.singleButtonDialog = new SingleButtonDialogState(this, this.nextId++);
		this.twoButtonDialog = new TwoButtonDialogState(this, this.nextId++);
		this.threeButtonDialog = new ThreeButtonDialogState(this, this.nextId++);
		
		// ダイアログ表示の状態
		this.dialogs = new HashMap();
		this.current = null;
		this.selectedButton = -1;
		
		DialogState[] states = {this.singleButtonDialog, this.twoButtonDialog, this.threeButtonDialog};
		// Keyed by the boxed id, so a state can be found from a dialog id.
		for (DialogState it : states) {
			this.dialogs.put(it.id, it);
		}

	}

	// パッケージ内からの生成用
	DialogManager(BaseActivity activity, byte unused) {
		this(activity);
	}

	// currentの取得
	/**
	 * 現在表示されているダイアログを取得する
	 * @return	現在表示されているダイアログ
	 */
	public final Dialog getCurrentDialog() {
		return this.current == null ? null : this.current.dialog;
	}

	/**
	 * １つのボタンが付いたダイアログを表示する
	 * @param title		タイトル
	 * @param message	メッセージ
	 * @param buttonId	ボタンテキスト
	 */
	public final void showOneButton(int selectedButton, String title, String message, String buttonId) {
		// dismiss() resets selectedButton to -1, so it must run before the new value is stored.
		this.dismiss();
		this.selectedButton = selectedButton;
		this.current = this.singleButtonDialog;
		
		this.singleButtonDialog.title = title;
		this.singleButtonDialog.message = message;
		this.singleButtonDialog.buttonText = buttonId;
		
		// Removing first discards the activity's cached dialog, so showDialog builds it anew with
		// the texts just set.
		this.activity.removeDialog(this.singleButtonDialog.id);
		this.activity.showDialog(this.singleButtonDialog.id);
	}
	
	/**
	 * ２つのボタンが付いたダイアログを表示する
	 * @param title			タイトル
	 * @param message		メッセージ
	 * @param leftButtonId	左ボタンテキスト
	 * @param rightButtonId	右ボタンテキスト
	 */
	public final void showTwoButtons(int selectedButton, String title, String message, String leftButtonId, String rightButtonId) {
		// dismiss() must come before storing selectedButton, as it resets the value to -1.
		this.dismiss();
		this.selectedButton = selectedButton;
		this.current = this.twoButtonDialog;
		
		this.twoButtonDialog.title = title;
		this.twoButtonDialog.message = message;
		this.twoButtonDialog.leftButtonText = leftButtonId;
		this.twoButtonDialog.rightButtonText = rightButtonId;
		
		// Removing first forces a fresh build with the new title, message and button texts.
		this.activity.removeDialog(this.twoButtonDialog.id);
		this.activity.showDialog(this.twoButtonDialog.id);
		
	}
	
	/**
	 * ３つのボタンが付いたダイアログを表示する
	 * @param title				タイトル
	 * @param message			メッセージ
	 * @param topButtonId		上ボタンテキスト
	 * @param middleButtonId	中ボタンテキスト
	 * @param bottomButtonId	下ボタンテキスト
	 */
	public final void showThreeButtons(int selectedButton, String title, String message, String topButtonId, String middleButtonId, String bottomButtonId) {
		// dismiss() must come before storing selectedButton, as it resets the value to -1.
		this.dismiss();
		this.selectedButton = selectedButton;
		this.current = this.threeButtonDialog;
		
		this.threeButtonDialog.title = title;
		this.threeButtonDialog.message = message;
		this.threeButtonDialog.topButtonText = topButtonId;
		this.threeButtonDialog.middleButtonText = middleButtonId;
		this.threeButtonDialog.bottomButtonText = bottomButtonId;
		
		// Removing first forces a fresh build with the new title, message and button texts.
		this.activity.removeDialog(this.threeButtonDialog.id);
		this.activity.showDialog(this.threeButtonDialog.id);
	}

	/**
	 * ３つのボタンが付いたダイアログの上ボタン判定
	 * @param view	判定対象のView
	 * @return		true ... 上ボタン / false ... 上ボタン以外
	 */
	public final boolean isThreeButtonTop(View view) {
		// Buttons are bound on first show; until then the slot is null and only a null view would
		// match.
		return view == this.threeButtonDialog.buttons[ 0 ];
	}
	
	/**
	 * ダイアログを非表示にします。
	 */
	public final void dismiss() {
		if(this.current != null && this.current.dialog != null && this.current.dialog.isShowing()) {
			// cancel() rather than dismiss(), so a cancel listener on the dialog also fires.
			this.current.dialog.cancel();
		}
		// Reset even when nothing was showing, so clicks and keys are ignored until the next show.
		this.selectedButton = -1;
	}

	/**
	 * ３つのボタンが付いたダイアログの中ボタン判定
	 * @param currentClickView	判定対象のView
	 * @return		true ... 中ボタン / false ... 中ボタン以外
	 */
	public final boolean isThreeButtonMiddle(View currentClickView) {
		return currentClickView == this.threeButtonDialog.buttons[ 1 ];
	}

	/**
	 * ３つのボタンが付いたダイアログの下ボタン判定
	 * @param currentClickView	判定対象のView
	 * @return		true ... 下ボタン / false ... 下ボタン以外
	 */
	public final boolean isThreeButtonBottom(View currentClickView) {
		return currentClickView ==  this.threeButtonDialog.buttons[ 2 ];
	}

	/**
	 * ２つのボタンが付いたダイアログの左ボタン判定
	 * @param currentClickView	判定対象のView
	 * @return		true ... 左ボタン / false ... 左ボタン以外
	 */
	public final boolean isTwoButtonLeft(View currentClickView) {
		return currentClickView == this.twoButtonDialog.buttons[ 0 ];
	}
	
	/**
	 * ２つのボタンが付いたダイアログの右ボタン判定
	 * @param currentClickView	判定対象のView
	 * @return		true ... 右ボタン / false ... 右ボタン以外
	 */
	public final boolean isTwoButtonRight(View currentClickView) {
		return currentClickView == this.twoButtonDialog.buttons[ 1 ];
	}
}
