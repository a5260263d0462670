package jp.selvedex.avsoft.android.icontrolav.download;

/**
 * URL先データ取得タスクの打ち切り（非同期開始／終了）.
 */
final class StopFetcherTask implements Runnable {

    //--- 定数 ---
    /** 所属している {@link DataFetcher} オブジェクト */
    final DataFetcher fetcher;


    /**
     * コンストラクタ.
     * @param fetcher 親クラスのオブジェクト
     */
    StopFetcherTask(DataFetcher fetcher) {
        this.fetcher = fetcher;
    }


    /**
     * Posted by cancel(). It runs on the fetcher's looper after every task queued before it. Once
     * the looper quits, the fetcher cannot run further fetches.
     */
    @Override
    public final void run() {
        // コール後のコールバックを行わない
        this.fetcher.callback = null;
        // ハンドラ削除
        this.fetcher.handler = null;

        // スレッド終了
        this.fetcher.thread.getLooper().quit();
        this.fetcher.thread = null;
    }
}
