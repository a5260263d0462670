/*
 * Reads an HTTP image response fully into memory, decodes it as a bitmap and posts the result to
 * the receiver's uiHandler as a BitmapDeliveryTask. A null response, or any exception while
 * reading, posts a RetryImageTask for the same URL instead. The receiver's fields are changed by
 * those posted tasks, not by this callback itself.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.http.HttpResponse;

import jp.selvedex.avsoft.android.icontrolav.onkyo.util.ResponseCallback;

/**
 * HTTPレスポンス受信時の処理クラス
 */
final class BitmapResponseHandler implements ResponseCallback {
    /**
     * コンストラクタ
     * 
     * @param receiver
     *            画像受信担当クラス
     * @param url
     *            画像受信先URL
     */
    BitmapResponseHandler(final IscpImageReceiver receiver, final String url) {
        this.receiver = receiver;
        this.url = url;
    }

    @Override
    public final void onResponse(HttpResponse response) {
        if (response != null) {
            try {
                InputStream is = response.getEntity().getContent();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int ret = 0;

                // read returns -1 at end of stream, so the loop copies chunks of up to 1024 bytes
                // until then.
                while ((ret = is.read(buf)) >= 0) {
                    bos.write(buf, 0, ret);
                }

                byte[] bmp = bos.toByteArray();
                Bitmap bitmap = BitmapFactory.decodeByteArray(bmp, 0, bmp.length);

                // if decoding fails, retry just past the header boundary (CRLFCRLF)
                if (bitmap == null && bmp.length > 256) {
                    // The scan stops at 252 so that i + 3 stays inside the first 256 bytes, which
                    // the length check guarantees exist. Example: with the blank line at offsets
                    // 100 to 103, decoding restarts at offset 104 with length minus 104 bytes.
                    for (int i = 0; i < 252; i++) {
                        if (bmp[i] == '\r' && bmp[i + 1] == '\n' && bmp[i + 2] == '\r'
                                && bmp[i + 3] == '\n') {
                            bitmap = BitmapFactory.decodeByteArray(bmp, i + 4, bmp.length - i - 4);
                            break;
                        }
                    }
                }

                // Posted even when bitmap is still null, so data that cannot be decoded is
                // delivered as a null bitmap rather than retried.
                receiver.uiHandler.post(new BitmapDeliveryTask(this, bitmap));
            } catch (Exception e) {
                // A failure while reading is handled like a null response and leads to
                // RetryImageTask.
                e.printStackTrace();
                receiver.uiHandler.post(new RetryImageTask(this, url));
            }
        }
        else {
            // レスポンスの取得に失敗した
            receiver.uiHandler.post(new RetryImageTask(this, url));
        }
    }

    /** 画像受信担当クラス */
    final IscpImageReceiver receiver;
    /** 画像受信先URL */
    private final String url;
}
