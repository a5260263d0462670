package jp.selvedex.avsoft.android.icontrolav.download;

import jp.selvedex.avsoft.android.icontrolav.connection.DeviceInfo;

/**
 * 結果送信リスナー
 */
public interface ResultListener {
    /**
     * 結果受信時
     * @param deviceInfo 受信した結果
     */
    public void onResult(DeviceInfo deviceInfo);
}
