/*
 * Fans a single onUpdate call out to every UpdateListener registered in the inherited
 * ObserverRegistry, iterating over its snapshot(). NetUsbController owns one and calls it when a
 * non-null controller is set.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import jp.selvedex.avsoft.android.icontrolav.onkyo.util.ObserverRegistry;

/**
 * 更新通知一式を所有するクラス（送信用）
 */
final class ControllerUpdateHub extends ObserverRegistry implements UpdateListener {
    /**
     * コンストラクタ
     * 
     * @param controller
     *            親となるコントローラ
     */
    ControllerUpdateHub(NetUsbController controller) {
        owner = controller;
    }

    @Override
    public final void onUpdate() {
        for (UpdateListener key : (Iterable<UpdateListener>) snapshot()) {
            key.onUpdate();
        }
    }

    /** 親となるコントローラ */
    final NetUsbController owner;
}
