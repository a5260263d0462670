package jp.selvedex.avsoft.android.icontrolav.onkyo.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal bar that shows how far a long list has loaded; used from layout XML.
 */
public final class StepSlideBar extends ProgressBar {

    public StepSlideBar(final Context context, final AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
