/*
 * Holds received bytes for an IscpImageReceiver: data starts as a 512-byte array, and size counts
 * how many of its bytes are filled, starting at zero.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

/**
 * 受信データを格納するクラス
 */
final class ReceiveBuffer {
    /**
     * コンストラクタ
     * 
     * @param outer
     *            画像受信担当クラス
     */
    public ReceiveBuffer(final IscpImageReceiver outer) {
        receiver = outer;
        size = 0;
        data = new byte[512];
    }

    /** 画像受信担当クラス */
    final IscpImageReceiver receiver;
    /** 受信サイズ */
    int size;
    /** 受信データ */
    byte[] data;
}
