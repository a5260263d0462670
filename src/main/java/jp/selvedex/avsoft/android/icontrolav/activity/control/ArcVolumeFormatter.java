/*
 * Formats and drives the volume display in arc mode. formatLevel shows MIN or MAX at the color
 * scale's bounds and otherwise (level - 1) / 2. onTouchStart copies the item's current volume
 * level into savedLevel. Each applySteps call then moves savedLevel and redraws the arc and text
 * from it, so the drag preview runs ahead of the device. refresh skips updateDisplay while
 * dragging, so a device-reported level cannot overwrite that preview.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.control;

//アークモードの音量調整処理
final class ArcVolumeFormatter extends VolumeFormatter {
    final ControlActivity activity;
    boolean dragging = false;
    int savedLevel;

    ArcVolumeFormatter(ControlActivity activity, ControlActivity activity2) {
        super(activity, (byte) 0);
        this.activity = activity2;
    }

    /**
     * Integer division drops the remainder: level 7 gives "3", and level 2 gives "0".
     */
    private static String formatLevel(ControlItem item, int i) {
        if (item.mode.getColor().isAtOrBelowMin(i)) {
            return "MIN";
        }
        return item.mode.getColor().isAtOrAboveMax(i) ? "MAX" : (i - 1) / 2 + "";
    }

    @Override //VolumeFormatter
    final String format(ControlItem item) {
        return formatLevel(item, item.mode.getVolumeLevel());
    }

    @Override //VolumeFormatter
    final void applySteps(int i) {
        // Truncates toward zero: i = 3 gives 1 and i = -3 gives -1, while i = ±1 gives 0, so the
        // call does nothing. With i = 4, refreshCount rises by 2 for VolumeRepeater and savedLevel
        // rises by 4.
        int i2 = i / 2;
        if (i2 != 0) {
            this.activity.refreshCount += i2;
            this.savedLevel += i2 * 2;
            int i3 = this.savedLevel;
            ControlItem cItem = this.activity.getCurrentItem();
            // Draws only while views are bound and the item is powered and available; otherwise
            // only the counters move.
            if (this.activity.viewsBound) {
                if (cItem.isPowerOn() && cItem.isAvailable()) {
                    float e = cItem.mode.getColor().toValue(i3);
                    this.activity.getVolumeArcView().setProgress(cItem.mode.getColor().normalize(e));
                    this.activity.getVolumeTextView().setText(formatLevel(cItem, i3));
                }
            }
        }
    }

    @Override //VolumeFormatter
    final void onTouchStart() {
        this.dragging = true;
        this.savedLevel = this.activity.getCurrentItem().mode.getVolumeLevel();
    }

    @Override //VolumeFormatter
    final void onTouchEnd() {
        this.dragging = false;
    }

    @Override //VolumeFormatter
    final void refresh() {
        if (!this.dragging) {
            updateDisplay();
        }
    }
}
