/*
 * Rebuilds a FirmwareInfo from stored values: both preferences are read under the given key, then
 * the stored XML text is parsed again, because the parsed object itself is not stored.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import jp.selvedex.avsoft.android.icontrolav.common.ArrayValueSource;
import jp.selvedex.avsoft.android.icontrolav.common.PrimitiveReader;

/**
 * ファームウェアデータ管理テーブルファクトリ（インスタンス作成＆設定値復元）.
 */
final class FirmwareInfoFactory implements ArrayValueSource {

    //----- メソッド -----

    @Override
    public final Object getValue(PrimitiveReader reader, String key) {

        // インスタンス作成
        final FirmwareInfo info = new FirmwareInfo();

        // 設定値復元
        info.lastUpdateMillis.read(reader, key);
        info.youtubeXml.read(reader, key);

        // YouTubeXml解析
        String xmlUrl = info.getYouTubeXml();
        if (xmlUrl != null) {
            // A failed parse sets null here, the same as having no stored text.
            info.setYouTubeUrl(XmlYouTubeUrl.parse(xmlUrl.getBytes()));
        }

        // 復元したインスタンス返却
        return info;
    }


    @Override
    public final Object[] getElements(int capacity) {
        return new FirmwareInfo[capacity];
    }
}
