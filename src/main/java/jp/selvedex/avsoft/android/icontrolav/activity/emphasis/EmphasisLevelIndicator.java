/*
 * Steps a view's background through a fixed sequence as a rising value crosses three thresholds: a
 * first image, a second image, then an eleven-frame sequence played one frame per advance call.
 * Callers feed values through advance, which only moves forward; reset, setStage and release are
 * the ways back. Stage and resId are exposed so a caller can save the state and later restore it
 * through setStage.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class EmphasisLevelIndicator {
    final EmphasisActivity activity;
    private View view;
    private int stage;
    private int step;
    private int resId;
    /**
     * Read in order as the targets for stages 0, 2 and 4; if null or shorter than three entries,
     * advance does nothing.
     */
    private int[] thresholds;
    private final int[] frameResIds;

    public EmphasisLevelIndicator(EmphasisActivity activity, View targetView, int[] thresholdArray) {
        this.activity = activity;
        this.frameResIds = new int[] {
                R.drawable.avr11_32k_ip_ba_852, R.drawable.avr11_32k_ip_ba_853,
                R.drawable.avr11_32k_ip_ba_854, R.drawable.avr11_32k_ip_ba_855,
                R.drawable.avr11_32k_ip_ba_856, R.drawable.avr11_32k_ip_ba_857,
                R.drawable.avr11_32k_ip_ba_858, R.drawable.avr11_32k_ip_ba_859,
                R.drawable.avr11_32k_ip_ba_860, R.drawable.avr11_32k_ip_ba_861,
                R.drawable.avr11_32k_ip_ba_862
        };
        this.view = null;
        this.stage = 0;
        this.step = 0;
        this.resId = 0;
        this.thresholds = null;
        this.view = targetView;
        this.thresholds = thresholdArray;
        // reset dereferences the view, so a null targetView throws here.
        reset();
    }

    public final void reset() {
        this.stage = 0;
        this.resId = 0;
        // Resource 0 clears the background.
        this.view.setBackgroundResource(this.resId);
    }

    // Even stages wait for the value to reach the next threshold; odd stages switch the background.
    public final void advance(int value) {
        if (this.thresholds == null || this.thresholds.length < 3) {
            return;
        }
        switch (this.stage) {
        case 0:
            if (value >= this.thresholds[0]) {
                this.stage++;
            }
            break;
        case 1:
            // Odd stages apply their image and move on in the same call, so each crossing takes
            // two calls: with thresholds {10, 20, 30} and value 15, one call moves stage 0 to 1
            // and the next shows this image and moves to 2.
            this.resId = R.drawable.avr11_32k_ip_ba_850;
            this.view.setBackgroundResource(this.resId);
            this.stage++;
            break;
        case 2:
            if (value >= this.thresholds[1]) {
                this.stage++;
            }
            break;
        case 3:
            this.resId = R.drawable.avr11_32k_ip_ba_851;
            this.view.setBackgroundResource(this.resId);
            this.stage++;
            break;
        case 4:
            if (value >= this.thresholds[2]) {
                this.stage++;
            }
            break;
        case 5:
            this.step = 0;
            this.stage++;
            break;
        // Case 5 zeroed step; each call here shows frame step and increments it, so with 11 frames
        // the twelfth call stores the last frame in resId and moves to stage 7, where advance
        // changes nothing more. While frames play, resId holds the first frame.
        case 6:
            if (this.step >= this.frameResIds.length) {
                this.resId = this.frameResIds[this.frameResIds.length - 1];
                this.stage++;
            } else {
                this.resId = this.frameResIds[0];
                this.view.setBackgroundResource(this.frameResIds[this.step]);
                this.step++;
            }
            break;
        default:
            break;
        }
    }

    /**
     * Neither touches step nor checks the stage against the thresholds; restoring stage 6 resumes
     * from whatever step is left.
     */
    public final void setStage(int stageValue, int resIdValue) {
        this.stage = stageValue;
        this.resId = resIdValue;
        this.view.setBackgroundResource(this.resId);
    }

    public final void setThresholds(int[] thresholdArray) {
        this.thresholds = thresholdArray;
    }

    public final int getStage() {
        return this.stage;
    }

    public final int getResId() {
        return this.resId;
    }

    /**
     * After release, reset and setStage dereference the null view, while advance returns early
     * because thresholds is null.
     */
    public final void release() {
        if (this.view != null) {
            this.view.setBackgroundResource(0);
        }
        this.view = null;
        this.thresholds = null;
    }
}
