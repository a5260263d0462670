/*
 * Base for XML downloads that run on a dedicated HandlerThread with a 20-second timeout.
 * startDownload refuses to start while one is running, and reports a network error at once when
 * the link is neither connected nor in an active session. Otherwise it marks itself running and
 * posts a task to the worker handler, while startRequest issues the fetch and schedules
 * timeoutRunnable. handleResponse removes the pending timeout, and handleTimeout cancels and
 * clears requestTask so a late response is ignored; each resets status, reports through the
 * callback unless aborted, and drops the callback. onRequestComplete is the hook that sees fetched
 * data; the base sets no success result itself.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import android.os.Handler;
import android.os.HandlerThread;

import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

class DownloadXmlBase {

    public enum eDownloadResult {
        /** 成功 */
        DOWNLOAD_SUCCESS,
        /** エラー:未接続(ネットワーク) */
        DOWNLOAD_ERROR_NETWORK,
        /** エラー:タイムアウト */
        DOWNLOAD_ERROR_TIMEOUT,
        /** エラー:ダウンロード失敗 */
        DOWNLOAD_ERROR_FAIL,
        /** エラー:データ異常 */
        DOWNLOAD_ERROR_DATA,
        /** 異常:未実行 */
        DOWNLOAD_NOT_EXECUTE;
    }

    // ダウンロードスタータス
    public enum eDownloadStatus {
        /** 非実行中 */
        DOWNLOAD_NOT_RUNNING,
        /** 実行中 */
        DOWNLOAD_RUNNING;
    }

    /**
     * May be replaced through setUrl before startRequest reads it.
     */
    protected String url;

    /**
     * Started in the constructor and quit in release; handler posts to its looper.
     */
    private HandlerThread workerThread;
    protected Handler handler;

    final protected String description;

    /** (Listener) ダウンロード完了時に実行する */
    DownloadCallback callback = null;

    /** HTTPクライアント */
    DataFetcher requestTask = null;

    /**
     * Set to running by startDownload and back by handleResponse or handleTimeout; isDownloading
     * reads it.
     */
    protected eDownloadStatus status = eDownloadStatus.DOWNLOAD_NOT_RUNNING;

    /**
     * Holds DOWNLOAD_NOT_EXECUTE until a download reports; startDownload does not reset it, so it
     * keeps the previous outcome until a new one is set.
     */
    eDownloadResult result = eDownloadResult.DOWNLOAD_NOT_EXECUTE;

    /**
     * Set by markCancelled and cleared by startDownload; while true, completion and timeout skip
     * the callback.
     */
    protected boolean aborted = false;

    /**
     * Scheduled 20,000 ms after each request and also posted directly by markCancelled.
     */
    final Runnable timeoutRunnable = new BaseTask(this);

    /**
     * RequestTask から返ってくる FetchCallback（implements）
     * */
    private final FetchCallback responseListener = new  BaseItemListener(this);

    /**
     * コンストラクタ
     *
     * @param threadName
     *            スレッド名
     * @param url
     *            URL
     * @param description
     *            記述
     */
    public DownloadXmlBase(String threadName, String url, String description) {
        this.description = description;
        this.url = url;

        workerThread = new HandlerThread(threadName);
        workerThread.start();
        handler = new Handler(workerThread.getLooper());
    }

    /**
     * タイムアウトまたは中断時の処理。中断済みでなければタイムアウトとして通知する。
     */
    static void handleTimeout(DownloadXmlBase base) {
        // Removing the runnable first stops a still-scheduled timeout from running this a second
        // time.
        base.handler.removeCallbacks(base.timeoutRunnable);
        if (base.requestTask != null) {
            base.requestTask.cancel();
            base.requestTask = null;
        }
        base.status = eDownloadStatus.DOWNLOAD_NOT_RUNNING;
        // An aborted download ends silently: result keeps its previous value and the callback is
        // dropped.
        if (!base.aborted) {
            base.result = eDownloadResult.DOWNLOAD_ERROR_TIMEOUT;
            Log2.debug("Download", "Download XML Timeout!! (" + base.description + ")");
            base.notifyCallback();
        }
        base.callback = null;
    }

    /**
     * レスポンス受信時の処理
     */
    static void handleResponse(DownloadXmlBase base) {
        // A null requestTask means the download already timed out or was cancelled, so the
        // response is ignored.
        if (base.requestTask != null) {
            base.handler.removeCallbacks(base.timeoutRunnable);
            // Success needs both the loaded flag and non-null data; otherwise result becomes
            // DOWNLOAD_ERROR_FAIL and onRequestComplete is not called.
            if (base.requestTask.isLoaded() && base.requestTask.getData() != null) {
                base.onRequestComplete(base.requestTask);
            } else {
                base.result = eDownloadResult.DOWNLOAD_ERROR_FAIL;
                Log2.debug("Download", "Download XML Fail!! (" + base.description + ")");
            }
            base.requestTask.cancel();
            base.requestTask = null;
            base.status = eDownloadStatus.DOWNLOAD_NOT_RUNNING;
            if (!base.aborted) {
                base.notifyCallback();
            }
            base.callback = null;
        }
    }

    /**
     * URLを設定する。
     *
     * @param url
     */
    protected final void setUrl(final String url) {
        this.url = url;
    }

    /**
     * 実行結果を設定する。
     * @param result
     */
    final void setResult(eDownloadResult result) {
        this.result = result;
    }

    /**
     * ダウンロードを開始させる。
     *
     * @param callback ダウンロード完了時によばれるCallback
     */
    protected final void startDownload(final DownloadCallback callback) {
        // A second start while running is only logged; the earlier callback stays in place.
        if (isDownloading()) {
            Log2.debug("Download",
                    "Not execute download xml file. Because now downloading."
                            + " (" + description + ")");
            return;
        }
        this.callback = callback;
        // Error Network
        if (!CommandManager.getInstance().getCategories().isConnected() && !CommandManager.getInstance().getCategories().isSessionActive()) {
            result = eDownloadResult.DOWNLOAD_ERROR_NETWORK;
            notifyCallback();
            return;
        }
        aborted = false;

        // After release the handler is null, so the callback is called at once with whatever
        // result is stored.
        if (handler == null) {
            notifyCallback();
        } else {
            status = eDownloadStatus.DOWNLOAD_RUNNING;
            handler.post(new RetryTask(this));
        }
    }

    /**
     * レスポンス取得イベント用
     *
     * @param dataFetcher Fetcher 処理結果
     */
    protected void onRequestComplete(DataFetcher dataFetcher){
    }

    /**
     *  タイムアウト
     * */
    protected void onTimeout(){

    }

    /**
     * (Thread) 開放
     */
    protected void release() {
        // Cancels the request before quitting the looper; notifyDone and abortDownload do nothing
        // once handler is null.
        if (requestTask != null) {
            requestTask.cancel();
            requestTask = null;
        }
        callback = null;

        handler = null;

        workerThread.getLooper().quit();
        workerThread = null;
    }

    /**
     * (Thread) ダウンロード完了を通知
     */
    public void notifyDone() {
        if (handler != null) {
            handler.post(new StopTask(this));
        }
    }

    /**
     * (Thread) ダウンロード中断を通知
     * */
    public void abortDownload(){
        // markCancelled posts timeoutRunnable first, then this posts a second task, both to the
        // worker thread in that order.
        markCancelled();
        if ( handler != null ){
            handler.post(new DownloadTaskRunner(DownloadXmlBase.this));
        }
    }

    /**
     * (Thread) ダウンロード中断済みとしてマーク
     */
    public void markCancelled() {
        aborted = true;
        if (handler != null) {
            handler.post(timeoutRunnable);
        }
    }

    /**
     * ダウンロード中か否か
     *
     * @return true:ダウンロード中 false:非ダウンロード中
     */
    final boolean isDownloading() {
        return (status == eDownloadStatus.DOWNLOAD_RUNNING);
    }

    /**
     * ダウンロード開始
     */
    protected final void startRequest() {
        // The timeout is scheduled right after the fetch is issued, on the worker handler.
        requestTask = new DataFetcher();
        requestTask.fetch(this.url, responseListener);
        handler.postDelayed(timeoutRunnable, 20000L);
    }

    /**
     * ダウンロード完了Callbackを通知する
     */
    protected final void notifyCallback() {
        // A null callback, cleared after each outcome or by release, makes this a no-op.
        if (callback != null) {
            callback.onFinished();
        }
    }

    /**
     * ダウンロード結果を取得する。
     * @return
     */
    final eDownloadResult getResult() {
        return result;
    }

}
