/*
 * An ImageButton that lays a glow drawable over its background and fades it in while pressed.
 * Unlike GlowButton, each instance built with attributes gets a glow, either from glow_drawable or
 * from a default drawable. setBackgroundDrawable is routed through applyBackground, so replacing
 * the background keeps the glow.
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
import android.widget.ImageButton;

import jp.selvedex.avsoft.android.icontrolav2014.R;

public class GlowImageButton extends ImageButton {

    private LayerDrawable glowLayer;

    /**
     * The current glow transition; it stays null when the button is built with the context-only
     * constructor, which reads no attributes.
     */
    private TransitionDrawable glowDrawable;

    public GlowImageButton(Context context) {
        super(context);
    }

    public GlowImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.readGlowAttributes(attrs);
    }

    public GlowImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.readGlowAttributes(attrs);
    }

    /**
     * With both present, a LayerDrawable puts the glow above the background; with one present,
     * that one is used alone; with neither, the background is cleared. A background equal to the
     * glow itself counts as none.
     */
    private void applyBackground(TransitionDrawable glow, Drawable background) {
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

    private void readGlowAttributes(AttributeSet attrs) {
        int glowResID = attrs.getAttributeResourceValue(null, "glow_drawable", -1);
        // Falls back to the shared default glow when the attribute is absent.
        if (glowResID == -1) {
            glowResID = R.drawable.onk_btn_glow50;
        }
        Drawable glowObject = this.getResources().getDrawable(glowResID);
        TransitionDrawable glow;
        if (glowObject instanceof BitmapDrawable) {
            // Wraps a plain bitmap in a transition that starts from a transparent colour, so the
            // unpressed state draws nothing over the background.
            glow = new TransitionDrawable(new Drawable[]{new ColorDrawable(0), glowObject});
        } else {
            assert glowObject instanceof TransitionDrawable;
            glow = (TransitionDrawable) glowObject;
        }
        this.applyBackground(glow, this.getBackground());
    }

    private void setGlowActive(boolean active) {
        if (this.glowDrawable != null) {
            if (active) {
                this.glowDrawable.startTransition(0);
            } else {
                this.glowDrawable.reverseTransition(300);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Compares the raw action, so pressing and releasing drive the glow while other actions,
        // such as moves, leave it as it is.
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
        return super.onTouchEvent(ev);
    }

    @Override
    public void setBackgroundDrawable(Drawable bg) {
        this.applyBackground(this.glowDrawable, bg);
    }

}
