/*
 * Reads a response stream into one byte array for DataFetcher, which creates it with the
 * Content-Length as maxBytes. Reading stops at end of stream, when the fetcher's cancelled flag is
 * set, or once the count reaches maxBytes, and each chunk read calls the fetcher's progress
 * notification.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * ストリームコンテントからバイナリデータを読み込む.
 */
final class ByteArrayReader implements StreamReader {

    //----- 定数 -----
    /** 所属オブジェクト */
    final DataFetcher fetcher;

    //----- メンバ変数 -----
    /** 最大コンテントサイズ（byte単位、不明時は負値） */
    private final int maxBytes;


    /**
     * コンストラクタ.
     * @param fetcher 親クラスオブジェクト（通信処理をコントロールする）
     * @param maxBytes 最大コンテントサイズ（byte単位）
     */
    ByteArrayReader(DataFetcher fetcher, int maxBytes) {
        this.fetcher = fetcher;
        this.maxBytes = maxBytes;
    }


    /**
     * ストリームコンテントからバイト列を読み込み.
     * @param stream URL接続先で受信してるストリーム
     * @return 読み込んだバイト列
     * @throws IOException ストリームの読み込みに失敗
     */
    @Override
    public final Object readContent(InputStream stream) throws IOException {

        BufferedInputStream readStream = new BufferedInputStream(stream);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[32768];
        int totalSize = 0;

        // Checked before every read, so after a cancel the bytes read so far are still returned.
        while (this.fetcher.cancelled == false) {
            int length = readStream.read(buffer);
            if (length < 0) {
                // ストリーム終了
                break;

            } else {
                // バッファに追加
                out.write(buffer, 0, length);
                totalSize += length;

                // 進捗率通知
                this.fetcher.notifyProgress();

                // 既に最大サイズまで読み込み済み
                if (this.maxBytes >= 0 && totalSize >= this.maxBytes) {
                    // The limit is checked only after a whole chunk is kept: with maxBytes 40000,
                    // a 32768-byte read then a 7232-byte read reach it exactly and stop without
                    // another blocking read.
                    break;
                }
            }
        }
        return out.toByteArray();
    }
}
