/*
 * When run, closes the sender of the record's sequence and skips records without a sequence;
 * remoteStatus is set by CategoryManager.disconnect, not here.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class DisconnectTask implements Runnable {
    final CategoryManager owner;
    private final DeviceRecord category;

    DisconnectTask(CategoryManager manager, DeviceRecord category2) {
        this.owner = manager;
        this.category = category2;
    }

    @Override
    public final void run() {
        CommandSequence sequence = this.category.listener;
        if (sequence != null) {
            sequence.sender.disconnect();
        }
    }
}
