package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NetworkServiceInfo;

/**
 * リスト関連更新イベント通知
 */
public interface NetUsbListener {
    /**
     * 情報が変更されたことを通知する
     * 
     * @param oldInfo
     *            変更前の機能情報
     * @param newInfo
     *            変更後の機能情報
     */
    void onInfoChanged(NetworkServiceInfo oldInfo, NetworkServiceInfo newInfo);

    /**
     * リスト情報が変更されたことを通知する
     * 
     * @param uiType
     *            表示形態
     * @param dir
     *            階層
     */
    void onListChanged(NetUsbList.UiType uiType, NetUsbList.Dir dir);

    /**
     * USB種別が変更されたことを通知する<br />
     * 
     * @param newType
     *            変更後のUSB種別
     */
    void onUsbDeviceChanged(NetUsbList.UsbDeviceType newType);

    /**
     * 使用可能なコントローラが変更されたことを通知する
     * 
     * @param controller
     *            コントローラ
     */
    void onControllerChanged(NetUsbController controller);

    /**
     * 文字列情報が変更されたことを通知する<br />
     * 
     * @param songName
     *            曲名
     * @param artistName
     *            アーティスト名
     */
    void onTextChanged(String songName, String artistName);
}
