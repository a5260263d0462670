/*
 * An inert tone control. Its bounds are fixed at -10 to 10 and its range at -12 to 12, and it
 * never reports itself active, fixed or shown. addEntries queues nothing, so this control leaves
 * the owner's task queue unchanged.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.tone;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;

final class FlatToneControl
extends BaseToneControl {
    final ToneBalanceActivity owner;

    FlatToneControl(ToneBalanceActivity outer, ToneBalanceActivity owner, SourceState sourceState) {
        super(outer, sourceState);
        this.owner = owner;
    }

    @Override
    final int getMinValue() {
        return -10;
    }

    @Override
    final int getMaxValue() {
        return 10;
    }

    @Override
    final int getMinLimit() {
        return -10;
    }

    @Override
    final int getMaxLimit() {
        return 10;
    }

    @Override
    final boolean isActive() {
        return false;
    }

    @Override
    final boolean isFixed() {
        return false;
    }

    @Override
    final int getMinRange() {
        return -12;
    }

    @Override
    final int getMaxRange() {
        return 12;
    }

    @Override
    final boolean isShown() {
        return false;
    }

    @Override
    final void addEntries() {
    }
}
