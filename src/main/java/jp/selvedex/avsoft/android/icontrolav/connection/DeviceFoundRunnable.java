/*
 * Posted by SequenceCallback when a device connects; it maps the device back to its category so
 * the sequence can start that category's loader.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class DeviceFoundRunnable
        implements Runnable {

    final SequenceCallback listener;
    private final CommandSequence device;

    DeviceFoundRunnable(final SequenceCallback listener,
                        final CommandSequence device) {
        this.listener = listener;
        this.device = device;
    }

    @Override
    public final void run() {
        // An unmatched device yields null, which onDeviceConnected ignores.
        ConnectSequence.onDeviceConnected(this.listener.sequence, CategoryManager.findBySequence(this.listener.sequence.manager, this.device));
    }
}
