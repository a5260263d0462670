package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import android.graphics.Bitmap;

/**
 * ビットマップを通知するためのインターフェース
 */
public interface BitmapListener {
    /**
     * ビットマップを受信した旨を通知する
     * 
     * @param bitmap
     *            受信したビットマップ
     */
    void onBitmap(Bitmap bitmap);
}
