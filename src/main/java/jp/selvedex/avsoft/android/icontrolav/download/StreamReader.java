package jp.selvedex.avsoft.android.icontrolav.download;

import java.io.IOException;
import java.io.InputStream;

/**
 * ストリームコンテントの読み込みインタフェース.
 */
interface StreamReader {

    /**
     * ストリームコンテントの読み込み処理
     * @param stream URL接続先で受信してるストリーム
     * @return 読み込んだコンテントオブジェクト
     * @throws IOException ストリームの読み込みに失敗
     */
    Object readContent(InputStream stream) throws IOException;
}
