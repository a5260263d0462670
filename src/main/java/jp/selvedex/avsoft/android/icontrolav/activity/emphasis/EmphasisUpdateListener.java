package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

/**
 * 画面更新の通知.
 *
 */
public interface EmphasisUpdateListener {

	/**
	 * 画面更新通知
	 */
	void onUpdate();

}
