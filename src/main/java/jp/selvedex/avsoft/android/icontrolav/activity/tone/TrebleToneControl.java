/*
 * Configures the treble slider. It reads the same front tone info as bass: under AvrController2
 * the bounds are min and max divided by step and the range is -10 to 10. Otherwise the bounds are
 * fixed at -10 to 10 and the range at -12 to 12. It is never fixed and is shown when the mode is
 * visible.
 */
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

    @Override
    final int getMinValue() {
        return ToneBalanceActivity.commandManager().isCurrentCommand(AvrController2.class) ? ToneBalanceActivity.findFrontToneInfo().getMin() / ToneBalanceActivity.findFrontToneInfo().getStep() : -10;
    }

    @Override
    final int getMaxValue() {
        return ToneBalanceActivity.commandManager().isCurrentCommand(AvrController2.class) ? ToneBalanceActivity.findFrontToneInfo().getMax() / ToneBalanceActivity.findFrontToneInfo().getStep() : 10;
    }

    @Override
    final int getMinLimit() {
        return ToneBalanceActivity.commandManager().isCurrentCommand(AvrController2.class) ? ToneBalanceActivity.findFrontToneInfo().getMin() / ToneBalanceActivity.findFrontToneInfo().getStep() : -10;
    }

    @Override
    final int getMaxLimit() {
        return ToneBalanceActivity.commandManager().isCurrentCommand(AvrController2.class) ? ToneBalanceActivity.findFrontToneInfo().getMax() / ToneBalanceActivity.findFrontToneInfo().getStep() : 10;
    }

    @Override
    final boolean isActive() {
        return mode.isActiveNow();
    }

    @Override
    final boolean isFixed() {
        return false;
    }

    @Override
    final int getMinRange() {
        return ToneBalanceActivity.commandManager().isCurrentCommand(AvrController2.class) ? -10 : -12;
    }

    @Override
    final int getMaxRange() {
        return ToneBalanceActivity.commandManager().isCurrentCommand(AvrController2.class) ? 10 : 12;
    }

    @Override
    final boolean isShown() {
        return mode.isVisible();
    }

    @Override
    final void addEntries() {
        // Under AvrController2 this queues lch then lchRch. Otherwise it queues lchRch then tone.
        // lchRch is queued in both cases.
        if (ToneBalanceActivity.commandManager().isCurrentCommand(AvrController2.class)) {
            this.owner.taskQueue.add(this.owner.lch_task);
        }
        this.owner.taskQueue.add(this.owner.lchRch_task);
        if (!ToneBalanceActivity.commandManager().isCurrentCommand(AvrController2.class)) {
            this.owner.taskQueue.add(this.owner.tone_task);
        }
    }
}
