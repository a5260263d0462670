package org.calmelin.android.widget;

public class SliderRenderer extends SliderLayout {
    final AbsSliderView owner;

    /**
     * The public constructor always uses LINEAR_MAPPING.
     */
    public SliderRenderer(AbsSliderView owner0, SliderStyle style) {
        this(owner0, style, AbsSliderView.LINEAR_MAPPING);
    }

    private SliderRenderer(AbsSliderView owner0,
                           SliderStyle style0,
                           ValueMapper mapper0) {
        super(owner0, style0, mapper0);
        owner = owner0;
    }

}
