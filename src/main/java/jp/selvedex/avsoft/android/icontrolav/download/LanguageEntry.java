package jp.selvedex.avsoft.android.icontrolav.download;

import jp.selvedex.avsoft.android.icontrolav.common.Pair;

/**
 * 言語文字列から言語コードへの変換エントリ.
 */
final class LanguageEntry extends Pair {

    /**
     * コンストラクタ
     * @param lang 言語文字列
     * @param code 言語コード
     */
    LanguageEntry(String lang, String code) {
        // The first element is the language name used as the map key, and the second is the code.
        super(lang, code);
    }
}
