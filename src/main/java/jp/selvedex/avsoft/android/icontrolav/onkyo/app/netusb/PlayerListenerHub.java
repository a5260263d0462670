/*
 * Broadcasts each PlayerListener event to all listeners registered in the inherited
 * ObserverRegistry, so the owning player can notify a single object. Each method loops over the
 * registry's snapshot() and forwards its argument unchanged; the cast relies on only
 * PlayerListener instances being registered.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import jp.selvedex.avsoft.android.icontrolav.onkyo.util.ObserverRegistry;

/**
 * プレイヤー関連情報 送信用リスナークラス
 */
final class PlayerListenerHub extends ObserverRegistry implements PlayerListener {
    /**
     * コンストラクタ
     * 
     * @param player
     *            NetUSB操作クラス
     */
    PlayerListenerHub(final NetUsbPlayer player) {
        owner = player;
    }

    @Override
    public final void onContentInfo(final NetUsbPlayer.ContentInfo info) {
        for (PlayerListener key : (Iterable<PlayerListener>) snapshot()) {
            key.onContentInfo(info);
        }
    }

    @Override
    public final void onStateChanged(final NetUsbPlayer.State state) {
        for (PlayerListener key : (Iterable<PlayerListener>) snapshot()) {
            key.onStateChanged(state);
        }
    }

    @Override
    public final void onEnded() {
        for (PlayerListener key : (Iterable<PlayerListener>) snapshot()) {
            key.onEnded();
        }
    }

    /** NetUSB操作クラス */
    final NetUsbPlayer owner;
}
