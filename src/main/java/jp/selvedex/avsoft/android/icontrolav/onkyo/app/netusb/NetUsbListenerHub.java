/*
 * Broadcasts every NetUsbListener event to all listeners registered in the inherited
 * ObserverRegistry, so the owning NetUsbList can treat the hub as one listener. Each method
 * iterates over the registry's snapshot() and forwards its arguments unchanged. A listener that
 * throws stops delivery to the listeners after it.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NetworkServiceInfo;
import jp.selvedex.avsoft.android.icontrolav.onkyo.util.ObserverRegistry;

/**
 * 関連画面更新通知一式を所有するクラス
 */
final class NetUsbListenerHub extends ObserverRegistry implements NetUsbListener {
    /**
     * コンストラクタ
     * 
     * @param list
     *            リストを定義するクラス
     */
    NetUsbListenerHub(final NetUsbList list) {
        owner = list;
    }

    @Override
    public final void onInfoChanged(final NetworkServiceInfo oldInfo,
            final NetworkServiceInfo newInfo) {
        // The cast assumes only NetUsbListener instances were added to the registry; anything else
        // fails with ClassCastException here.
        for (NetUsbListener key : (Iterable<NetUsbListener>) snapshot()) {
            key.onInfoChanged(oldInfo, newInfo);
        }
    }

    @Override
    public final void onListChanged(final NetUsbList.UiType type, final NetUsbList.Dir dir) {
        for (NetUsbListener key : (Iterable<NetUsbListener>) snapshot()) {
            key.onListChanged(type, dir);
        }
    }

    @Override
    public final void onUsbDeviceChanged(final NetUsbList.UsbDeviceType newType) {
        for (NetUsbListener key : (Iterable<NetUsbListener>) snapshot()) {
            key.onUsbDeviceChanged(newType);
        }
    }

    @Override
    public final void onControllerChanged(final NetUsbController controller) {
        for (NetUsbListener key : (Iterable<NetUsbListener>) snapshot()) {
            key.onControllerChanged(controller);
        }
    }

    @Override
    public final void onTextChanged(final String songName, final String artistName) {
        for (NetUsbListener key : (Iterable<NetUsbListener>) snapshot()) {
            key.onTextChanged(songName, artistName);
        }
    }

    /** リストを定義するクラス */
    final NetUsbList owner;
}
