package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

/**
 * ポップアップの通知を受けるリスナー
 *
 */
public interface PopupListener {

	/**
	 * チューニングされたときに呼ばれます。
	 */
	void onTuned();

	/**
	 * チューニングせずに閉じられたときに呼ばれます。
	 */
	void onCancelled();
}
