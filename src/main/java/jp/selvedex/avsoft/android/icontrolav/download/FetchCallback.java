package jp.selvedex.avsoft.android.icontrolav.download;

/**
 * データ取得中コールバック.
 */
public interface FetchCallback {

    /**
     * データ取得完了.
     * @param fetcher 取得したデータ管理（Fetcher自身。取得したデータは"fetcher.getData()"で参照する）
     */
    public void onFetched(DataFetcher fetcher);
}
