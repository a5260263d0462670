/*
 * Pairs an input page with its display name and an optional bitmap preview.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.graphics.Bitmap;

public final class InputThumbnail {
    final InputPage page;
    public final String name;
    public final Bitmap thumbnail;
    public InputThumbnail(InputPage page, String name, Bitmap thumbnail) {
        this.page = page;
        this.name = name;
        this.thumbnail = thumbnail;
    }
    /**
     * Frees the bitmap's pixel memory, so the bitmap must not be drawn afterwards. A null
     * thumbnail is skipped.
     */
    public final void recycleThumbnail() {
        if (thumbnail != null) {
            thumbnail.recycle();
        }
    }
}
