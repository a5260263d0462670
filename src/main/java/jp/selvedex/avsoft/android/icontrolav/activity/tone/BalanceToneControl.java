/*
 * Configures the balance slider. When the current command is AvrController2, its value and limit
 * bounds come from the front tone info's min and max divided by its step; otherwise they are fixed
 * at -6 and 6. It reports a zero range and is always fixed, and it is active when the mode is
 * active now. addEntries queues follow-up tasks on owner, not on the activity handed to the base
 * class.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.tone;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;

final class BalanceToneControl
extends BaseToneControl {
    final ToneBalanceActivity owner;

    BalanceToneControl(ToneBalanceActivity outer, ToneBalanceActivity owner, SourceState sourceState) {
        super(outer, sourceState);
        this.owner = owner;
    }

    @Override
    final int getMinValue() {
        // Integer division drops any remainder. For example, min -12 with step 2 gives -6, and min
        // -7 with step 2 gives -3. The same quotient is used for getMinLimit, so value and limit
        // bounds always match here.
        return ToneBalanceActivity.commandManager().isCurrentCommand(AvrController2.class) ? ToneBalanceActivity.findFrontToneInfo().getMin() / ToneBalanceActivity.findFrontToneInfo().getStep() : -6;
    }

    @Override
    final int getMaxValue() {
        return ToneBalanceActivity.commandManager().isCurrentCommand(AvrController2.class) ? ToneBalanceActivity.findFrontToneInfo().getMax() / ToneBalanceActivity.findFrontToneInfo().getStep() : 6;
    }

    @Override
    final int getMinLimit() {
        return ToneBalanceActivity.commandManager().isCurrentCommand(AvrController2.class) ? ToneBalanceActivity.findFrontToneInfo().getMin() / ToneBalanceActivity.findFrontToneInfo().getStep() : -6;
    }

    @Override
    final int getMaxLimit() {
        return ToneBalanceActivity.commandManager().isCurrentCommand(AvrController2.class) ? ToneBalanceActivity.findFrontToneInfo().getMax() / ToneBalanceActivity.findFrontToneInfo().getStep() : 6;
    }

    @Override
    final boolean isActive() {
        return mode.isActiveNow();
    }

    @Override
    final boolean isFixed() {
        return true;
    }

    @Override
    final int getMinRange() {
        return 0;
    }

    @Override
    final int getMaxRange() {
        return 0;
    }

    @Override
    final boolean isShown() {
        // When tone control is unsupported, visibility alone decides. Otherwise activeFlags[5] of
        // the stored status must also be true.
        return mode.isVisible() && (!ToneBalanceActivity.commandManager().supportsToneControl() || ToneBalanceActivity.avrMemory().status.activeFlags[5]);
    }

    @Override
    final void addEntries() {
        // Under AvrController2 only refresh (when tone control is supported) and lch are queued.
        // Otherwise balance, lch and rch are appended, in that order.
        if (ToneBalanceActivity.commandManager().supportsToneControl()) {
            this.owner.taskQueue.add(this.owner.refresh_task);
        }
        if (!ToneBalanceActivity.commandManager().isCurrentCommand(AvrController2.class)) {
            this.owner.taskQueue.add(this.owner.balance_task);
        }
        this.owner.taskQueue.add(this.owner.lch_task);
        if (!ToneBalanceActivity.commandManager().isCurrentCommand(AvrController2.class)) {
            this.owner.taskQueue.add(this.owner.rch_task);
        }
    }
}
