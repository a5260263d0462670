/*
 * Maps the twelve English language names in the table to short codes, such as "French" to "fr" and
 * "SimplifiedChinese" to "zh-cn". The constructor copies the table into a HashMap, and getCode
 * looks names up in it.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import java.util.HashMap;

/**
 * 文字列の言語変換処理.
 */
final class LanguageMap {

    //--- メンバ ---
    // Key=言語文字列, Value=言語コード
    private final HashMap map = new HashMap();


    /** 言語コード変換エントリ */
    private final LanguageEntry[] languages = new LanguageEntry[] {
            new LanguageEntry("English", "en"),
            new LanguageEntry("Japanese", "jp"),
            new LanguageEntry("French", "fr"),
            new LanguageEntry("Spanish", "es"),
            new LanguageEntry("German", "de"),
            new LanguageEntry("Italian", "it"),
            new LanguageEntry("Dutch", "nl"),
            new LanguageEntry("Russian", "ru"),
            new LanguageEntry("SimplifiedChinese", "zh-cn"),
            new LanguageEntry("TraditionalChinese", "zh-tw"),
            new LanguageEntry("Thai", "th"),
            new LanguageEntry("Portuguese", "pt"),
    };


    /**
     * コンストラクタ.
     * <p>コンストラクタで言語変換用のテーブルを作成する。</p>
     */
    public LanguageMap() {

        // 配列から言語変換のペアをつくる
        for (LanguageEntry entry : this.languages) {
            // Each entry's first value becomes the key and its second the value; a repeated name
            // would keep the later code.
            this.map.put(entry.getFirst(),  entry.getSecond());
        }
    }


    /**
     * 言語文字列から言語コードを取得.
     * @param text 言語文字列
     * @return 言語コード（該当なし：null）
     */
    public final String getCode(String text) {
        // The lookup is exact and case-sensitive: "french" or any unlisted name gives null.
        return (String)this.map.get(text);
    }
}
