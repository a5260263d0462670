/*
 * Base controller that holds the PopupElement it works on and notifies registered UpdateListeners
 * through a ControllerUpdateHub whenever a non-null element is set. update does nothing here;
 * subclasses override it to send commands.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.PopupElement;

/**
 * コントローラクラス
 */
public class NetUsbController {
    /**
     * コンストラクタ
     */
    protected NetUsbController() {
    }

    /**
     * コントローラを更新する
     */
    public void update() {

    }

    /**
     * コントローラを設定する
     * 
     * @param controller
     *            親となる取得先・表示先情報
     */
    public void setController(final PopupElement controller) {
        this.controller = controller;

        // Clearing the element to null notifies no one. Setting a non-null element notifies every
        // time, even if it is the same element again.
        if (this.controller != null) {
            listenerHub.onUpdate();
        }
    }

    /**
     * コントローラを取得する
     * 
     * @return 親となる取得先・表示先情報
     */
    public final PopupElement getController() {
        return this.controller;
    }

    /**
     * @param listener
     *            追加する更新通知リスナー
     */
    public final void addUpdateListener(final UpdateListener listener) {
        listenerHub.add(listener);
    }

    /**
     * @param listener
     *            削除する更新通知リスナー
     */
    public final void removeUpdateListener(final UpdateListener listener) {
        listenerHub.remove(listener);
    }

    /** 親となる取得先・表示先情報 */
    PopupElement controller;
    /** 更新通知一式 */
    private ControllerUpdateHub listenerHub = new ControllerUpdateHub(this);
}
