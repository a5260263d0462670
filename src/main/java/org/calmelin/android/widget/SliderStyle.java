/*
 * Holder of slider appearance settings that AbsSliderView.parseStyle fills; the drawable fields
 * start out null.
 */
package org.calmelin.android.widget;

import android.graphics.drawable.Drawable;

public final class SliderStyle {
    boolean reverse, markVisible, backgroundVisible;
    Drawable backgroundDrawable, cursorDrawable;
    int backgroundResId, cursorResId;
    float cursorRatio;
    float degrees;
    float backgroundWidth, backgroundHeight;
    int markColor;
    float markRatioDown, markRatioUp;
}
