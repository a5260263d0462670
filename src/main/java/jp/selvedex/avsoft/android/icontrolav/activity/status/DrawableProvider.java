/*
 * Feeds a DrawableShape its mapper and drawable by reaching through the overlay layer to that
 * layer's owner, so both are looked up on each call rather than stored here.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.graphics.drawable.Drawable;

import org.calmelin.android.widget.DrawableShape;
import org.calmelin.android.widget.RectMapper;

final class DrawableProvider extends DrawableShape {
    final OverlayLayer owner;

    DrawableProvider(OverlayLayer olayer) {
        super();
        this.owner = olayer;
    }

    @Override
    protected final RectMapper getMapper() {
        return owner.owner.markDrawable;
    }

    @Override
    protected final Drawable getDrawable() {
        return owner.owner.cursorDrawer.getDrawable();
    }
}
