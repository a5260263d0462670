/*
 * Base for the volume display strategies, holding the rotation throttle and the shared redraw.
 * onRotate passes only some calls to the subclass's applySteps. It then queues the activity's
 * volumeRepeater on the handler. updateDisplay redraws the arc and text from the current item's
 * real volume.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.control;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.input.device.DbVolumeDevice;

//音量表示部の描画処理
abstract class VolumeFormatter {
    final ControlActivity activity;
    private int callCount;

    abstract void onTouchStart();

    abstract void applySteps(int i);

    abstract String format(ControlItem item);

    abstract void onTouchEnd();

    abstract void refresh();

    private VolumeFormatter(ControlActivity activity) {
        this.activity = activity;
        this.callCount = 0;
    }

    VolumeFormatter(ControlActivity activity, byte b) {
        this(activity);
    }

    final void onRotate(int i) {
        ControlItem item = this.activity.getCurrentItem();
        // Example on a DbVolumeDevice: with a maximum of 12.0 and a value of 10.5, 10.5 ≥ 10.0, so
        // the divisor is 4; at 9.5 it is 3.
        int e = (CommandManager.getInstance().isCurrentCommand(DbVolumeDevice.class) && ((double) item.getVolumeValue()) >= ((double) item.getMaxValue()) - 2.0d) ? 4 : 3;
        int i2 = this.callCount;
        this.callCount = i2 + 1;
        // callCount starts at 0, so the first call passes. It is only ever incremented, so the
        // count carries over between touches.
        if (i2 % e == 0) { //3回(最大値付近では4回)に1回反映させる
            applySteps(i);
            // Removing before posting keeps a single repeater queued to drain refreshCount.
            this.activity.getHandler().removeCallbacks(this.activity.volumeRepeater);
            this.activity.getHandler().post(this.activity.volumeRepeater);
        }
    }

    final void updateDisplay() {
        ControlItem item = this.activity.getCurrentItem();
        if (this.activity.viewsBound) {
            // The arc and text are left as they are while the item is off or unavailable.
            if (item.isPowerOn() && item.isAvailable()) {
                this.activity.getVolumeArcView().setProgress(item.getArcLevel());
                this.activity.getVolumeTextView().setText(format(item));
            }
            // Runs whenever views are bound, even when the arc and text were not updated.
            this.activity.updateVolumeView();
        }
    }
}
