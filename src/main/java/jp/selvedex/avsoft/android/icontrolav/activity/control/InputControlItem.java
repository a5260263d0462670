/*
 * Controls the input volume item. It is available only when the AVR info allows input selection
 * and its mode is active now. It is enabled on ZoneVolumeDevice or DbVolumeDevice when the mode is
 * available and supports volume or level. It lists the stop and refresh actions only while
 * available.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.control;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.device.DbVolumeDevice;
import jp.selvedex.avsoft.android.icontrolav.input.device.ZoneVolumeDevice;

/**
 *
 * Input音量(line/efc)操作動作を実現するためのControlItem実装
 *
 */
final class InputControlItem extends ControlItem {
    final ControlActivity activity;

    InputControlItem(ControlActivity activity, ControlActivity activity2, SourceState state) {
        super(activity, state);
        this.activity = activity2;
    }

    @Override //ControlItem
    public final boolean isAvailable() {
        return CommandManager.getInstance().getAvrState().info.inputSelectable && this.mode.isActiveNow();
    }

    @Override //ControlItem
    public final boolean isEnabled() {
        // The second half reduces to mode.isAvailable() && (hasVolume() || hasLevel()).
        return (CommandManager.getInstance().isCurrentCommand(ZoneVolumeDevice.class) || CommandManager.getInstance().isCurrentCommand(DbVolumeDevice.class))
        && ((this.mode.isAvailable() && this.mode.hasVolume()) || (this.mode.isAvailable() && this.mode.hasLevel()));
    }

    @Override //ControlItem
    public final void addActions(ArrayList<ControlAction> arrayList) {
        if (isAvailable()) {
            ControlActivity.addAction(arrayList, getStopAction());
            ControlActivity.addAction(arrayList, getRefreshAction());
        }
    }
}
