package jp.selvedex.avsoft.android.icontrolav.download;

/**
 * データダウンロード完了リスナー.
 */
public interface CompletionListener {

    /**
     * ダウンロード完了.
     */
    void onComplete();
}
