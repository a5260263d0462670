/*
 * Setting item for the receiver's tq parameter, built from the shared pqlsPreset config and the
 * auto choices. It is offered only when the command manager supports tq. It writes and re-queries
 * the value through the audio-setting object and learns its index from replies through a listener
 * it adds to its handlers. isModified is true only while tq is active and the mode status is
 * neither ModeStatus.fromCode(0) nor NOT_AVAILABLE.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrControl;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.ModeStatus;

final class SurroundItem
        extends SettingItem {
    /**
     * Feeds each new tq value to updateIndex.
     */
    final AvrListener updateTask = new SurroundItemUpdater(this);

    SurroundItem(int index) {
        super(SoundExpManager.pqlsPreset,
                SoundExpManager.autoChoices,
                index);
    }

    public final boolean isAvailable() {
        return SoundExpManager.getCommandManager().supportsTq();
    }

    /**
     * With AvrControl as the current command set the result comes from isSettingLocked(16); with
     * any other set the item is never selectable.
     */
    public final boolean isSelectable() {
        return SoundExpManager.getCommandManager().isCurrentCommand(AvrControl.class)?isSettingLocked(16):false;
    }

    public final boolean isModified() {
        boolean flag = SoundExpManager.getAvrState().status.statusInfo.modeStatus != ModeStatus.fromCode(0)
                && SoundExpManager.getAvrState().status.statusInfo.modeStatus != ModeStatus.NOT_AVAILABLE;
        return SoundExpManager.getCommandManager().isTqActive() && flag;
    }

    /**
     * super runs first to keep the base handlers, then the tq listener is appended.
     */
    protected final void collectHandlers(ArrayList handlers) {
        super.collectHandlers(handlers);

        handlers.add(updateTask);
    }

    /**
     * Both command paths ask for the tq value; the reply reaches updateIndex through updateTask.
     */
    public final void applyDefault() {
        if(SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            SoundExpManager.getAuSetting().queryTq();
        } else {
            SoundExpManager.getAuSetting().queryTq();
        }
    }

    /**
     * Writes the tq param, then requests it back while commands are not suspended.
     */
    public final void applyValue(int value) {
        if(SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
            SoundExpManager.getAuSetting().setTqParam(value);
        } else {
            SoundExpManager.getAuSetting().setTqParam(value);
        }

        if(!SoundExpManager.getCommandManager().isSuspended()) {
            if(SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class)) {
                SoundExpManager.getAuSetting().queryTq();
            } else {
                SoundExpManager.getAuSetting().queryTq();
            }
        }
    }
}
