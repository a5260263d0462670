package jp.selvedex.avsoft.android.icontrolav.download;

/**
 * ダウンロードするファイルの保存情報.
 */
final class DownloadTarget {

    /** ダウンロード元URL */
    final String fileName;
    /** 保存ファイル名およびPreference保存Key */
    final String prefKey;

    /** 保存しているファームウェアデータ */
    FirmwareInfoList info;


    /**
     * コンストラクタ.
     * @param fileName ダウンロード元URL
     * @param prefKey 保存ファイル名およびPreference保存Key
     */
    DownloadTarget(String fileName, String prefKey) {
        // fileName holds the source URL. prefKey names both the saved file and the preference
        // entry.
        this.fileName = fileName;
        this.prefKey = prefKey;
    }
}
