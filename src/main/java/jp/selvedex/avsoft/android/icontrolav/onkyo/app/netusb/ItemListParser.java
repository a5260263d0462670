/*
 * Parse-event handler for a list response. Each /response/items/item element becomes a
 * NetUsbContent appended to the item list, and the enclosing /response/items element supplies the
 * page offset. The caller feeds the parse events, then reads getOffset and getItems; text events
 * are ignored.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

import jp.selvedex.avsoft.android.icontrolav.onkyo.IconResolver;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.NriInfo;
import jp.selvedex.avsoft.android.icontrolav.onkyo.util.TagPath;
import jp.selvedex.avsoft.android.icontrolav.onkyo.util.XmlHandler;

/**
 * item一覧を解析するクラス
 */
final class ItemListParser implements XmlHandler {
    /**
     * コンストラクタ
     * 
     * @param loader
     *            リスト読込みクラス
     */
    private ItemListParser(final NetUsbListLoader loader) {
        owner = loader;
        items = new ArrayList();
    }

    /**
     * コンストラクタ
     * 
     * @param loader
     *            リスト読込みクラス
     * @param dummy
     *            未使用
     */
    ItemListParser(final NetUsbListLoader loader, final byte dummy) {
        this(loader);
    }

    /**
     * オフセットを取得する
     * 
     * @return オフセット
     */
    protected final int getOffset() {
        return offset;
    }

    /**
     * アイテムリストを取得する
     * 
     * @return アイテムリスト
     */
    protected final ArrayList getItems() {
        return items;
    }

    @Override
    public final void onStartElement(final TagPath tagPath, final HashMap attrs) {
        if (tagPath.matches("/response/items/item")) {
            final String iconTypeStr = (String)attrs.get("icontype");
            final String iconIdStr = (String)attrs.get("iconid");
            final String title = (String)attrs.get("title");

            // Defaults to the NONE icon with no drawable, which is what an item keeps when neither
            // attribute yields an icon.
            int iconId = NetUsbContent.IconId.NONE.id();
            Drawable drawable = null;

            // An explicit iconid is tried first; the icontype letter is consulted only if that
            // lookup produced no drawable, and then it overwrites iconId.
            if (iconIdStr != null) {
                iconId = NriInfo.parseNumber(iconIdStr);
                drawable = IconResolver.getListIcon(iconId);
            }

            // Only a single-character icontype is used; empty or longer values leave the earlier
            // iconId in place.
            if (drawable == null && iconTypeStr != null && iconTypeStr.length() == 1) {
                iconId = NetUsbContent.IconId.charToEnum(iconTypeStr.charAt(0)).id();
                drawable = IconResolver.getListIcon(iconId);
            }

            final NetUsbContent content = NetUsbContent.create(title, iconId, drawable);
            items.add(content);
        }
        else if (tagPath.matches("/response/items")) {
            final String str = (String)attrs.get("offset");

            try {
                offset = Integer.parseInt(str);
            }
            catch (final NumberFormatException e) {
                // A missing or non-numeric offset attribute falls back to 0, because parseInt also
                // throws NumberFormatException for null.
                offset = 0;
            }

            // Starting an items element discards anything collected before, so getItems reflects
            // only the last items element parsed.
            items = new ArrayList();
        }
    }

    @Override
    public final void onText(final TagPath tagPath, final String text) {
        // do nothing
    }

    /** オフセット */
    private int offset;
    /** アイテムリスト */
    private ArrayList items;
    /** リスト読込みクラス */
    final NetUsbListLoader owner;
}
