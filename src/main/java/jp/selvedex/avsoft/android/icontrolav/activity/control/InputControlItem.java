package jp.selvedex.avsoft.android.icontrolav.activity.control;

import java.util.ArrayList;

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
        // Available only while input is both enabled and active.
        return ControlActivity.getCurrentState().flags.isInputEnabled() && ControlActivity.getCurrentState().flags.inputActive;
    }

    @Override //ControlItem
    public final boolean isEnabled() {
        // Needs a ZoneVolumeDevice or DbVolumeDevice, plus a supported source that has volume or
        // level.
        return (ControlActivity.getAvrDevice().isType(ZoneVolumeDevice.class) || ControlActivity.getAvrDevice().isType(DbVolumeDevice.class))
        && ((this.source.isSupported() && this.source.hasVolume()) || (this.source.isSupported() && this.source.hasLevel()));
    }

    @Override //ControlItem
    public final void addActions(ArrayList<ControlAction> arrayList) {
        // An unavailable item adds nothing, so the list is left unchanged.
        if (isAvailable()) {
            ControlActivity.addAction(arrayList, getStopAction());
            ControlActivity.addAction(arrayList, getRefreshAction());
        }
    }
}
