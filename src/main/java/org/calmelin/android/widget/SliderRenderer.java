/*
 * Slider layer tied to its owning view; the public constructor passes LINEAR_MAPPING to
 * SliderLayout and keeps the owner.
 */
package org.calmelin.android.widget;

public class SliderRenderer extends SliderLayout {
    final AbsSliderView owner;

    public SliderRenderer(AbsSliderView owner, SliderStyle style) {
        this(owner, style, AbsSliderView.LINEAR_MAPPING);
    }

    private SliderRenderer(AbsSliderView owner,
                           SliderStyle style,
                           ValueMapper mapper) {
        super(owner, style, mapper);
        this.owner = owner;
    }

}
