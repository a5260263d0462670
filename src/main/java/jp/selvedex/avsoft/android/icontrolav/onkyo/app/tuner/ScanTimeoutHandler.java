/*
 * Timer callback that, when a preset scan request times out, calls continueScan to request the
 * missing preset again.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.tuner;

import jp.selvedex.avsoft.android.icontrolav.onkyo.util.TickCallback;

final class ScanTimeoutHandler implements TickCallback {
    final PresetManager manager;

    ScanTimeoutHandler(PresetManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onTick() {
        manager.continueScan();
    }
}
