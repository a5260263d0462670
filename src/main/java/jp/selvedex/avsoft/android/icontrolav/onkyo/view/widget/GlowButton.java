/*
 * A Button that lays a glow drawable over its background and shows the glow while pressed.
 * applyBackground stacks background and glow, and setBackgroundDrawable goes through it so that a
 * new background keeps the glow. onTouchEvent drives the glow's transition.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

public class GlowButton extends Button {

    /**
     * Background-plus-glow stack; null whenever either the glow or the background is missing.
     */
    private LayerDrawable glowLayer;

    private TransitionDrawable glowDrawable;

    public GlowButton(final Context context) {
        super(context);
    }

    public GlowButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.readGlowAttributes(attrs);
    }

    public GlowButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.readGlowAttributes(attrs);
    }

    /**
     * A background identical to the current glow counts as none, so passing the glow itself back,
     * as getBackground returns it when the glow stands alone, does not layer it over itself. Later
     * entries of a LayerDrawable are drawn on top, so the glow covers the background.
     */
    private void applyBackground(final TransitionDrawable glow, Drawable background) {
        if (background == this.glowDrawable) {
            background = null;
        }
        if (glow != null && background != null) {
            this.glowLayer = new LayerDrawable(new Drawable[]{background, glow});
            super.setBackgroundDrawable(this.glowLayer);
        } else {
            this.glowLayer = null;
            if (glow != null) {
                super.setBackgroundDrawable(glow);
            } else if (background != null) {
                super.setBackgroundDrawable(background);
            } else {
                super.setBackgroundDrawable(null);
            }
        }
        this.glowDrawable = glow;
        this.refreshDrawableState();
    }

    private void readGlowAttributes(final AttributeSet attrs) {
        // Read with a null namespace, so only an unprefixed glow_drawable attribute matches;
        // without it the button has no glow at all.
        final int glowResID = attrs.getAttributeResourceValue(null, "glow_drawable", -1);
        if (glowResID != -1) {
            final Drawable glowObject = this.getResources().getDrawable(glowResID);
            TransitionDrawable glow;
            if (glowObject instanceof BitmapDrawable) {
                // A plain bitmap becomes the second layer of a transition whose first layer is
                // fully transparent, so the unpressed state draws nothing.
                glow = new TransitionDrawable(new Drawable[]{new ColorDrawable(0), glowObject});
            } else {
                assert glowObject instanceof TransitionDrawable;
                glow = (TransitionDrawable) glowObject;
            }
            this.applyBackground(glow, this.getBackground());
        }
    }

    private void setGlowActive(final boolean active) {
        if (this.glowDrawable != null) {
            // A zero duration shows the glow at once on press; release fades it back out over 300
            // ms.
            if (active) {
                this.glowDrawable.startTransition(0);
            } else {
                this.glowDrawable.reverseTransition(300);
            }
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.setGlowActive(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                this.setGlowActive(false);
                break;
            default:
                break;
        }
        // The glow is only visual; Button still handles the event and its result is returned.
        return super.onTouchEvent(ev);
    }

    @Override
    public void setBackgroundDrawable(final Drawable bg) {
        this.applyBackground(this.glowDrawable, bg);
    }

}
