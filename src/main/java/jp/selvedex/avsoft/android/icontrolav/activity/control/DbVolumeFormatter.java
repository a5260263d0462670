/*
 * Formats the volume in decibels and collects rotation steps for VolumeRepeater to send. The text
 * depends on device and model. On a DbVolumeDevice whose model type is "Sound System", it shows
 * MIN, MAX or the whole value. On other DbVolumeDevice models the minimum reads as minus infinity,
 * and on other devices it reads as "---". Values above the minimum print with one decimal and dB,
 * and positive values get a leading +.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.control;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.input.device.DbVolumeDevice;

//表示形式dB用の描画処理クラス
final class DbVolumeFormatter extends VolumeFormatter {
    final ControlActivity activity;

    DbVolumeFormatter(ControlActivity activity, ControlActivity activity2) {
        super(activity, (byte) 0);
        this.activity = activity2;
    }

    @Override //VolumeFormatter
    final String format(ControlItem item) {
        String dspVolume;
        if (CommandManager.getInstance().isCurrentCommand(DbVolumeDevice.class)) {
            if (CommandManager.getInstance().getAvrState().info.getNriInfo().getModelType().equals("Sound System")) {
                if (item.isMinimum()) {
                    dspVolume = "MIN";
                } else if (item.mode.getColor().isAtOrAboveMax(item.mode.getVolumeLevel())) {
                    dspVolume = "MAX";
                } else {
                    // The cast truncates toward zero, so 12.7 prints as "12".
                    dspVolume = String.format("%d", (int) item.getVolumeValue());
                }
            } else if (item.isMinimum()) {
                dspVolume = "-\u221e";
            } else if (item.getVolumeValue() <= 0.0f) {
                // Zero counts as non-positive, so 0.0 prints "0.0dB" without a plus; -20.5 prints
                // "-20.5dB". Formatting uses the default locale.
                dspVolume = String.format("%.1fdB", item.getVolumeValue());
            } else {
                dspVolume = String.format("+%.1fdB", item.getVolumeValue());
            }
        } else if (item.isMinimum()) {
            dspVolume = "---";
        } else if (item.getVolumeValue() <= 0.0f) {
            dspVolume = String.format("%.1fdB", item.getVolumeValue());
        } else {
            dspVolume = String.format("+%.1fdB", item.getVolumeValue());
        }
        return dspVolume;
    }

    @Override //VolumeFormatter
    final void applySteps(int deltaSteps) {
        // The product is negative only when the signs differ. With refreshCount 6 and deltaSteps
        // -2, the count becomes -2 and the steps queued in the old direction are dropped. With the
        // same sign, or a count of 0, the values add: 6 + 2 = 8.
        if (this.activity.refreshCount * deltaSteps < 0) {
            this.activity.refreshCount = deltaSteps;
        } else {
            ControlActivity controlActivity = this.activity;
            controlActivity.refreshCount = deltaSteps + controlActivity.refreshCount;
        }
    }

    @Override //VolumeFormatter
    final void onTouchStart() {
    }

    @Override //VolumeFormatter
    final void onTouchEnd() {
        this.activity.refreshCount = 0;
        // -1 means no last direction, so VolumeRepeater will not call stopImmediately on the next
        // step.
        this.activity.lastTouchValue = -1;
    }

    @Override //VolumeFormatter
    final void refresh() {
        updateDisplay();
    }
}
