/*
 * On each timer tick, asks the player to request its state. When the player's current state is not
 * a playing state, it reports that state to listeners, and for STOP it also runs the player's stop
 * handling.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import jp.selvedex.avsoft.android.icontrolav.onkyo.util.TickCallback;

/**
 * 再生状態更新処理
 */
final class PlayerStateCallback implements TickCallback {
    /**
     * コンストラクタ
     * 
     * @param player
     *            NetUSB操作クラス
     */
    PlayerStateCallback(final NetUsbPlayer player) {
        this.player = player;
    }

    @Override
    public final void onTick() {
        player.requestState();

        if (!NetUsbPlayer.isPlayingState(player.state)) {
            player.notifyState(player.state);
            if (player.state == NetUsbPlayer.State.STOP) {
                player.onStop();
            }
        }
    }

    /** NetUSB操作クラス */
    final NetUsbPlayer player;
}
