/*
 * Starts one scroll pass of a ScrollLabel once the label's delay is over. It sizes a linear
 * ValueAnimator from the text width, sends its values to ScrollUpdateListener and its end to
 * ScrollAnimatorListener, and stores it in the label so that resetScroll can cancel it.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.widget;

import android.animation.ValueAnimator;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;

final class ScrollStarter implements Runnable {

    final ScrollLabel label;

    ScrollStarter(final ScrollLabel label) {
        super();
        this.label = label;
    }

    @Override
    public final void run() {
        final DisplayMetrics metrics = this.label.getResources().getDisplayMetrics();
        // Scroll the text width plus a 32dp gap at 50dp per second.
        final int n1
                = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, this.label.getResources().getDisplayMetrics());
        // Example: textWidth 400 px at density 2 gives a 64 px gap and animLength 464, at 100 px
        // per second, so the pass takes 4640 ms.
        final int animLength = + n1 + this.label.textWidth;
        final int animDurationMS = (int) (animLength * 1000
                / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, this.label.getResources().getDisplayMetrics()));
        this.label.scrollAnimator = new ValueAnimator();
        this.label.scrollAnimator.setInterpolator(new LinearInterpolator());
        this.label.scrollAnimator.setDuration(animDurationMS);
        this.label.scrollAnimator.setIntValues(0, animLength);
        this.label.scrollAnimator.addUpdateListener(new ScrollUpdateListener(this));
        this.label.scrollAnimator.addListener(new ScrollAnimatorListener(this));
        this.label.scrollAnimator.start();
    }

}
