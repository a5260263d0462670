/*
 * Downloads the text at the target's URL, passed through DataFetcher.toServer, with Apache
 * HttpClient in doInBackground, and yields null on any failure or non-200 status. On the main
 * thread, onPostExecute writes the text to a file named by the target's prefKey in the app's files
 * directory. It then records the current time under that same key in the "AvrFirmwareInfo"
 * preferences. The Context is held only through a Reference, and once that is cleared nothing is
 * saved.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * ファームウェアデータ（Xml文字列）のダウンロード.
 */
final class FirmwareInfoTask extends AsyncTask<Object, Object, String> {

    /** 保存先コンテキスト（参照） */
    private final Reference contextRef;
    /** 保存対象 */
    final DownloadTarget target;


    /**
     * コンストラクタ.
     * @param target 保存対象
     * @param contextRef コンテキストの参照
     */
    FirmwareInfoTask(DownloadTarget target, Reference contextRef) {
        this.target = target;
        this.contextRef = contextRef;
    }


    /**
     * ファームウェアデータ（Xml文字列）のダウンロード.
     * @return ダウンロードしたファームウェア情報（ダウンロード失敗ならnull）
     */
    private String fetchText() {

        String result = null;
        HttpClient client = null;

        try {
            // URL接続
            HttpGet request = new HttpGet(DataFetcher.toServer(this.target.fileName));
            client = new DefaultHttpClient();
            HttpResponse response = client.execute(request);

            // ステータス確認
            StatusLine statusLine = response.getStatusLine();
            // Any other status leaves result null, so onPostExecute keeps the existing file and
            // time.
            if (statusLine.getStatusCode() == HttpStatus.SC_OK) {

                // ▼▼▼ コンテントを取得 ▼▼▼
                HttpEntity entity = response.getEntity();
                // Decoded with the charset the entity names, or the library default when it names
                // none; getBytes later re-encodes with the platform default.
                String text = EntityUtils.toString(entity);
                entity.consumeContent();
                result = text;
            }
        } catch (Exception e) {
        } finally {
            if (client != null) {
                // Runs on success and failure alike, releasing the client's connections.
                client.getConnectionManager().shutdown();
            }
        }
        return result;
    }


    @Override
    protected final String doInBackground(Object... params) {
        return fetchText();
    }


    @Override
    protected final void onPostExecute(String result) {

        if (result == null) {
            // 未取得＝更新不要
            return;
        }

        Context saveContext = (Context) this.contextRef.get();
        if (saveContext != null) {

            // ▼▼▼ ファイル保存 ▼▼▼
            File saveFile = new File(saveContext.getFilesDir(), this.target.prefKey);
            OutputStream outStream = null;
            try {
                // ファイル保存
                outStream = new FileOutputStream(saveFile);
                outStream.write(result.getBytes());

                // SharedPreferences更新
                int mode = Context.MODE_PRIVATE;
                SharedPreferences prefs = saveContext.getSharedPreferences("AvrFirmwareInfo", mode);
                SharedPreferences.Editor prefEditor = prefs.edit();
                // Reached only if the file write returned without an exception, so a failed write
                // records no time.
                prefEditor.putLong(this.target.prefKey, System.currentTimeMillis());
                // commit writes synchronously, here on the main thread.
                prefEditor.commit();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (outStream != null) {
                    try {
                        // A failure to close is ignored; the time has already been committed by
                        // then.
                        outStream.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
