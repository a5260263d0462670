/*
 * Turns device events into tasks for the owning ConnectSequence, handed to CategoryManager.post
 * instead of being handled inline: a connection runs onDeviceConnected, a state change carries its
 * result code to processResult, and an error code goes to DispatchTask.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class SequenceCallback
        implements SequenceListener {

    /**
     * The posted tasks read this field to reach the sequence and its manager.
     */
    final ConnectSequence sequence;

    SequenceCallback(ConnectSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final void onConnected(final CommandSequence device) {
        CategoryManager.post(this.sequence.manager, new DeviceFoundRunnable(this, device));
    }

    @Override
    public final void onStateChanged(final CommandSequence device,
                                     final int category) {
        CategoryManager.post(this.sequence.manager, new CategoryRunnable(this, device, category));
    }

    @Override
    public final void onErrorCode(final CommandSequence device,
                                  final int code) {
        CategoryManager.post(this.sequence.manager, new DispatchTask(this, device, code));
    }
}
