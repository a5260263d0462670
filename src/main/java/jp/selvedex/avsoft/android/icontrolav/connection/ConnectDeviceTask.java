/*
 * When run, asks the record's sequence to connect to the given device with the given listener, and
 * does nothing if the record has no sequence.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class ConnectDeviceTask implements Runnable {
    final CategoryManager owner;
    private final DeviceRecord category;
    private final boolean flag;
    private final SequenceListener callback;
    private final DeviceInfo info;

    ConnectDeviceTask(CategoryManager manager, DeviceRecord category2, boolean reliable, DeviceInfo deviceInfo, SequenceListener sequenceListener) {
        this.owner = manager;
        this.category = category2;
        this.flag = reliable;
        this.info = deviceInfo;
        this.callback = sequenceListener;
    }

    @Override
    public final void run() {
        CommandSequence sequence = this.category.listener;
        if (sequence != null) {
            // Set before connect so the call sees the caller's reliable choice; the value stays on
            // the sequence afterwards.
            sequence.reliable = this.flag;
            sequence.connect(this.info, this.callback);
        }
    }
}
