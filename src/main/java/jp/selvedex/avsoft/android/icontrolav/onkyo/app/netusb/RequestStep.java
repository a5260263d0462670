/*
 * Describes one list-fetch request. It copies a PageRequest's start and count, takes a fresh
 * sequence number, sends them as an NLA command through the loader, and owns a 15-second timer.
 * Callers create it, call sendRequest and schedule, and call cancel once a reply arrives or the
 * request is dropped.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.util.PeriodicTimer;
import jp.selvedex.avsoft.android.icontrolav.onkyo.util.TickCallback;

/**
 * リクエストの処理・準備を行う
 */
final class RequestStep {
    /**
     * コンストラクタ
     * 
     * @param loader
     *            リスト読込みクラス
     * @param group
     *            コンテンツグループ
     * @param request
     *            ページ単位でリクエストするクラス
     */
    protected RequestStep(final NetUsbListLoader loader, final PagedContentList group,
            final PageRequest request) {
        owner = loader;
        // Each step takes the next value of the loader's shared static counter. The format prints
        // it as four hex digits, so values above 0xFFFF widen the field.
        this.sequence = NetUsbListLoader.requestSequence++;
        this.startIndex = request.getStart();
        this.count = request.getCount();
        this.group = group;
    }

    /**
     * 開始indexを取得する
     * 
     * @return 開始index
     */
    protected final int getStartIndex() {
        return startIndex;
    }

    /**
     * タイマをセットする
     * 
     * @param callback
     *            コマンド
     */
    protected final void schedule(final TickCallback callback) {
        this.callback = PeriodicTimer.create(callback);
        // The timer calls the callback after 15000 ms; a StepCallback passed here turns that into
        // onRequestTimeout for this step.
        this.callback.start(false, 15000);
    }

    /**
     * コンテンツグループを取得する
     * 
     * @return コンテンツグループ
     */
    protected final PagedContentList getGroup() {
        return group;
    }

    /**
     * リクエストを送信する
     */
    protected final void sendRequest() {
        // Example: sequence 1, group id 3, start 40 and count 20 give "L00010300280014".
        owner.sendCommand(IscpCommand.NLA,
                String.format("L%04X%02X%04X%04X", sequence, group.getId(), startIndex, count));
    }

    /**
     * 現在のリクエストをキャンセルする
     */
    protected final void cancel() {
        // Repeated calls do nothing once the timer has been cleared.
        if (callback != null) {
            callback.cancel();
            callback = null;
        }
    }

    /** リスト読込みクラス */
    final NetUsbListLoader owner;

    /** リクエスト番号 */
    int sequence;
    /** リクエスト開始 */
    private int startIndex;
    /** 取得数 */
    private int count;
    /** コンテンツグループ */
    private PagedContentList group;
    /** タイマ処理 */
    private PeriodicTimer callback;
}
