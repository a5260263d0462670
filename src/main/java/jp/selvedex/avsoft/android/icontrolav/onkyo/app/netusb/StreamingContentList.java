/*
 * List of at most ten entries updated by pushed ISCP messages rather than page requests.
 * handleMessage reads the message text: the first character selects the kind, the second is read
 * as a digit, and the third is an icon or sub-command. A and U messages store one titled item at
 * the given slot through putItems; C messages record a position and then either report full
 * progress or clear the list. isComplete always returns true, however many slots are filled.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import java.io.CharConversionException;
import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpArgument;

/**
 * @see PagedContentList
 */
public final class StreamingContentList extends PagedContentList {
    /**
     * ストリーミングコンテンツリスト生成
     * 
     * @param name
     *            listの名称
     * @param id
     *            ID
     * @param uiType
     *            UIタイプ
     * @param size
     *            サイズ
     * @return StreamingContentList
     */
    public static StreamingContentList create(final String name, final int id,
            final NetUsbList.UiType uiType, final int size) {
        return new StreamingContentList(name, id, uiType, size);
    }

    /**
     * コンストラクタ
     * 
     * @param name
     *            listの名称
     * @param id
     *            ID
     * @param uiType
     *            UIタイプ
     * @param size
     *            サイズ（最大10）
     */
    private StreamingContentList(final String name, final int id, final NetUsbList.UiType uiType,
            final int size) {
        // Sizes above ten are capped, so 25 becomes 10; smaller sizes are kept.
        super(name, id, uiType, size >= 10 ? 10 : size);
        position = 0;
    }

    /**
     * 受信メッセージを処理する
     * 
     * @param message
     *            受信メッセージ
     * @return 処理した場合はtrue
     */
    public final boolean handleMessage(final IscpArgument message) {
        boolean ret = false;
        final String hex = message.toString();

        // Messages shorter than three characters, or starting with a letter other than A, U or C,
        // are not handled and return false.
        if (hex.length() >= 3) {
            switch (hex.charAt(0)) {
            case 'A':
            case 'U':
                final ArrayList list = new ArrayList();
                int pos = 0;

                try {
                    // A conversion failure rejects the message without changing the list.
                    pos = message.getSecondDigit();
                }
                catch (final CharConversionException e) {
                    return false;
                }

                // インデックスは0～9のみ有効
                if (pos < 0 || pos > 9) {
                    return false;
                }

                // The third character selects the icon and the rest of the text is the title.
                // Example: text starting A4, then an icon character, then Song puts the title Song
                // into slot 4.
                final NetUsbContent.IconId iconId = NetUsbContent.IconId.charToEnum(hex.charAt(2));
                list.add(NetUsbContent.create(hex.substring(3), iconId.id()));
                // A slot equal to the current size appends, and a slot beyond it stores nothing;
                // the message still returns true.
                putItems(list, pos);
                ret = true;
                break;
            case 'C':
                try {
                    // position is stored before the sub-command is checked, so it changes even
                    // when the third character is unknown and false is returned.
                    position = message.getSecondDigit();
                }
                catch (final CharConversionException e) {
                    return false;
                }

                switch (hex.charAt(2)) {
                case 'C':
                    if (listener != null) {
                        final ProgressListener current = listener;
                        // Reports the whole list as received, with rate 1.0 and start 0, however
                        // many slots are filled.
                        current.onProgress(0, size(), 1.0F);
                    }
                    ret = true;
                    break;
                case 'P':
                    // Empties every slot but keeps the size.
                    clear();
                    ret = true;
                    break;
                default:
                    ret = false;
                }
                break;
            }
        }

        return ret;
    }

    /**
     * @return 必ずtrue
     */
    @Override
    public final boolean isComplete() {
        return true;
    }

    /** 受信した位置情報 */
    private int position;
}
