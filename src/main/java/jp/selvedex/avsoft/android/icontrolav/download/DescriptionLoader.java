/*
 * Downloads description data on a DescriptionThread started in the constructor, with a Handler
 * bound to that thread's looper for postTask. load hands the URL, result list and listener to the
 * thread. cancel sets the cancelled flag and calls the thread's finish. release cancels, shuts the
 * thread down and drops it, after which load and cancel no longer reach a thread.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import android.os.Handler;

import java.util.ArrayList;

/**
 * 解説データのダウンロード.
 */
public final class DescriptionLoader {

    //--- 定数 ---
    /** リスト選択位置（無効） */
    public int index = -1;
    /** 送信用ハンドラ */
    Handler handler = null;
    /** ダウンロード中断フラグ */
    boolean cancelled = false;

    /** 非同期処理用スレッド */
    private DescriptionThread thread = new DescriptionThread(this, "DownLoadDescription");


    /**
     * コンストラクタ
     */
    public DescriptionLoader(){

        // 非同期処理用スレッド作成／起動
        this.thread.start();
        // ハンドラ作成
        this.handler = new Handler(this.thread.getLooper());
    }

    /**
     * ハンドラに処理を依頼.
     * @param runnable 実行する処理
     * @return true：依頼済み、false：ハンドラなし
     */
    boolean postTask(Runnable runnable) {
        // Reports whether the runnable was queued, and is false when there is no handler.
        boolean posted;
        if (this.handler != null) {
            this.handler.post(runnable);
            posted = true;
        } else {
            posted = false;
        }
        return posted;
    }

    /**
     * ダウンロード中断フラグをクリア
     */
    void clearCancelled() {
        this.cancelled = false;
    }

    /**
     * ダウンロード をキャンセル
     */
    public final void cancel() {

        // キャンセルフラグON
        this.cancelled = true;

        // スレッドとの連携を終了（現在ダウンロード中のデータの戻りをキャンセル）
        if (this.thread != null) {
            // The field is null after release; release itself calls cancel before clearing the
            // field, so finish still runs then.
            this.thread.finish();
        }
    }


    /**
     * ダウンロード開始（非同期）
     * @param urlsainyou 取得するxmlファイルのURL
     * @param resultList ダウンロード結果
     * @param resultListener 結果通知リスナー
     */
    public final void load(final String urlsainyou,ArrayList resultList,
                           ResultListener resultListener) {
        // After release this skips silently, and the listener is not called.
        if (this.thread != null) {
            // サブスレッドでダウンロードを要求
            this.thread.start(urlsainyou, resultList, resultListener);
        }
    }

    /**
     * 動的リソースの解放（destroy時等に実施）
     */
    public final void release() {

        // ダウンロード中の場合はキャンセル
        this.cancel();

        // スレッド終了
        if (this.thread != null) {
            this.thread.shutdown();
            this.thread = null;
        }
    }
}
