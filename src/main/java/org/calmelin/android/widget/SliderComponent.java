package org.calmelin.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Represents a slider face part of slider.
 */
public abstract class SliderComponent extends SliderHitTester
{
    final AbsSliderView view;
    /**
     * The cursor model asks the primary thumb for its value on every query, so it never needs
     * updating.
     */
    public final TickPositions cursorModel = new SliderPartAdapter(this);

    protected final SliderLayers sliderDrawer;
    protected final Layer backgroundDrawer;
    public final Layer cursorDrawer;
    protected int backgroundColor;


    /**
     * A part which consists of optional background drawable or color filled area
     * and a cursor drawable.
     */
    public SliderComponent(final AbsSliderView view, final Context context, final AttributeSet attrs)
    {
        this.view = view;
        // Both layers live in one SliderLayers, so setCallback and setState below reach background
        // and cursor together.
        final SliderLayers drawer = new SliderLayers(view);
        this.sliderDrawer = drawer;
        final Layer background = drawer.addLayer();
        this.backgroundDrawer = background;
        final Layer cursor = drawer.addLayer();
        this.cursorDrawer = cursor;

        backgroundColor = AbsSliderView.readColor(attrs, "backgoundColor", Color.LTGRAY);

        // Each layer reads a resource id from the attributes; the reset methods below replace it
        // later.
        cursor.setResId(AbsSliderView.readResourceId(context, attrs, "cursor"));
        background.setResId(AbsSliderView.readResourceId(context, attrs, "background"));
    }

    /**
     * Creates a renderer for a single cursor at the given position.
     *
     * @param x Cursor position.
     * @param width Cursor width.
     * @param height Cursor height.
     * @return Cursor renderer.
     */
    protected final SliderRenderer3 createCursor(final float x, final float width, final float height)
    {
        final TickPositions p = new FixedThumbAnchor(1, x, 0.5f);
        return new SliderRenderPart(this, p, width, height);
    }

    @Override
    public final void setCallback(final Drawable.Callback callback)
    {
        sliderDrawer.setCallback(callback);
    }

    @Override
    public final void setState(final int[] stateSet)
    {
        sliderDrawer.setState(stateSet);
    }

    /**
     * Invalidate after swapping so the view redraws with the default drawable.
     */
    public final void resetBackground()
    {
        backgroundDrawer.setResId(R.drawable.avr14_32k_ip_st_5399);
        view.invalidate();
    }

    public final void resetCursor()
    {
        cursorDrawer.setResId(R.drawable.status_chlev_slider_cursor);
        view.invalidate();
    }
}
