/*
 * Keeps the time of the last download and the raw downloaded XML text as preference values, plus
 * the parsed XmlYouTubeUrl held only in memory. writeValue writes both preferences under one key.
 * FirmwareInfoFactory reads them back in the same order and re-parses the stored text to rebuild
 * the in-memory object. updateYouTubeXml changes the stored text only when it parses, so the text
 * and the parsed object stay in step.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import jp.selvedex.avsoft.android.icontrolav.common.ArrayValueSource;
import jp.selvedex.avsoft.android.icontrolav.common.LongPreference;
import jp.selvedex.avsoft.android.icontrolav.common.PrefsWriter;
import jp.selvedex.avsoft.android.icontrolav.common.StringPreference;
import jp.selvedex.avsoft.android.icontrolav.common.ValueWriter;

/**
 * ファームウェアデータの設定値永続化クラス.
 */
public final class FirmwareInfo implements ValueWriter {

    //--- 定数 ---
    /** インスタンス生成・設定値復元用ファクトリ */
    public static final ArrayValueSource FACTORY = new FirmwareInfoFactory();

    //--- メンバ ---
    /** 最後にファームウェアデータをダウンロードした時間 */
    final LongPreference lastUpdateMillis = new LongPreference("LastUpdateTimeMillis");
    /**
     * 最後にダウンロードしたYouTubeXmlファイルの内容
     */
    final StringPreference youtubeXml = new StringPreference("YouTubeXml");

    //--- YouTubeXml設定データ ---
    /** ダウンロードしたYouTubeXml設定データ ※メモリ上のみ保持 */
    private XmlYouTubeUrl youtubeUrl = null;


    /**
     * 最後にファームウェアデータをダウンロードした時間.
     * @return ダウンロード日時（msec）
     */
    public final long getLastUpdateMillis() {
        // getValue returns Object, so the stored value is cast to Long and unboxed.
        return (Long) this.lastUpdateMillis.getValue();
    }


    /**
     * ファームウェアデータをダウンロードした日時を設定.
     * @param millis ダウンロードした日時（msec）
     */
    public final void setLastUpdateMillis(long millis) {
        this.lastUpdateMillis.setValue(millis);
    }


    /**
     * YouTubeXmlの内容を設定.
     * @param text ダウンロード内容
     */
    public final void setYouTubeXml(String text) {
        this.youtubeXml.setValue(text);
    }


    //----- ValueWriter -----
    @Override
    public final void writeValue(PrefsWriter writer, String key) {

        // 設定値を書き込み
        this.lastUpdateMillis.write(writer, key);
        // Uses the same key and order as the reads in FirmwareInfoFactory.getValue.
        this.youtubeXml.write(writer, key);
    }


    //----- このクラス独自のメソッド -----
    /**
     * YouTubeUrl設定.
     * @param url ダウンロード内容を解析したYouTubeUrl
     */
    public final void setYouTubeUrl(XmlYouTubeUrl url) {
        // Sets the parsed object only and persists nothing; the factory calls it after re-parsing
        // restored text.
        this.youtubeUrl = url;
    }


    /**
     * YouTubeUrl取得.
     * @return ダウンロード内容を解析したYouTubeUrl
     */
    public final XmlYouTubeUrl getYouTubeUrl() {
        return this.youtubeUrl;
    }


    /**
     * ダウンロードした内容を解析し、解析できた場合は内容を保存してYouTube設定情報を更新.
     * @param text ダウンロードした文字列内容
     */
    public final void updateYouTubeXml(String text) {

        // コンテントを取得できた場合のみ
        if (text != null) {

            // YouTube記載のxmlを解析
            XmlYouTubeUrl xml = XmlYouTubeUrl.parse(text.getBytes());
            // A null parse leaves both the stored text and the in-memory object as they were;
            // getBytes encodes with the platform default charset.
            if (xml != null) {

                // XMLの内容を保存
                this.setYouTubeXml(text);

                // メモリ登録
                this.youtubeUrl = xml;
            }
        }
    }


    /**
     * YouTubeXmlファイルの内容を取得.
     * @return ダウンロード内容
     */
    public final String getYouTubeXml() {
        return (String) this.youtubeXml.getValue();
    }
}
