package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

/**
 * @see PagedContentList
 */
public final class BasicContentList extends PagedContentList {
    /**
     * 通常コンテンツリスト生成
     * 
     * @param name
     *            listの名称
     * @param id
     *            ID
     * @param uiType
     *            UIタイプ
     * @param size
     *            サイズ
     * @return BasicContentList
     */
    public static BasicContentList create(final String name, final int id,
            final NetUsbList.UiType uiType, final int size) {
        // Adds nothing to PagedContentList: size null slots are created, and size 0 starts
        // complete.
        return new BasicContentList(name, id, uiType, size);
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
     *            サイズ
     */
    private BasicContentList(final String name, final int id, final NetUsbList.UiType uiType,
            final int size) {
        // Paging and progress reporting all come from the base class.
        super(name, id, uiType, size);
    }
}
