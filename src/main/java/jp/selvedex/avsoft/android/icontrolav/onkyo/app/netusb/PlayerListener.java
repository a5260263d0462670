package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

/**
 * プレイヤー関連情報通知 送信用リスナークラス
 */
public interface PlayerListener {
    /**
     * 再生情報を通知する
     * 
     * @param info
     *            再生情報
     */
    void onContentInfo(NetUsbPlayer.ContentInfo info);

    /**
     * プレイヤー状態を通知する
     * 
     * @param state
     *            プレイヤー状態
     */
    void onStateChanged(NetUsbPlayer.State state);

    /**
     * 終了したことを通知する
     */
    void onEnded();
}
