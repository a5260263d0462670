package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

/**
 * 取得状況を通知するためのインターフェース
 */
public interface ProgressListener {
    /**
     * 取得完了時/途中経過を通知する
     * 
     * @param pageIndex
     *            開始インデックス
     * @param countOfReceiveItems
     *            受信件数
     * @param progressRate
     *            取得済みの割合
     */
    void onProgress(final int pageIndex, final int countOfReceiveItems,
            final float progressRate);
}
