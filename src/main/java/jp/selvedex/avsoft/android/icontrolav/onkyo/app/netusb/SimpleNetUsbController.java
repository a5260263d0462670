/*
 * Plain controller that receives its PopupElement at construction. setController runs before any
 * listener can be registered, so its update notification reaches no one; update is the base no-op.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.PopupElement;

/**
 * 簡易的なNetUSBコントローラ
 */
public final class SimpleNetUsbController extends NetUsbController {
    /**
     * コンストラクタ
     * 
     * @param controller
     *            親となる取得先・表示先情報
     */
    private SimpleNetUsbController(final PopupElement controller) {
        setController(controller);
    }

    /**
     * インスタンス生成
     * 
     * @param controller
     *            親となる取得先・表示先情報
     * @return かんたんNetUSBコントローラインスタンス
     */
    public static SimpleNetUsbController create(final PopupElement controller) {
        return new SimpleNetUsbController(controller);
    }
}
