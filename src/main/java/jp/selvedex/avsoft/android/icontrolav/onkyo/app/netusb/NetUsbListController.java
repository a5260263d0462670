/*
 * Controller bound to a NetUsbList. setUiTypeAndLevel records the current display type and
 * hierarchy level, and update encodes them with the set PopupElement into an NCP command body sent
 * through the list. update dereferences uiType, so setUiTypeAndLevel must come first once an
 * element is set.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.ElementWriter;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.PopupElement;

/**
 * リスト用のコントローラクラス
 */
public final class NetUsbListController extends NetUsbController {
    /**
     * コンストラクタ
     * 
     * @param list
     *            リストを定義するクラス
     */
    private NetUsbListController(final NetUsbList list) {
        this.list = list;
    }

    /**
     * インスタンス生成
     * 
     * @param list
     *            NetUsbList
     * @return NetUsbListController
     */
    public static NetUsbListController create(final NetUsbList list) {
        return new NetUsbListController(list);
    }

    /**
     * 現在の表示形態・レベルを設定する
     * 
     * @param uiType
     *            表示形態
     * @param level
     *            階層
     */
    public final void setUiTypeAndLevel(final NetUsbList.UiType uiType, final int level) {
        this.uiType = uiType;
        this.level = level;
    }

    /**
     * 設定する
     * 
     * @param controller
     *            PopupElement
     */
    @Override
    public final void setController(final PopupElement controller) {
        super.setController(controller);
    }

    /**
     * コントローラを更新する
     */
    @Override
    public final void update() {
        // Without a PopupElement nothing is built or sent.
        if (controller != null) {
            // Example: a UI type id of 2 at level 5 gives "2050", which is the id, the level
            // padded to two digits, then a fixed 0.
            final String uiString = String.format("%d%02d0", uiType.id(), level);
            // The extended flag from the list's device info is passed to the element writer as 1
            // or 0.
            final int flag = list.getDeviceInfo().isExtended() ? 1 : 0;
            final String body = ElementWriter.writeElement(controller, uiString, flag);
            list.sendCommand(IscpCommand.NCP, body);
        }
    }

    /** リストを定義するクラス */
    private NetUsbList list;
    /** 表示形態 */
    private NetUsbList.UiType uiType;
    /** 階層 */
    private int level;
}
