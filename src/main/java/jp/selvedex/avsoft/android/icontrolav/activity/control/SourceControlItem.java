/*
 * Controls a source item, which always counts as available. Enablement depends on the current
 * command. On a DbVolumeDevice, volume support alone is enough. On other devices the item needs
 * volume support, and model flag 5 as well when the AVR device has a source switch. Model flags
 * come from the registered AvrController's settings, or from AvrSettings.DEFAULT when there is no
 * controller. The stop and refresh actions are always listed, along with the activity's menu,
 * switch and settings actions for each feature the device reports.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.control;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrSettings;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.device.DbVolumeDevice;

/**
 *
 * Source(CD,FM,etc)操作動作を実現するためのControlItem実装
 *
 */
final class SourceControlItem extends ControlItem {
    final ControlActivity activity;

    SourceControlItem(ControlActivity activity, ControlActivity activity2, SourceState state) {
        super(activity, state);
        this.activity = activity2;
    }

    @Override //ControlItem
    public final boolean isAvailable() {
        return true;
    }

    @Override //ControlItem
    public final boolean isEnabled() {
        boolean z = true;
        // On DbVolumeDevice only volume support matters. Other devices with a source switch also
        // need the model's flag 5.
        if (CommandManager.getInstance().isCurrentCommand(DbVolumeDevice.class)) {
            if (!this.mode.hasVolume()) {
                z = false;
            }
            return z;
        }
        return this.mode.hasVolume()
                && (!ControlActivity.getAvrDevice().hasSourceSwitch() || modelFlags()[5]);
    }

    /** The model's flags, which its settings class sets (AvrSettings.flags). */
    private static boolean[] modelFlags() {
        AvrController controller = CommandManager.getInstance().getCommand(AvrController.class);
        // Callers read indices 0 through 5, so the flags array must hold at least six entries.
        return (controller != null ? controller.getSettings() : AvrSettings.DEFAULT).flags;
    }

    @Override //ControlItem
    final boolean hasExtraControls() {
        // Extra controls follow the AVR device's source-controls capability alone, whatever the
        // power or volume state.
        return ControlActivity.getAvrDevice().hasSourceControls();
    }

    @Override //ControlItem
    public final boolean hasActiveOutput() {
        boolean[] zArr = modelFlags();
        // Counts as active only when speakers are enabled, speakerMode is not 1, and any of the
        // model's first six flags is set.
        if (CommandManager.getInstance().getAvrState().info.isSpeakerEnabled() && CommandManager.getInstance().getAvrState().status.speakerMode != 1) {
            return zArr[0] || zArr[1] || zArr[2] || zArr[3] || zArr[4] || zArr[5];
        }
        return false;
    }

    @Override //ControlItem
    public final void addActions(ArrayList<ControlAction> arrayList) {
        // Actions go to addAction in this fixed order: stop, refresh, then menu, switch and
        // settings as the device allows.
        ControlActivity.addAction(arrayList, getStopAction());
        ControlActivity.addAction(arrayList, getRefreshAction());
        if (ControlActivity.getAvrDevice().hasSourceMenu()) {
            ControlActivity.addAction(arrayList, activity.sourceMenuAction);
        }
        if (ControlActivity.getAvrDevice().hasSourceSwitch()) {
            ControlActivity.addAction(arrayList, activity.sourceSwitchAction);
        }
        if (ControlActivity.getAvrDevice().hasSourceSettings()) {
            ControlActivity.addAction(arrayList, activity.sourceSettingsAction);
        }
    }
}
