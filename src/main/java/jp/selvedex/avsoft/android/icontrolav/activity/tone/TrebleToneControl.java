package jp.selvedex.avsoft.android.icontrolav.activity.tone;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;

final class TrebleToneControl
extends BaseToneControl {
    final ToneBalanceActivity owner;

    TrebleToneControl(ToneBalanceActivity outer, ToneBalanceActivity owner, SourceState sourceState) {
        super(outer, sourceState);
        this.owner = owner;
    }

    /**
     * Same rule as bass: device range divided by step on AvrController2, otherwise a fixed
     * -10..10.
     */
    @Override
    final int getMinValue() {
        return ToneBalanceActivity.getDeviceControl().isModel(AvrController2.class) ? ToneBalanceActivity.getToneRange().getMin() / ToneBalanceActivity.getToneRange().getStep() : -10;
    }

    @Override
    final int getMaxValue() {
        return ToneBalanceActivity.getDeviceControl().isModel(AvrController2.class) ? ToneBalanceActivity.getToneRange().getMax() / ToneBalanceActivity.getToneRange().getStep() : 10;
    }

    @Override
    final int getMinLimit() {
        return ToneBalanceActivity.getDeviceControl().isModel(AvrController2.class) ? ToneBalanceActivity.getToneRange().getMin() / ToneBalanceActivity.getToneRange().getStep() : -10;
    }

    @Override
    final int getMaxLimit() {
        return ToneBalanceActivity.getDeviceControl().isModel(AvrController2.class) ? ToneBalanceActivity.getToneRange().getMax() / ToneBalanceActivity.getToneRange().getStep() : 10;
    }

    @Override
    final boolean isActive() {
        return state.isActive();
    }

    @Override
    final boolean isFixed() {
        return false;
    }

    /**
     * ±10 on AvrController2 and ±12 elsewhere, so isSymmetric() holds either way.
     */
    @Override
    final int getMinRange() {
        return ToneBalanceActivity.getDeviceControl().isModel(AvrController2.class) ? -10 : -12;
    }

    @Override
    final int getMaxRange() {
        return ToneBalanceActivity.getDeviceControl().isModel(AvrController2.class) ? 10 : 12;
    }

    @Override
    final boolean isShown() {
        return state.isShown();
    }

    @Override
    final void addEntries() {
        if (ToneBalanceActivity.getDeviceControl().isModel(AvrController2.class)) {
            this.owner.taskQueue.add(this.owner.lchTask);
        }
        this.owner.taskQueue.add(this.owner.lchRchTask);
        if (!ToneBalanceActivity.getDeviceControl().isModel(AvrController2.class)) {
            this.owner.taskQueue.add(this.owner.toneTask);
        }
    }
}
