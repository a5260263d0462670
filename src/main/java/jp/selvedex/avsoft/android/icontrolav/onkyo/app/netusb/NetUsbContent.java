/*
 * Describes one NET/USB list entry: a title, an icon number and an icon drawable. IconId maps the
 * attribute characters of list replies to those numbers. create either looks the drawable up from
 * the number through IconResolver or takes one given. hasSubList, isSelectable and contentEquals
 * decide only from the title and number, never from the drawable.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import android.graphics.drawable.Drawable;

import jp.selvedex.avsoft.android.icontrolav.onkyo.IconResolver;

/**
 * NET/USBリストの1項目
 */
public final class NetUsbContent {
    /**
     * 項目のアイコン種別。NLSの属性文字、及びNLA itemのicontypeと同じ文字で示される。
     */
    public enum IconId {
        /**
         * NONE's number 0 is the value hasSubList tests against; the other numbers run from 0x29
         * to 0x2F, one per constant.
         */
        NONE('-', 0),
        PLAYING('0', 0x29),
        ARTIST('A', 0x2A),
        ALBUM('B', 0x2B),
        FOLDER('F', 0x2C),
        MUSIC('M', 0x2D),
        PLAYLIST('P', 0x2E),
        SEARCH('S', 0x2F);

        /** 属性文字 */
        private final char code;
        /** アイコンID（IconResolverのリストアイコン番号） */
        private final int id;

        private IconId(final char code, final int id) {
            this.code = code;
            this.id = id;
        }

        /**
         * @return アイコンID
         */
        public final int id() {
            return id;
        }

        /**
         * 属性文字からアイコン種別を得る。未知の文字はNONE。
         * 
         * @param c
         *            属性文字
         * @return アイコン種別
         */
        public static IconId charToEnum(final char c) {
            // A linear search over the seven constants: 'F' gives FOLDER with 0x2C, and any
            // unmatched character, such as 'Z', gives NONE.
            for (IconId iconId : values()) {
                if (iconId.code == c) {
                    return iconId;
                }
            }
            return NONE;
        }
    }

    /**
     * コンテンツ生成（アイコンはIDから引く）
     * 
     * @param title
     *            タイトル
     * @param iconId
     *            アイコンID
     * @return NetUsbContent
     */
    public static NetUsbContent create(final String title, final int iconId) {
        return new NetUsbContent(title, iconId, IconResolver.getListIcon(iconId));
    }

    /**
     * コンテンツ生成
     * 
     * @param title
     *            タイトル
     * @param iconId
     *            アイコンID
     * @param icon
     *            アイコン
     * @return NetUsbContent
     */
    public static NetUsbContent create(final String title, final int iconId, final Drawable icon) {
        return new NetUsbContent(title, iconId, icon);
    }

    private NetUsbContent(final String title, final int iconId, final Drawable icon) {
        this.title = title;
        this.iconId = iconId;
        this.icon = icon;
    }

    /**
     * @return タイトル（属性が無ければ空文字）
     */
    public final String getTitle() {
        // A null title reads as empty here, so this never returns null.
        return title != null ? title : "";
    }

    /**
     * @return アイコン、無ければnull
     */
    public final Drawable getIcon() {
        return icon;
    }

    /**
     * アイコン種別を持つ項目は選択で次の階層か再生へ進む。
     * 
     * @return 子リストを持つ場合はtrue
     */
    public final boolean hasSubList() {
        // Only the raw number is compared, so an item created with icon number 0 has no sub-list
        // whatever drawable it carries.
        return iconId != IconId.NONE.id();
    }

    /**
     * @return タイトルがあり選択できる場合はtrue
     */
    public final boolean isSelectable() {
        // Null and empty titles are both rejected here, unlike getTitle, which turns null into
        // empty.
        return title != null && title.length() > 0;
    }

    /**
     * @param other
     *            比較対象
     * @return タイトルとアイコンIDが同じならtrue
     */
    public final boolean contentEquals(final NetUsbContent other) {
        // Titles are compared through getTitle, so a null title matches an empty one.
        return other != null && iconId == other.iconId && getTitle().equals(other.getTitle());
    }

    /** タイトル */
    private final String title;
    /** アイコンID */
    private final int iconId;
    /** アイコン */
    private final Drawable icon;
}
