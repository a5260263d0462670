/*
 * Timer callback bound to one RequestStep. When its timer fires, it calls the static
 * NetUsbListLoader.onRequestTimeout with the loader and that step, which identifies the request
 * that ran out of time.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import jp.selvedex.avsoft.android.icontrolav.onkyo.util.TickCallback;

/**
 * 各リクエスト用のタイマコマンド
 */
final class StepCallback implements TickCallback {
    /**
     * コンストラクタ
     * 
     * @param loader
     *            リスト読込みクラス
     * @param step
     *            リクエスト
     */
    StepCallback(final NetUsbListLoader loader, final RequestStep step) {
        owner = loader;
        this.step = step;
    }

    @Override
    public final void onTick() {
        NetUsbListLoader.onRequestTimeout(owner, step);
    }

    /** リクエスト */
    private final RequestStep step;
    /** リスト読込みクラス */
    final NetUsbListLoader owner;
}
