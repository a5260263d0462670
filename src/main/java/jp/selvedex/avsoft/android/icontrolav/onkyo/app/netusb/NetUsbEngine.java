/*
 * Builds the NET/USB list for a receiver, publishes it in the device status and feeds received
 * messages to it. send returns false for a null message and otherwise reports whether the list
 * handled it.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AbstractReceiver;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpMessage;

/**
 * NET/USBコマンドの受け口。受信したNL*・N*・NJA・NCPをリストとプレイヤーへ渡す。
 */
public final class NetUsbEngine {
    private NetUsbEngine(final AbstractReceiver receiver) {
        list = new NetUsbList(receiver);
    }

    /**
     * エンジンを生成し、そのリストを受信機の状態に載せる
     * 
     * @param receiver
     *            受信機
     * @return NetUsbEngine
     */
    public static NetUsbEngine create(final AbstractReceiver receiver) {
        final NetUsbEngine engine = new NetUsbEngine(receiver);
        // After this, the list can be reached from the device status without going through the
        // engine.
        receiver.getDevice().status.netUsbList = engine.list;
        return engine;
    }

    /**
     * 受信メッセージを処理する
     * 
     * @param message
     *            受信メッセージ（解析できなかった場合はnull）
     * @return 処理した場合はtrue
     */
    public final boolean send(final IscpMessage message) {
        return message != null && list.handleMessage(message);
    }

    /** リスト */
    private final NetUsbList list;
}
