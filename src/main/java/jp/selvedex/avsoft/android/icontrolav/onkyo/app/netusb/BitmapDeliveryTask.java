/*
 * Carries a decoded bitmap from the HTTP response handler onto the receiver's UI handler. run
 * stores it as the receiver's last bitmap and then passes it to the receiver's bitmap listener.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import android.graphics.Bitmap;

/**
 * ビットマップ受渡しタスク
 */
final class BitmapDeliveryTask implements Runnable {
    /**
     * コンストラクタ
     * 
     * @param handler
     *            HTTPレスポンス受信時に処理を担当するクラス
     * @param bitmap
     *            受信したビットマップ
     */
    BitmapDeliveryTask(final BitmapResponseHandler handler, final Bitmap bitmap) {
        this.handler = handler;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // The bitmap may be null when decoding failed; it is stored and delivered as is.
        handler.receiver.lastBitmap = bitmap;
        handler.receiver.bitmapListener.onBitmap(bitmap);
    }

    /** HTTPレスポンス受信時に処理を担当するクラス */
    final BitmapResponseHandler handler;
    /** 受信したビットマップ */
    private final Bitmap bitmap;
}
