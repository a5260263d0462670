package jp.selvedex.avsoft.android.icontrolav.download;

/**
 * ダウンロードのコールバック用クラス
 */
public interface DownloadObserver {
}
