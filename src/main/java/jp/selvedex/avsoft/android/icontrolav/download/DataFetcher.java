package jp.selvedex.avsoft.android.icontrolav.download;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import jp.selvedex.avsoft.android.icontrolav.common.Log2;

/**
 * URL先のデータをダウンロード（GET）.
 */
public final class DataFetcher {

    /** 状態 */
    public int state = 0;

    //--- メンバ ---
    // スレッドとの連携用
    /** ダウンロードしたデータバイト列 */
    volatile byte[] data = null;
    /** ダウンロード完了フラグ */
    volatile boolean loaded = false;
    /** ダウンロードしたデータの文字コード */
    volatile String charset = null;
    /** キャンセルフラグ */
    volatile boolean cancelled = false;
    /** コールバック */
    FetchCallback callback = null;
    /** 非同期処理用スレッド */
    HandlerThread thread = new HandlerThread("URLConnectionForDL");
    /** 非同期処理用ハンドラ */
    Handler handler;

    /** コンストラクタ */
    public DataFetcher() {

        // 非同期処理用スレッド作成＆起動
        this.thread.start();

        // ハンドラ作成
        this.handler = new Handler(this.thread.getLooper());
    }


    /** ダウンロードの進行状況を通知 */
    void notifyProgress() {
        // 既にキャンセル済？
        if (this.cancelled == true) {
            // Once cancelled, no progress is reported.
            return;
        }
        // コールバック設定済？
        FetchCallback callback = this.callback;
        // Read once into a local so the check and any use see the same value.
        if (callback == null) {
            return;
        }
        // 進行状況の通知は行わない
    }


    /**
     * URL先のデータを同期的（ブロック）にダウンロード開始（コールバックで後からデータ渡し）.
     * @param url ダウンロード先URL（http://～）
     * @param callback コールバック
     */
    void fetchData(String url, FetchCallback callback) {

        // Runs on the handler thread through FetchTask. Every result field is reset first, so
        // nothing from an earlier request on this fetcher carries into this one.
        HttpURLConnection connection = null;
        this.data = null;
        this.loaded = false;
        this.charset = null;
        this.callback = callback;

        try {
            URL targetUrl = new URL(toServer(url));
            connection = (HttpURLConnection)targetUrl.openConnection();
            connection.setUseCaches(false);
            // The connect phase and each read are bounded here, at 60000 ms (60 s).
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            connection.setRequestMethod("GET");
            connection.connect();

            // Content-Typeヘッダから文字コード取得
            String charsetName = null;
            // The charset is everything after the first '=' that follows "charset", lowercased,
            // with one quote removed from each end. For example, text/html; Charset="UTF-8" gives
            // utf-8.
            String contentType = connection.getContentType();
            if (contentType != null) {
                String lowerContent = contentType.toLowerCase();
                int startIndex = lowerContent.indexOf("charset");
                if (startIndex >= 0) {
                    int divIndex = lowerContent.indexOf("=", startIndex);
                    if (divIndex >= 0) {
                        if (divIndex + 1 < lowerContent.length()) {
                            charsetName = lowerContent.substring(divIndex + 1, lowerContent.length());
                            if (!charsetName.isEmpty() && charsetName.charAt(0) == '"') {
                                charsetName = charsetName.substring(1);
                            }
                            // This is computed after the leading quote is removed. A value that
                            // was a single quote is now empty, so secondIndex is -1 and the check
                            // is skipped.
                            int secondIndex = charsetName.length() - 1;
                            if (secondIndex >= 0 && charsetName.charAt(secondIndex) == '"') {
                                charsetName = charsetName.substring(0, secondIndex);
                            }
                            // A value with nothing between its quotes ends up empty and is
                            // dropped, so charset stays null.
                            if (charsetName.isEmpty()) {
                                charsetName = null;
                            }
                        }
                    }
                }
            }
            // 文字コードが見つかったら保存
            if (charsetName != null) {
                // The charset is stored before the status check, so it can be set even when the
                // request then fails.
                this.charset = charsetName;
            }

            // 200以外は不正
            int statusCode = connection.getResponseCode();
            // Any status other than 200 goes to the catch below, leaving loaded false and data
            // null.
            if (statusCode != HttpURLConnection.HTTP_OK) {
                throw new RuntimeException(String.format("HTTP Status Code='%s' URL='%s'", statusCode, url));
            }

            // ロード完了
            this.loaded = true;

            // コンテントサイズを取得
            connection.getContentLength();
            // コンテントサイズ通知
            this.notifyProgress();

            // ストリームを読み込む
            int contentSize = connection.getContentLength();
            // getContentLength() is -1 when the length is unknown, and the reader then reads to
            // the end of the stream. loaded is already true here, so loaded true with data null
            // means reading the body failed.
            this.data = (byte[])this.readResponse(connection, new ByteArrayReader(this, contentSize));

        } catch (Exception e) {
            // 取得失敗（data は null のまま）
        } finally {

            // The connection is disconnected on success and on every failure path.
            if (connection != null) {
                connection.disconnect();
            }
        }

        // データ取得完了通知
        if (this.cancelled == false && this.callback != null) {
            // Called on the handler thread whether the download worked or not, so the callback
            // must check getData() for null. It is skipped after cancel() or once StopFetcherTask
            // has cleared the callback.
            this.callback.onFetched(this);
        }
    }


    /**
     * URL先のデータを非同期的にダウンロード開始（コールバックで後からデータ渡し）.
     * @param url ダウンロード先URL（http://～）
     * @param callback コールバック
     */
    public final void fetch(String url, FetchCallback callback) {

        // Returns at once. Requests run one at a time, in posting order, on this fetcher's single
        // HandlerThread.
        Log2.debug("URL", "URL CONNECT (Get Data) : " + url);
        this.cancelled = false;
        // 非同期で処理（FetchTask.run()内で fetchData() を呼び出す）
        this.handler.post(new FetchTask(this, url, callback));
    }


    /**
     * 取得状態取得.
     * @return true：取得済み、false：未取得
     */
    public final boolean isLoaded() {
        // The fields are volatile, so values written on the handler thread are visible to the
        // thread calling these getters.
        return this.loaded;
    }


    /**
     * 文字コード取得.
     * @return 文字コード
     */
    public final String getCharset() {
        return this.charset;
    }


    /**
     * 取得キャンセル.
     */
    public final void cancel() {

        // キャンセルフラグON
        this.cancelled = true;

        // 非同期でスレッドを終了
        this.handler.post(new StopFetcherTask(this));
    }


    /**
     * 取得バイト列を返す（ストリーム読み込みの戻り値）.
     * @return バイト列
     */
    public final byte[] getData() {
        return this.data;
    }


    /**
     * The data as text, decoded with the charset that the Content-Type named, or UTF-8 where it
     * named none or one unknown (as ItemTask reads a description). Null when nothing was loaded.
     */
    public final String getText() {
        byte[] bytes = this.data;
        if (!this.loaded || bytes == null) {
            return null;
        }
        Charset cs;
        try {
            cs = Charset.forName(this.charset);
        } catch (Exception ex) {
            cs = StandardCharsets.UTF_8;
        }
        return new String(bytes, cs);
    }


    /**
     * レスポンスの読み込み.
     * @param connection 接続済みのHTTP接続
     * @param reader コンテント読み込みクラス
     * @return コンテント
     */
    private static Object readResponse(HttpURLConnection connection, StreamReader reader) {

        // Returns null if opening or reading the stream throws an IOException. A failure to close
        // is ignored.
        Object result = null;
        InputStream stream = null;
        try {
            stream = connection.getInputStream();
            result = reader.readContent(stream);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                }
            }
        }
        return result;
    }

    /**
     * The update servers' placeholder hosts (*.example) give way to the "update.server" setting,
     * a system property such as http://127.0.0.1:8081, where one is set: tries and tests reach
     * the update-server stand-in on this machine. Other URLs pass unchanged.
     */
    static String toServer(String url) {
        String server = System.getProperty("update.server");
        return server == null ? url : url.replaceFirst("^http://[^/]+\\.example(?=/)", server);
    }
}
