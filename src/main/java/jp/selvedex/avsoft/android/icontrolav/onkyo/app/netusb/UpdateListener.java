package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

/**
 * 更新通知を受け取るインターフェース
 */
public interface UpdateListener {
    /**
     * 更新があった事を通知する
     */
    void onUpdate();
}
