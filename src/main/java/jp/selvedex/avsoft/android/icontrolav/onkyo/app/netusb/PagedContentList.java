/*
 * Fixed-size list of NetUsbContent that is filled in as responses arrive. Unfetched slots hold
 * null, putItems fills or replaces slots and counts the filled ones, and complete becomes true
 * once every slot is filled. A ProgressListener, if set, hears of each putItems call that changed
 * something, with the fraction loaded so far. Subclasses supply the factory and may override
 * isComplete.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import java.util.ArrayList;

/**
 * ページをまたがってコンテンツリストを管理するためのクラス
 */
public abstract class PagedContentList {
    /**
     * コンストラクタ
     * 
     * @param name
     *            名前
     * @param id
     *            ISCPコマンド用のID
     * @param uiType
     *            表示形態
     * @param size
     *            サイズ
     */
    protected PagedContentList(final String name, final int id, final NetUsbList.UiType uiType,
            final int size) {
        this.name = name;
        this.id = id;
        this.uiType = uiType;
        // An empty list has nothing to fetch, so it starts complete.
        complete = size == 0;

        items = new ArrayList();

        // Pre-filling with nulls fixes size() to the announced count, so getContent on an
        // unfetched index returns null.
        for (int i = 0; i < size; ++i) {
            items.add(null);
        }

        loadedCount = 0;
    }

    /**
     * コンテンツリストのサイズを取得する
     * 
     * @return コンテンツリストのサイズ
     */
    public final int size() {
        return items.size();
    }

    /**
     * 未取得のコンテンツを含むかどうかを確認する
     * 
     * @return 未取得のコンテンツを含まない場合はtrue
     */
    public boolean isComplete() {
        return complete;
    }

    /**
     * 指定されたindexにあるコンテンツを取得する
     * 
     * @param index
     *            コンテンツのindex
     * @return 指定されたindexにあるコンテンツ
     */
    public final NetUsbContent getContent(final int index) {
        return index < 0 || index >= items.size() ? null : (NetUsbContent)items.get(index);
    }

    /**
     * items内のコンテンツを更新する<br />
     * 
     * @param newItems
     *            新しいコンテンツ
     * @param pageIndex
     *            新しいコンテンツのpageIndex
     */
    public final void putItems(final ArrayList newItems, final int pageIndex) {
        boolean modified = false;

        for (int i = 0; i < newItems.size(); i++) {
            final int index = pageIndex + i;

            // Items may extend the list only contiguously. A gap past the current end stops the
            // loop, and the rest of the batch is dropped.
            if (index > items.size()) { // Invalid
                break;
            }

            boolean replace = false;

            // Appending grows size(), so a batch can make the list longer than announced.
            if (index == items.size()) { // append
                replace = true;
                loadedCount++;
                items.add((NetUsbContent)newItems.get(i));
            }
            else {
                // Filling a null slot counts as newly loaded; overwriting a filled slot leaves
                // loadedCount unchanged.
                if (items.get(index) == null) {
                    replace = true;
                    loadedCount++;
                }
                else if (!modified) {
                    // Once one change is found, modified is already true and further comparisons
                    // are skipped.
                    replace = !((NetUsbContent)items.get(index)).contentEquals((NetUsbContent)newItems
                            .get(i));
                }

                // Filled slots are overwritten even when equal, so the list holds the latest
                // objects.
                items.set(index, (NetUsbContent)newItems.get(i));
            }

            if (replace) {
                modified = true;
            }
        }

        // Example: 40 slots with 20 filled give complete false and a reported rate of 0.5.
        complete = loadedCount == items.size();

        // A batch that changed nothing produces no progress call. The division is by a size of at
        // least 1, since a change needs at least one slot.
        if (modified && listener != null) {
            // 開始位置/受信件数/取得済みの割合
            listener.onProgress(pageIndex, newItems.size(), (float)((double)loadedCount
                    / items.size()));
        }
    }

    /**
     * 全てのコンテンツをクリアする
     */
    public final void clear() {
        loadedCount = 0;
        // Slots are nulled but size() is kept, so pages can be fetched again into the same
        // positions.
        complete = items.size() == 0;

        for (int i = 0; i < items.size(); ++i) {
            items.set(i, null);
        }
    }

    /**
     * コンテンツ受信状況を通知するリスナーを設定する
     * 
     * @param listener
     *            ProgressListenerインターフェースの実装
     */
    public final void setListener(final ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * コンテンツ受信状況通知用リスナーを取得する
     * 
     * @return ProgressListener
     */
    public final ProgressListener getListener() {
        return listener;
    }

    /**
     * 名前を取得する
     * 
     * @return 名前
     */
    public final String getName() {
        return name;
    }

    /**
     * IDを取得する
     * 
     * @return ID
     */
    public final int getId() {
        return id;
    }

    /**
     * 表示形態を取得する
     * 
     * @return 表示形態
     */
    public final NetUsbList.UiType getUiType() {
        return uiType;
    }

    /** 名前 */
    private final String name;
    /** ID */
    private final int id;
    /** 表示形態 */
    private final NetUsbList.UiType uiType;
    /** 全コンテンツ取得済みかどうか */
    protected boolean complete;
    /** コンテンツ */
    protected final ArrayList items;
    /** コンテンツ取得済数 */
    protected int loadedCount;
    /** コンテンツ一覧取得状況通知リスナー */
    protected ProgressListener listener;
}
