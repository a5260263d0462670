/*
 * Keeps the NET/USB browsing state of one receiver and turns received list commands into listener
 * events. handleMessage routes NLT to handleListTitle, which picks the display form and direction,
 * builds the current content list and starts loading it. NLA goes to the loader, NLS to a
 * streaming list, NCP to popup handling, NDS and NMD to the USB device type, and everything else
 * to the player. Service and item choices go out through the receiver's sendCommand. The last NLT
 * key, NDS text, current list and display form persist between messages and shape how the next one
 * is handled.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import java.io.CharConversionException;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AbstractReceiver;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpArgument;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpMessage;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.NcpElement;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.NcpParser;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.ncppop.PopupElement;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NetworkServiceId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NetworkServiceInfo;

/**
 * NET/USBのリスト状態。NLT（リスト情報）で階層と表示形態を知り、リストの中身はNLA/NLSで、ポップアップはNCPで受け取る。
 */
public final class NetUsbList {
    /**
     * 表示形態。idはNLTのUI種別の値。
     */
    public enum UiType {
        /**
         * The ids are NLT UI type digits; no constant has 4, so toEnum gives null for it.
         */
        LIST(0), MENU(1), PLAYBACK(2), CUSTOM_POPUP(3), MENU_LIST(5),
        /** サービス切替中 */
        SERVICE_CHANGING(-1),
        /** USBに操作できる機器がない */
        USB_NON_CONTROLABLE(-1);

        private final int id;

        private UiType(final int id) {
            this.id = id;
        }

        public final int id() {
            return id;
        }

        static UiType toEnum(final int id) {
            for (UiType type : values()) {
                // The id >= 0 test means the two -1 states are never chosen from received data,
                // not even for -1.
                if (type.id == id && id >= 0) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * 階層の移動方向
     */
    public enum Dir {
        REPLACE, DOWN, UP
    }

    /**
     * USB機器の種別（NDSの文字とNMDのiPodモードから）
     */
    public enum UsbDeviceType {
        NONE, DISABLED, MEMORY, IPOD_STANDARD, IPOD_EXTENDED, WIRELESS_ADAPTER, BLUETOOTH_ADAPTER
    }

    /**
     * iPodの動作モード（NMD）
     */
    public enum IpodMode {
        STANDARD, EXTENDED, VIDEO, UNKNOWN
    }

    /**
     * 機器情報
     */
    public static final class DeviceInfo {
        /** iPodモード */
        IpodMode ipodMode = IpodMode.UNKNOWN;

        /**
         * @return iPodが拡張モードならtrue
         */
        public final boolean isExtended() {
            return ipodMode == IpodMode.EXTENDED;
        }
    }

    /**
     * The loader, player and controller all receive this list as soon as it is built.
     */
    NetUsbList(final AbstractReceiver receiver) {
        this.receiver = receiver;
        loader = new NetUsbListLoader(this);
        player = new NetUsbPlayer(this);
        listController = NetUsbListController.create(this);
    }

    public final void addListener(final NetUsbListener listener) {
        listenerHub.add(listener);
    }

    public final void removeListener(final NetUsbListener listener) {
        listenerHub.remove(listener);
    }

    /**
     * @return 現在のコンテンツリスト（NLT受信前はnull）
     */
    public final PagedContentList getContentList() {
        return contentList;
    }

    /**
     * @return 現在の階層のタイトル（NLT受信前はnull）
     */
    public final String getCurrentPath() {
        return contentList != null ? contentList.getName() : null;
    }

    public final NetworkServiceId getServiceId() {
        return serviceId;
    }

    public final UsbDeviceType getUsbDeviceType() {
        return usbDeviceType;
    }

    public final NetUsbPlayer getPlayer() {
        return player;
    }

    public final DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * @return ポップアップ（NCP）のコントローラ
     */
    public final NetUsbController getPopupInfo() {
        return listController;
    }

    /**
     * @return 再生中の曲がある場合はtrue
     */
    public final boolean hasPlayback() {
        // A null player state counts as no playback.
        return player.state != null && player.state != NetUsbPlayer.State.STOP;
    }

    /**
     * サービスを選択する。NET TOPはトップメニューへ、このデバイスは選択のみで送信しない。
     */
    public final void setService(final NetworkServiceInfo info) {
        // The previous info is kept so listeners get both old and new.
        final NetworkServiceInfo oldInfo = serviceInfo;
        serviceInfo = info;
        serviceId = info.getServiceId();
        if (serviceId == NetworkServiceId.NET_TOP) {
            sendCommand(IscpCommand.NTC, "TOP");
        }
        else if (serviceId != NetworkServiceId.THIS_DEVICE) {
            // The service id is sent as two hex digits plus a trailing 0; id 14, for example,
            // gives "0E0". THIS_DEVICE sends nothing at all.
            sendCommand(IscpCommand.NSV, String.format("%02X0", serviceId.id()));
        }
        listenerHub.onInfoChanged(oldInfo, info);
        // Listeners see SERVICE_CHANGING until a later NLT or NCP sets another form.
        changeUiType(UiType.SERVICE_CHANGING, Dir.REPLACE);
    }

    /**
     * 項目を選択する
     * 
     * @param index
     *            リスト中の位置
     */
    public final void selectItem(final int index) {
        // Streaming lists select by decimal position, such as "L12". Other lists send a hex
        // request number, the list id and the position: sequence 1, id 2 and index 10 give
        // "I000102000A----". The shared sequence counter goes up on each send. With no list,
        // nothing is sent.
        if (contentList instanceof StreamingContentList) {
            sendCommand(IscpCommand.NLS, "L" + index);
        }
        else if (contentList != null) {
            sendCommand(IscpCommand.NLA, String.format("I%04X%02X%04X----",
                    NetUsbListLoader.requestSequence++, contentList.getId(), index));
        }
    }

    /**
     * 機器の状態とリスト情報を問い合わせ直す
     */
    public final void refresh() {
        // NDS and NMD go out before NLT, so their replies can set the USB type that
        // handleListTitle checks.
        sendCommand(IscpCommand.NDS, "QSTN");
        sendCommand(IscpCommand.NMD, "QSTN");
        sendCommand(IscpCommand.NLT, "QSTN");
        player.requestState();
    }

    public final void sendCommand(final IscpCommand command, final String parameter) {
        receiver.sendCommand(command, parameter);
    }

    /**
     * リスト関連コマンドを処理する
     * 
     * @return 処理した場合はtrue
     */
    final boolean handleMessage(final IscpMessage message) {
        final IscpArgument argument = message.getArgument();
        switch (message.getCommand()) {
        case NLT:
            handleListTitle(argument);
            return true;
        case NLA:
            // NLA and the default case pass on the handler's own result, so the caller learns
            // whether anything used the message.
            return loader.handleResponse(argument);
        case NLS:
            // NLS is handled only while the current list is a streaming one; otherwise it is
            // reported unhandled.
            return contentList instanceof StreamingContentList
                    && ((StreamingContentList)contentList).handleMessage(argument);
        case NCP:
            handlePopup(argument);
            return true;
        case NDS:
            handleDeviceStatus(argument.toString());
            return true;
        case NMD:
            // The stored NDS text is applied again because the iPod type depends on both: 'i' with
            // EXTENDED gives IPOD_EXTENDED.
            deviceInfo.ipodMode = argument.getIpodMode();
            handleDeviceStatus(deviceStatus);
            return true;
        default:
            return player.handleMessage(message);
        }
    }

    /**
     * NLT "xxuycccciiiillsraabbssnnn…": サービス(2) UI種別(1) 階層情報(1) カーソル(4) 項目数(4) 階層(2)
     * 開始フラグ(1) 予約(1) 左アイコン(2) 右アイコン(2) ステータス(2) タイトル。
     */
    private void handleListTitle(final IscpArgument argument) {
        final String text = argument.toString();
        final UiType uiType;
        final int count;
        final int layer;
        try {
            // Fixed offsets: 0-1 service, 2 UI type, 8-11 item count, 12-13 level. A reply the
            // parser rejects or that is too short ends handling in the catches below.
            serviceId = NetworkServiceId.toEnum(argument.parseSubstring(0, 2));
            uiType = UiType.toEnum(argument.parseSubstring(2, 1));
            count = argument.parseSubstring(8, 4);
            layer = argument.parseSubstring(12, 2);
        }
        catch (final CharConversionException e) {
            return;
        }
        catch (final IndexOutOfBoundsException e) {
            return;
        }
        // The USB side that NDS describes follows the service.
        handleDeviceStatus(deviceStatus);
        // The title starts after the 22 fixed characters; a reply no longer than that has an empty
        // title.
        final String title = text.length() > 22 ? text.substring(22) : "";
        // An unknown UI type stops here as well, after serviceId and the USB type have already
        // been updated.
        if (uiType == null || uiType == UiType.CUSTOM_POPUP) {
            // The popup itself comes with NCP.
            return;
        }
        // The receiver repeats NLT; the same list (the cursor aside) is not loaded again.
        final String key = text.substring(0, 4) + text.substring(8);
        if (uiType == currentUiType && key.equals(lastListTitle)) {
            return;
        }
        lastListTitle = key;
        // A first list or a changed display form gives REPLACE. Otherwise the new level is
        // compared with the current list's id: level 3 over id 2 is DOWN, level 1 is UP, and equal
        // is REPLACE.
        final Dir dir = contentList == null || currentUiType != uiType ? Dir.REPLACE
                : layer > contentList.getId() ? Dir.DOWN : layer < contentList.getId() ? Dir.UP : Dir.REPLACE;
        // Any load still running for the old list is cancelled before the list is replaced.
        loader.cancel();
        // A MENU list is filled through NLS and is not loaded here. PLAYBACK keeps the previous
        // list object, so getContentList still returns it.
        if (uiType == UiType.MENU) {
            contentList = StreamingContentList.create(title, layer, uiType, count);
        }
        else if (uiType != UiType.PLAYBACK) {
            contentList = BasicContentList.create(title, layer, uiType, count);
            loader.load(contentList);
        }
        listController.setUiTypeAndLevel(uiType, layer);
        // This uses usbDeviceType as just updated by handleDeviceStatus above. On a USB service,
        // anything other than memory or an iPod shows USB_NON_CONTROLABLE instead of the list.
        if ((serviceId == NetworkServiceId.USB_FRONT || serviceId == NetworkServiceId.USB_REAR)
                && usbDeviceType != UsbDeviceType.MEMORY && usbDeviceType != UsbDeviceType.IPOD_STANDARD
                && usbDeviceType != UsbDeviceType.IPOD_EXTENDED) {
            changeUiType(UiType.USB_NON_CONTROLABLE, Dir.REPLACE);
        }
        else {
            changeUiType(uiType, dir);
        }
    }

    /**
     * NCP: オーバーレイは一時表示用のコントローラで、カスタムはリストの代わりに表示する。
     */
    private void handlePopup(final IscpArgument argument) {
        // A null result from NcpParser ends handling with no change.
        final PopupElement popup = NcpParser.parse(argument);
        if (popup == null) {
            return;
        }
        // An overlay leaves the display form and currentUiType as they are.
        if (popup.getType() == NcpElement.PopupTypeEnum.OVERLAY) {
            listenerHub.onControllerChanged(SimpleNetUsbController.create(popup));
        }
        else {
            listController.setController(popup);
            changeUiType(UiType.CUSTOM_POPUP, Dir.REPLACE);
        }
    }

    /**
     * NDS "nfr": ネットワーク接続, 前面USB, 背面USB。USBの文字は '-' なし, 'i' iPod, 'M' メモリ, 'W' 無線アダプタ,
     * 'B' Bluetoothアダプタ, 'x' 無効。
     */
    private void handleDeviceStatus(final String status) {
        deviceStatus = status;
        // deviceStatus is stored before the length check, so a short NDS still replaces the last
        // one, while the device type stays as it was.
        if (status == null || status.length() < 3) {
            return;
        }
        final UsbDeviceType newType;
        // The rear character is read only for the rear USB service; every other service, including
        // non-USB ones, reads the front character.
        switch (status.charAt(serviceId == NetworkServiceId.USB_REAR ? 2 : 1)) {
        case 'i':
            newType = deviceInfo.ipodMode == IpodMode.EXTENDED ? UsbDeviceType.IPOD_EXTENDED
                    : UsbDeviceType.IPOD_STANDARD;
            break;
        case 'M':
            newType = UsbDeviceType.MEMORY;
            break;
        case 'W':
            newType = UsbDeviceType.WIRELESS_ADAPTER;
            break;
        case 'B':
            newType = UsbDeviceType.BLUETOOTH_ADAPTER;
            break;
        case 'x':
            newType = UsbDeviceType.DISABLED;
            break;
        default:
            newType = UsbDeviceType.NONE;
            break;
        }
        // Listeners hear only real changes, so repeated NDS or NLT replies cause no event.
        if (newType != usbDeviceType) {
            usbDeviceType = newType;
            listenerHub.onUsbDeviceChanged(newType);
        }
    }

    /**
     * currentUiType is assigned only here, so it always matches the last form reported to
     * listeners.
     */
    private void changeUiType(final UiType uiType, final Dir dir) {
        currentUiType = uiType;
        listenerHub.onListChanged(uiType, dir);
    }

    /**
     * リスト取得エラーを通知する
     */
    final void notifyError(final String code, final String message) {
        listenerHub.onTextChanged(code, message);
    }

    /** 送信先 */
    private final AbstractReceiver receiver;
    /** リスト読込み */
    private final NetUsbListLoader loader;
    /** プレイヤー */
    private final NetUsbPlayer player;
    /** ポップアップのコントローラ */
    private final NetUsbListController listController;
    /** リスナー */
    private final NetUsbListenerHub listenerHub = new NetUsbListenerHub(this);
    /** 機器情報 */
    private final DeviceInfo deviceInfo = new DeviceInfo();
    /** 最後に受信したNLT（カーソル位置を除く） */
    private String lastListTitle;
    /** 最後に受信したNDS */
    private String deviceStatus;
    /** 現在のリスト */
    private PagedContentList contentList;
    /** 現在の表示形態 */
    private UiType currentUiType;
    /** 選択中のサービス */
    private NetworkServiceInfo serviceInfo;
    /**
     * Set by setService and by each NLT that parses; null until one of them runs.
     * handleDeviceStatus reads it to choose the USB side.
     */
    private NetworkServiceId serviceId;
    /** USB機器の種別 */
    private UsbDeviceType usbDeviceType = UsbDeviceType.NONE;
}
