package jp.selvedex.avsoft.android.icontrolav.download;

import java.io.File;
import java.net.URL;

/**
 * ファイルダウンロードタスク.
 */
final class UpdateFileTask extends DownloadTask {

    //----- 定数 -----
    /** 親オブジェクト */
    final CheckVersionUp parent;


    //----- メソッド -----

    /**
     * コンストラクタ.
     * @param parent 親オブジェクト
     * @param sourceUrl ファイルの位置を示すURL
     * @param localSavePath ローカルのファイル保存先（フルパスファイル名）
     */
    UpdateFileTask(CheckVersionUp parent, URL sourceUrl, File localSavePath) {
        super(sourceUrl, localSavePath);
        this.parent = parent;
    }


    @Override
    protected final void onResult(DownloadState result) {
        // Passes itself along with the result so CheckVersionUp can tell which task finished.
        CheckVersionUp.onBasicInfoDownloaded(this.parent, this, result);
    }
}
