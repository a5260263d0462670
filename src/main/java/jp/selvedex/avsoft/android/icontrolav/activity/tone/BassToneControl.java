/*
 * Configures the bass slider. Under AvrController2, its value and limit bounds are the front tone
 * info's min and max divided by step, and its range is -10 to 10. Otherwise the bounds are fixed
 * at -10 to 10 and the range at -12 to 12. It is never fixed, it is shown whenever the mode is
 * visible, and it is active when the mode is active now.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.tone;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;

final class BassToneControl
extends BaseToneControl {
    final ToneBalanceActivity owner;

    BassToneControl(ToneBalanceActivity outer, ToneBalanceActivity owner, SourceState sourceState) {
        super(outer, sourceState);
        this.owner = owner;
    }

    @Override
    final int getMinValue() {
        // For example, a front min of -10 with step 1 gives -10. A step of 2 halves it to -5, with
        // any remainder dropped.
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
        // Both range ends switch together, so isSymmetric stays true under either command.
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
        // Under AvrController2 this queues lch, then lchRch. Otherwise it queues balance, lch,
        // rch, lchRch and tone, in that order, so order matters to whatever drains taskQueue.
        if (!ToneBalanceActivity.commandManager().isCurrentCommand(AvrController2.class)) {
            this.owner.taskQueue.add(this.owner.balance_task);
        }
        this.owner.taskQueue.add(this.owner.lch_task);
        if (!ToneBalanceActivity.commandManager().isCurrentCommand(AvrController2.class)) {
            this.owner.taskQueue.add(this.owner.rch_task);
        }
        this.owner.taskQueue.add(this.owner.lchRch_task);
        if (!ToneBalanceActivity.commandManager().isCurrentCommand(AvrController2.class)) {
            this.owner.taskQueue.add(this.owner.tone_task);
        }
    }
}
