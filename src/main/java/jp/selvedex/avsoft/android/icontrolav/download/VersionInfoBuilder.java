package jp.selvedex.avsoft.android.icontrolav.download;

/**
 * ファームウェアバージョン情報生成のためのBuilder.
 * {@link VersionInfo}オブジェクトの値を設定して生成する。
 * 複数の設定値から一括生成（イミュータブルの扱い）をする
 * <p>初期状態の設定値は空文字列（未定義状態）</p>
 */
final class VersionInfoBuilder {

    //----- 定数 -----
    /** 機種名 */
    String model = "";
    /** 地域 */
    String region = "";
    /** バージョン日付 */
    String versionDate = "";
    /** ファイル取得先URL */
    String fileUrl = "";
    /** ファイル名 */
    String fileName = "";

    //----- メソッド -----

    /**
     * Builderパターンによる生成オブジェクト返却.
     * @return 生成オブジェクト
     */
    final VersionInfo build() {
        // Each call makes a new VersionInfo from the current field values. Unset fields keep their
        // initial values.
        return new VersionInfo(this);
    }
}
