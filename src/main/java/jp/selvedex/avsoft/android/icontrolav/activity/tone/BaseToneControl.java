/*
 * Abstract base for the tone-screen sliders. Each subclass supplies value and limit bounds, a
 * display range, active, fixed and shown flags, and the set of owner tasks to queue. Answers about
 * visibility and activity come from the inherited mode.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.tone;

import jp.selvedex.avsoft.android.icontrolav.input.controller.ModeHolder;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;

abstract class BaseToneControl
        extends ModeHolder {
    final ToneBalanceActivity activity;
    /** The zone's bass, treble, balance and tone mode. */
    final SourceState toneStatus = mode;

    BaseToneControl(ToneBalanceActivity activity, SourceState sourceState) {
        super(sourceState);
        this.activity = activity;
    }

    abstract int getMinValue();

    abstract int getMaxValue();

    abstract int getMinLimit();

    abstract int getMaxLimit();

    abstract boolean isActive();

    abstract boolean isFixed();

    abstract int getMinRange();

    abstract int getMaxRange();

    abstract boolean isShown();

    abstract void addEntries();

    /**
     * True when the range is centred on zero. For example, -12 and 12 sum to 0, and Balance's 0
     * and 0 also count.
     */
    final boolean isSymmetric() {
        return this.getMinRange() + this.getMaxRange() == 0;
    }
}
