package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

/**
 * ページ単位でリクエストするクラス
 */
public final class PageRequest {
    /**
     * コンストラクタ
     * 
     * @param tracker
     *            ページ単位で取得状況を管理するクラス
     */
    protected PageRequest(final PageLoadTracker tracker) {
        this.tracker = tracker;
        // start -1 with count 0 means there is nothing to fetch; nextPage leaves these values when
        // every page is loaded or requested.
        start = -1;
        count = 0;
    }

    /**
     * startを取得する
     * 
     * @return start
     */
    public final int getStart() {
        return start;
    }

    /**
     * countを取得する
     * 
     * @return count
     */
    public final int getCount() {
        return count;
    }

    /** ページ単位で取得状況を管理するクラス */
    final PageLoadTracker tracker;

    /** start */
    int start;
    /** count */
    int count;
}
