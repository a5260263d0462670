/*
 * Timer callback that hands each tick to the static NetUsbListLoader.onTimer with the loader it
 * was built for, keeping no other state.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import jp.selvedex.avsoft.android.icontrolav.onkyo.util.TickCallback;

/**
 * リスト読込みのタイマ処理
 */
final class RefreshCallback implements TickCallback {
    /**
     * コンストラクタ
     * 
     * @param loader
     *            リスト読込みクラス
     */
    RefreshCallback(final NetUsbListLoader loader) {
        owner = loader;
    }

    @Override
    public final void onTick() {
        NetUsbListLoader.onTimer(owner);
    }

    /** リスト読込みクラス */
    final NetUsbListLoader owner;
}
