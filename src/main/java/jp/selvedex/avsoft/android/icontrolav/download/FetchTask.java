package jp.selvedex.avsoft.android.icontrolav.download;

/**
 * URL先データ取得タスク（非同期開始／終了）.
 */
final class FetchTask implements Runnable {

    //--- 定数 ---
    // 所属している DataFetcher オブジェクト
    final DataFetcher fetcher;

    //--- メンバ ---
    // データ取得 URL
    private final String url;
    // コールバック
    private final FetchCallback callback;


    /**
     * コンストラクタ.
     * @param fetcher 親クラスのオブジェクト
     * @param url URL文字列
     * @param callback データ処理コールバック
     */
    FetchTask(DataFetcher fetcher, String url, FetchCallback callback) {
        this.fetcher = fetcher;
        this.url = url;
        this.callback = callback;
    }


    @Override
    public final void run() {
        // Runs on the fetcher's handler thread and passes on the url and callback captured when
        // fetch() was called.
        this.fetcher.fetchData(this.url, this.callback);
    }
}
