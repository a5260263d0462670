/*
 * Turns NJA replies into bitmaps and hands each one to the listener, keeping the latest in
 * lastBitmap. BMP or JPEG data arrives as hex packets, which are gathered into a growing buffer
 * and decoded when the last or only packet comes. A URL reply cancels pending requests and any
 * retry timer, then fetches the image over HTTP with a BitmapResponseHandler. An 'n' reply
 * delivers null.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpArgument;
import jp.selvedex.avsoft.android.icontrolav.onkyo.util.PeriodicTimer;
import jp.selvedex.avsoft.android.icontrolav.onkyo.util.RequestQueue;

/**
 * 画像受信担当クラス。NJA（ジャケット画像）を受け取り、ビットマップにして通知する。
 * 画像は16進文字列のパケット（BMP/JPEG）か、HTTPで取得するURLで届く。
 */
final class IscpImageReceiver {
    /**
     * コンストラクタ
     * 
     * @param listener
     *            ビットマップの通知先
     */
    IscpImageReceiver(final BitmapListener listener) {
        bitmapListener = listener;
        // Deliveries come from the HTTP thread too, so they always go to the main thread.
        uiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 画像をURLから取得する
     * 
     * @param receiver
     *            画像受信担当クラス
     * @param url
     *            画像URL
     */
    static void requestImage(final IscpImageReceiver receiver, final String url) {
        // Only the timer reference is dropped here; the URL case in handleMessage cancels the
        // running timer before calling this.
        receiver.retryTimer = null;
        receiver.queue.fetch(url, "image/*", new BitmapResponseHandler(receiver, url));
    }

    /**
     * NJAを処理する。"tp" + データ: t = '0' BMP, '1' JPEG, '2' URL, 'n' 画像なし; p = '0' 先頭, '1' 途中,
     * '2' 最後, '-' 分割なし。
     * 
     * @param argument
     *            受信データ
     */
    final void handleMessage(final IscpArgument argument) {
        final String text = argument.toString();
        // A reply without both the type and part characters is ignored.
        if (text.length() < 2) {
            return;
        }
        switch (text.charAt(0)) {
        case '0':
        case '1':
            // A first or unsplit packet starts a fresh buffer. A middle or last packet that finds
            // no buffer, for example after a missed first packet, also starts one instead of
            // failing.
            if (text.charAt(1) == '0' || text.charAt(1) == '-' || buffer == null) {
                buffer = new ReceiveBuffer(this);
            }
            append(text.substring(2));
            if (text.charAt(1) == '2' || text.charAt(1) == '-') {
                // Only the first size bytes are decoded, since the array may be longer after
                // growth. A null result from decodeByteArray is delivered like any other.
                final Bitmap bitmap = BitmapFactory.decodeByteArray(buffer.data, 0, buffer.size);
                buffer = null;
                deliver(bitmap);
            }
            break;
        case '2':
            // A new URL stops the retries of the previous one.
            queue.cancelAll();
            if (retryTimer != null) {
                retryTimer.cancel();
                retryTimer = null;
            }
            // The retry count restarts for each new URL.
            retryCount = 0;
            requestImage(this, text.substring(2));
            break;
        case 'n':
            // Delivering null also replaces lastBitmap.
            deliver(null);
            break;
        default:
            break;
        }
    }

    /**
     * 16進文字列を受信バッファに追加する。不正な文字の組は読み飛ばす。
     */
    private void append(final String hex) {
        // An odd trailing character is dropped, so "ABC" yields one byte. Example growth: length
        // 4, size 3 and four hex characters give count 2; 5 > 4, so the array becomes max(8, 5) =
        // 8 long. Pairs that are not hex are skipped and leave room unused, so writes never pass
        // the end.
        final int count = hex.length() / 2;
        if (buffer.size + count > buffer.data.length) {
            buffer.data = Arrays.copyOf(buffer.data, Math.max(buffer.data.length * 2, buffer.size + count));
        }
        for (int i = 0; i < count; i++) {
            final int high = Character.digit(hex.charAt(i * 2), 16);
            final int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (high >= 0 && low >= 0) {
                // Example: "3F" gives high 3 and low 15, which makes the byte 0x3F.
                buffer.data[buffer.size++] = (byte)((high << 4) | low);
            }
        }
    }

    /**
     * lastBitmap is set before the callback, so it already holds the new bitmap while the listener
     * runs.
     */
    private void deliver(final Bitmap bitmap) {
        lastBitmap = bitmap;
        bitmapListener.onBitmap(bitmap);
    }

    /** UIスレッドのハンドラ */
    final Handler uiHandler;
    /** ビットマップの通知先 */
    final BitmapListener bitmapListener;
    /** 最後に受信したビットマップ */
    Bitmap lastBitmap;
    /** 再リクエスト回数 */
    int retryCount;
    /** 再リクエストタイマ */
    PeriodicTimer retryTimer;
    /** 受信中の画像 */
    private ReceiveBuffer buffer;
    /** HTTPリクエスト */
    private final RequestQueue queue = new RequestQueue();
}
