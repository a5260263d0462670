/*
 * Draws one guide group as a page of the portal strip and manages its bitmaps. loadFrames decodes
 * a still icon and a list of animation frames from the group's resources. draw crops the chosen
 * image to the page's slot and adds a dimming shade, edge bands and an optional touch highlight.
 * The view's selection and touch callbacks start or stop a FrameTicker, which advances frameIndex,
 * and a HighlightTimer, whose flag draw reads. release recycles everything loadFrames created.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.portal;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import jp.selvedex.avsoft.android.icontrolav.activity.GuideSlotGroup;
import jp.selvedex.avsoft.android.icontrolav.custom.BitmapCache;

public final class PortalPage implements PortalPageListener {

    final GuideSlotGroup item;

    private final Rect bounds;

    private final RectF drawBounds;

    private final Paint fillPaint;

    private final Paint shadowPaint;

    /**
     * Holds the animation frames, one per entry of frameArray, where entries with no resource id
     * stay null. It is null before loadFrames and after release.
     */
    private BitmapCache[] frames;

    /**
     * Holds the still image from the icon resource, which draw shows when the item is not
     * available.
     */
    private BitmapCache currentFrame;

    /**
     * An unbounded counter; readers wrap it by the frame count with modulo.
     */
    private int frameIndex;

    private final FrameTicker frameTicker;

    private final HighlightTimer highlighter;

    /**
     * Package-visible because FrameTicker reads its length to wrap the frame counter. release
     * recycles and clears it.
     */
    TypedArray frameArray;

    public PortalPage(GuideSlotGroup item) {
        frameArray = null;
        bounds = new Rect();
        drawBounds = new RectF();
        fillPaint = new Paint();
        shadowPaint = new Paint();
        frames = null;
        currentFrame = null;
        frameIndex = 0;
        frameTicker = new FrameTicker(this);
        highlighter = new HighlightTimer(this);

        this.item = item;
    }

    /**
     * Returns null when frames is absent or empty, or when the wrapped slot had no resource id.
     */
    private BitmapCache getCurrentFrame() {
        if (frames == null || frames.length == 0) {
            return null;
        }
        return frames[frameIndex % frames.length];
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    /**
     * Starts loading the newly indexed frame at tick time rather than leaving it all to draw.
     */
    public void setFrameIndex(int value) {
        frameIndex = value;
        BitmapCache frame = getCurrentFrame();
        if (frame != null) {
            frame.ensureLoaded();
        }
    }

    public void loadFrames(Fy14PortalView view) {
        Resources portalResources = view.getResources();
        // The still image comes from the icon resource and is decoded as RGB_565, so it has no
        // alpha.
        currentFrame = BitmapCache.forResource(portalResources, item.getIconResId());
        currentFrame.configure(false, 1, Bitmap.Config.RGB_565);
        // The label resource id is read as a typed array of drawable ids. A missing entry yields
        // -1 and leaves that frame null.
        frameArray = portalResources.obtainTypedArray(item.getLabelResId());
        frames = new BitmapCache[frameArray.length()];
        for (int i = 0; i < frames.length; i++) {
            int resId = frameArray.getResourceId(i, -1);
            if (resId != -1) {
                frames[i] = BitmapCache.forResource(frameArray.getResources(), resId);
                frames[i].configure(false, 1, Bitmap.Config.RGB_565);
            }
        }
        BitmapCache frame = getCurrentFrame();
        if (frame != null) {
            frame.ensureLoaded();
        }
        // Animation starts only for the page in the center slot count/2+1, and only while the view
        // is not active.
        if (!view.isActive()) {
            PortalDrawable center = view.getItemAt(view.getCount() / 2 + 1);
            if (this == center) {
                frameTicker.startAnimation(view);
            }
        }
    }

    /**
     * Any selection change stops the animation first. After a settled change, the center page
     * restarts it, and other pages recycle every frame except the one currently indexed. During a
     * drag, only the touch highlight is cleared.
     */
    @Override
    public void onSelectionChanged(Fy14PortalView view, boolean dragging) {
        frameTicker.stopAnimation();
        if (!dragging) {
            PortalDrawable center = view.getItemAt(view.getCount() / 2 + 1);
            if (this == center) {
                frameTicker.startAnimation(view);
            }
            else if (frames != null && frames.length > 0) {
                int cur = frameIndex % frames.length;
                for (int i = 0; i < frames.length; i++) {
                    if (i != cur && frames[i] != null) {
                        frames[i].recycle();
                    }
                }
            }
        }
        else {
            highlighter.setHighlightView(null);
        }
    }

    /**
     * snapTop and snapRight give the slot's horizontal extent in weight units,
     * snapBottom/totalWeight converts weight units to pixels, and snapLeft is the height the page
     * is centered in.
     */
    @Override
    public void draw(Fy14PortalViewBase view, Canvas canvas, float snapLeft, float snapTop, float snapRight, float snapBottom, int index) {
        BitmapCache frame;
        if (item.isAvailable()) {
            frame = getCurrentFrame();
        }
        else {
            frame = currentFrame;
        }
        if (frame == null || !frame.ensureLoaded()) {
            return;
        }
        float imgw = frame.getDecodedWidth();
        float imgh = frame.getDecodedHeight();
        int center = view.getCount() / 2;
        float weightSum = view.getWeight(center);
        // Crops the image horizontally so the slot shows the share of the image that its span is
        // of the center weight: image width 640, span 1.0 and center weight 2.0 give 320 source
        // pixels, with bounds x from 160 to 480.
        float visibleWidth = (snapRight - snapTop) * imgw / weightSum;
        bounds.set(Math.round((imgw - visibleWidth) / 2.0f),
                0,
                Math.round((visibleWidth + imgw) / 2.0f),
                Math.round(imgh));
        float viewScale = snapBottom / view.getTotalWeight();
        // The height is chosen so that the center page's full weight would show the whole image
        // width at its aspect ratio, and the rectangle is centered vertically in snapLeft.
        float visibleHeight = imgh * (weightSum * viewScale) / imgw;
        float dx0 = snapTop * viewScale;
        float dx1 = snapRight * viewScale;
        float dy0 = (snapLeft - visibleHeight) / 2.0f;
        float dy1 = (snapLeft + visibleHeight) / 2.0f;
        drawBounds.set(dx0, dy0, dx1, dy1);
        frame.drawRegion(canvas, bounds, drawBounds, fillPaint);
        // The border unit is 1/320 of the drawn height, so a drawn height of 640 gives PX 2.
        float PX = visibleHeight / 320.0f;
        boolean dragging = ((Fy14PortalView)view).isActive();
        float alpha;
        // Shade alpha is 0 for unavailable items. When settled, it is 0 on slot center+1 and 0.4
        // elsewhere. During a drag, the center and center+1 slots trade shade with the offset:
        // offset 0.5 gives 0.2 to both, which is 51 of 255.
        if (!item.isAvailable()) {
            alpha = 0.0f;
        }
        else if (dragging) {
            float pos = ((Fy14PortalView)view).getOffset();
            if (index == center) {
                alpha = pos >= 0f ? (1 - pos) * 0.4f : -0.4f * pos;
            }
            else if (index == (center + 1)) {
                alpha = pos >= 0f ? 0.4f * pos : 0.4f * (pos + 1);
            }
            else {
                alpha = 0.4f;
            }
        }
        else {
            alpha = index == (center + 1) ? 0.0f : 0.4f;
        }
        int v = Math.round(alpha * 255.0f);
        shadowPaint.setColor(Color.argb(v, 0, 0, 0));
        canvas.drawRect(dx0 + PX, dy0, dx1 - PX, dy1, shadowPaint);
        // Draws gray one-unit edges on both sides, then black two-unit bands just inside them; the
        // shade rectangle spans between the gray edges.
        fillPaint.setColor(Color.rgb(104, 104, 104));
        canvas.drawRect(dx0, dy0, dx0 + PX, dy1, fillPaint);
        canvas.drawRect(dx1 - PX, dy0, dx1, dy1, fillPaint);
        fillPaint.setColor(Color.rgb(0, 0, 0));
        canvas.drawRect(dx0 + PX, dy0, dx0 + 3 * PX, dy1, fillPaint);
        canvas.drawRect(dx1 - 3 * PX, dy0, dx1 - 1 * PX, dy1, fillPaint);
        // The HighlightTimer flag overlays half-transparent white for about a second after a
        // touch.
        if (highlighter.highlighted) {
            shadowPaint.setColor(Color.argb(127, 255, 255, 255));
            canvas.drawRect(dx0, dy0, dx1, dy1, shadowPaint);
        }
    }

    @Override
    public void onActivated(Fy14PortalView view) {
        highlighter.setHighlightView(view);
    }

    /**
     * After release, draw returns early because both frame sources are null until loadFrames runs
     * again. The ticker is also stopped so that it no longer posts on the view.
     */
    public void release() {
        if (frameArray != null) {
            frameArray.recycle();
            frameArray = null;
        }
        if (frames != null) {
            for (BitmapCache fc : frames) {
                if (fc != null) {
                    fc.recycle();
                }
            }
            frames = null;
        }
        if (currentFrame != null) {
            currentFrame.recycle();
            currentFrame = null;
        }
        frameTicker.stopAnimation();
    }

    /**
     * Applies the same restart rule as loadFrames: the center page resumes animating once the view
     * is no longer active.
     */
    @Override
    public void onDeactivated(Fy14PortalView view) {
        frameTicker.stopAnimation();
        if (!view.isActive()) {
            PortalDrawable center = view.getItemAt(view.getCount() / 2 + 1);
            if (this == center) {
                frameTicker.startAnimation(view);
            }
        }
    }

    public int getFrameCount() {
        return item.getPageIndex();
    }

    /**
     * Reports whether the group is available, and false when there is no group.
     */
    @Override
    public boolean isActive() {
        return item == null ? false : item.isAvailable();
    }

    @Override
    public void stopHighlight() {
        highlighter.setHighlightView(null);
    }

    public GuideSlotGroup getItem() {
        return item;
    }

    public int getItemCount() {
        return item.getTitleResId();
    }
}
