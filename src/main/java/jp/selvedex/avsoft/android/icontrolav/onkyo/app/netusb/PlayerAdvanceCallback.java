/*
 * Timer callback that forwards each tick of its timer to the player's tick method and keeps no
 * state of its own.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import jp.selvedex.avsoft.android.icontrolav.onkyo.util.TickCallback;

/**
 * プレイヤーのタイマ処理
 */
final class PlayerAdvanceCallback implements TickCallback {
    /**
     * コンストラクタ
     * 
     * @param player
     *            NetUSB操作クラス
     */
    PlayerAdvanceCallback(final NetUsbPlayer player) {
        this.player = player;
    }

    @Override
    public final void onTick() {
        player.tick();
    }

    /** NetUSB操作クラス */
    final NetUsbPlayer player;
}
