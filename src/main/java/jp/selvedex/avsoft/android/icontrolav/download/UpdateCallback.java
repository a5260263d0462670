/*
 * Forwards the download-finished notice to the static CheckVersionUp.onYouTubeDownloadFinished,
 * passing the parent this callback was built with.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

/**
 * ダウンロード完了通知.
 */
final class UpdateCallback implements DownloadCallback {

    //----- 定数 -----
    /** 親オブジェクト */
    final CheckVersionUp parent;


    //----- メソッド -----

    /**
     * コンストラクタ.
     * @param parent 親オブジェクト
     */
    UpdateCallback(CheckVersionUp parent) {
        this.parent = parent;
    }


    @Override
    public final void onFinished() {
        CheckVersionUp.onYouTubeDownloadFinished(this.parent);
    }
}
