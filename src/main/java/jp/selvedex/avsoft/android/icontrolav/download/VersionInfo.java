/*
 * Immutable firmware version record whose fields are copied from a VersionInfoBuilder; isNewerThan
 * compares version dates as numbers.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

/**
 * ファームウェアバージョン情報.
 */
public final class VersionInfo {

    //----- 定数 -----
    /** 機種名 */
    public final String model;
    /** 地域 */
    public final String region;
    /** バージョン日付 */
    public final String versionDate;
    /** ファイル取得先URL */
    public final String fileUrl;
    /** ファイル名 */
    public final String fileName;


    /**
     * コンストラクタ（Builderによる生成のみ）.
     * @param builder 生成するための設定値を含むBuilderオブジェクト
     */
    VersionInfo(VersionInfoBuilder builder) {
        this.model = builder.model;
        this.region = builder.region;
        this.versionDate = builder.versionDate;
        this.fileUrl = builder.fileUrl;
        this.fileName = builder.fileName;
    }


    /**
     * バージョン日付比較（"-"は除いて数値として比較）.
     * @param versionDate 比較するバージョン日付
     * @return 自身の日付の方が新しければtrue（解析失敗時はfalse）
     */
    public final boolean isNewerThan(String versionDate) {

        boolean result = false;
        try {
            // Hyphens are removed and the digits compared as longs: "2015-03-10" becomes 20150310,
            // newer than "2014-12-01" (20141201), while equal dates give false.
            long dateNumber1 = Long.parseLong(this.versionDate.replace("-", ""));
            long dateNumber2 = Long.parseLong(versionDate.replace("-", ""));
            result = dateNumber1 > dateNumber2;

        } catch (Exception e) {
            // A builder's empty date, a null argument or any non-digit makes parsing throw, and
            // the result stays false.
            e.printStackTrace();
        }
        return result;
    }
}
