/*
 * Tracks which 20-item pages of a PagedContentList have been loaded or are awaiting a reply, using
 * two bitmasks of one bit per page. nextPage picks the lowest page that is neither, marks it
 * requested and returns its start and count. markPage records the reply and hands loaded items to
 * the list.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import java.util.ArrayList;

/**
 * ページ単位で取得状況を管理する
 */
public final class PageLoadTracker {
    /**
     * 4ビットの値から、下位ビットから数えて最初の0ビットの位置を求める表
     */
    private static final int[] blockWeights = { 0, 1, 0, 2, 0, 1, 0, 3, 0, 1, 0, 2, 0, 1, 0 };

    /**
     * ページ単位で取得状況を管理するインスタンスを返す
     * 
     * @param list
     *            コンテンツリスト
     * @return ページ単位で取得状況を管理するインスタンス
     */
    protected static PageLoadTracker create(final PagedContentList list) {
        return new PageLoadTracker(list);

    }

    /**
     * コンストラクタ
     * 
     * @param list
     *            コンテンツリスト
     */
    private PageLoadTracker(final PagedContentList list) {
        this.list = list;

        // There is one bit per 20-item page, packed eight to a byte. Example: 170 items make 9
        // pages, and (9 + 7) / 8 gives 2 bytes; 0 items give 0 bytes.
        byteCount = ((list.size() + 20 - 1) / 20 + 7) / 8;
        loadedMask = new ArrayList();
        requestedMask = new ArrayList();

        for (int i = 0; i < byteCount; ++i) {
            loadedMask.add(0x00);
            requestedMask.add(0x00);
        }
    }

    /**
     * コンテンツリストを取得する
     * 
     * @return コンテンツリスト
     */
    protected final PagedContentList getList() {
        return list;
    }

    /**
     * ページ情報を更新する
     * 
     * @param loaded
     *            受信したかどうか
     * @param pageIndex
     *            ページ番号
     * @param items
     *            コンテンツ一覧
     */
    protected final void markPage(final boolean loaded, final int pageIndex,
            final ArrayList items) {
        // pageIndex is an item index; dividing by 20 gives the page, then its byte and bit.
        // Example: item 180 is page 9, byte 1, mask 0x02.
        final int page = pageIndex / 20;
        final int byteIdx = page >> 3;
        final int mask = 1 << (page & 0x07);

        if (byteIdx < byteCount) {
            // The request bit is cleared whether or not the page loaded, so a failed page becomes
            // eligible again in nextPage. Pages beyond the mask skip the bookkeeping, but their
            // items are still stored.
            requestedMask.set(byteIdx, ((Integer)requestedMask.get(byteIdx) & ~mask)
                    & 0xff);

            if (loaded) {
                loadedMask.set(byteIdx, ((Integer)loadedMask.get(byteIdx) | mask)
                        & 0xff);
            }
        }

        if (loaded) {
            list.putItems(items, pageIndex);
        }
    }

    /**
     * 次に取得すべきページの情報を返す
     * 
     * @return 次に取得すべきページの情報
     */
    protected final PageRequest nextPage() {
        final PageRequest ret = new PageRequest(this);

        for (int i = 0; i < byteCount; ++i) {
            final int loaded = (Integer)loadedMask.get(i);
            // A page counts as taken if it is either loaded or still awaiting a reply.
            final int requested = loaded | (Integer)requestedMask.get(i);

            if (requested == 0xff) { // すべて取得済みまたは要求済みのため無視
                continue;
            }

            final int b;

            // The lowest free bit is found nibble by nibble. The table covers only values 0 to 14,
            // and a full low nibble sends the high nibble through it instead, which cannot be 15
            // because the byte is not 0xff. Example: 0x07 gives bit 3, and 0x1F gives 4 + 1 = 5.
            if ((requested & 0x0f) != 0x0f) {
                b = blockWeights[requested & 0x0f];
            }
            else {
                b = 4 + blockWeights[(requested >> 4) & 0x0f];
            }

            // Converts byte and bit back to an item index. Example: byte 1, bit 1 is page 9, start
            // 180.
            ret.start = (i * 8 + b) * 20;

            // 開始位置がリストサイズ以上の場合
            if (ret.start >= list.size()) {
                // A free bit past the end of the list means nothing remains to request. start -1
                // with count 0 tells the caller so, as it does when every byte is full.
                ret.start = -1;
                break;
            }

            // The page is marked requested before it is sent, so the next call moves on; markPage
            // clears the mark when the reply arrives.
            requestedMask.set(i, (Integer)requestedMask.get(i) | (1 << b));
            break;
        }

        if (ret.start != -1) {
            final int remain = list.size() - ret.start;

            // The last page may be short. Example: with 170 items, start 160 gets count 10.
            if (remain < 20) {
                ret.count = remain;
            }
            else {
                ret.count = 20;
            }
        }

        return ret;
    }

    /** コンテンツリスト */
    private final PagedContentList list;
    /** ビットマスクのバイト数 */
    private final int byteCount;
    /** 取得済みページのビットマスク */
    private final ArrayList loadedMask;
    /** 要求済みページのビットマスク */
    private final ArrayList requestedMask;
}
