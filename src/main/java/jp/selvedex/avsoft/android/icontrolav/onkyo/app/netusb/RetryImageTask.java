/*
 * Runs on the receiver's UI handler after a failed image fetch. It increments the receiver's
 * shared retry counter and, while the counter stays below five, starts a 3000 ms timer whose
 * RetryCallback requests the same URL again.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import jp.selvedex.avsoft.android.icontrolav.onkyo.util.PeriodicTimer;

/**
 * 画像（のリクエスト）再リクエスト処理を管理するクラス
 */
final class RetryImageTask implements Runnable {
    /**
     * コンストラクタ
     * 
     * @param handler
     *            HTTPレスポンス受信処理担当クラス
     * @param url
     *            対象画像URL
     */
    RetryImageTask(final BitmapResponseHandler handler, final String url) {
        this.handler = handler;
        this.url = url;
    }

    @Override
    public final void run() {
        handler.receiver.retryCount++;

        // Example: the fifth failure raises the count to 5, so no timer is started; the counter is
        // not reset here.
        if (handler.receiver.retryCount < 5) { // MAX_RETRY
            handler.receiver.retryTimer = PeriodicTimer.create(new RetryCallback(this, url));
            handler.receiver.retryTimer.start(false, 3000);
        }
    }

    /** HTTPレスポンス受信処理担当クラス */
    final BitmapResponseHandler handler;
    /** 対象画像URL */
    private final String url;
}
