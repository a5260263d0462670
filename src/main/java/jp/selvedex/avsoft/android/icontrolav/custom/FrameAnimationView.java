/*
 * Draws an animation whose frames are the bitmaps of an array resource named by the array
 * attribute, scaling each frame to the view's size. startFrames replaces any RepeatingTask with a
 * new one that runs a FrameAnimationTask for this view on the given Looper at the given rate;
 * stopAnimation stops it. getFrameBitmap keeps each frame in a BitmapSoftRef slot. It reads the
 * frame from the TypedArray again when the slot is empty or its get() returns null.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;

import jp.selvedex.avsoft.android.icontrolav.common.RepeatingTask;

public class FrameAnimationView extends SurfaceView {
    Paint paint = new Paint();
    Rect drawRect;
    TypedArray frames;
    int currentFrame = 0;
    BitmapSoftRef[] frameCache = null;
    private RepeatingTask frameTimer;

    public FrameAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Get frame array.
        String frameArrayName = attrs.getAttributeValue(null, "array");
        int resId;
        if(null != frameArrayName){
            // The first character of the attribute value is dropped before the lookup. Without the
            // attribute, frames and frameCache stay null.
            resId = super.getResources().getIdentifier(frameArrayName.substring(1, frameArrayName.length()), "array", context.getPackageName());
            frames = super.getResources().obtainTypedArray(resId);
            frameCache = new BitmapSoftRef[frames.length()];
        }
    }

    static void drawFrame(FrameAnimationView view, Canvas canvas, Bitmap bitmap) {
        if(null != bitmap && !bitmap.isRecycled()) {
            // The rectangle is built here on first use if onSizeChanged has not set it yet.
            if(null == view.drawRect) {
                view.drawRect = new Rect(0, 0, view.getWidth(), view.getHeight());
            }
            // A null source rectangle stretches the whole bitmap into drawRect.
            canvas.drawBitmap(bitmap, null, view.drawRect, view.paint);
        } else {
            Log.w("avremote", "FrameAnimationView bitmap is null or recycled");
        }
    }

    // Returns the cached bitmap of a frame, loading it again once it has been released.
    static Bitmap getFrameBitmap(FrameAnimationView view, int index) {
        Bitmap bitmap;
        if(null != view.frameCache[index]) {
            bitmap = (Bitmap) view.frameCache[index].get();
            if(null != bitmap) {
                return bitmap;
            }
        }
        bitmap = ((BitmapDrawable) view.frames.getDrawable(index)).getBitmap();
        view.frameCache[index] = new BitmapSoftRef(bitmap);
        return bitmap;
    }

    public final void stopAnimation()
    {
        if(null != frameTimer) {
            frameTimer.stop(); // Timer stop.
            frameTimer = null;
        }
    }

    public final void startFrames(int framePerSec, Looper animationLooper)
    {
        // Stopping first means at most one timer drives this view.
        this.stopAnimation();
        frameTimer = new RepeatingTask(animationLooper, framePerSec, new FrameAnimationTask(this));
        frameTimer.start(); // Timer start.
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the destination rectangle matching the new size.
        this.drawRect = new Rect(0, 0, w, h);
    }
}
