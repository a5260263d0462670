/*
 * Timer callback that, when fired, calls the static IscpImageReceiver.requestImage to fetch the
 * stored URL again for the receiver reached through the retry task's response handler.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import jp.selvedex.avsoft.android.icontrolav.onkyo.util.TickCallback;

/**
 * 再リクエストタイマ処理
 */
final class RetryCallback implements TickCallback {
    /**
     * コンストラクタ
     * 
     * @param task
     *            画像（のリクエスト）再リクエスト処理を管理するクラス
     * @param url
     *            対象画像URL
     */
    RetryCallback(final RetryImageTask task, final String url) {
        this.task = task;
        this.url = url;
    }

    @Override
    public final void onTick() {
        IscpImageReceiver.requestImage(task.handler.receiver, url);
    }

    /** 画像（のリクエスト）再リクエスト処理を管理するクラス */
    final RetryImageTask task;
    /** 対象画像URL */
    private final String url;
}
