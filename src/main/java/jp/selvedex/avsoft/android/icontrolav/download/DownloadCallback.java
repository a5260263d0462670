package jp.selvedex.avsoft.android.icontrolav.download;

/**
 * ダウンロードのコールバック用クラス
 */
public interface DownloadCallback {
	/**
	 * ダウンロードの実行結果をコールバック
	 */
	public void onFinished();
}
