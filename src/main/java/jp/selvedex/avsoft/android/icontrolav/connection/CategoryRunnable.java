/*
 * Carries a state-change result from a sequence device into the owning ConnectSequence's result
 * handling, as a task posted by SequenceCallback.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class CategoryRunnable
        implements Runnable {

    final SequenceCallback listener;
    private final CommandSequence device;
    private final int category;

    CategoryRunnable(final SequenceCallback listener,
                     final CommandSequence device,
                     final int category) {
        this.listener = listener;
        this.device = device;
        this.category = category;
    }

    @Override
    public final void run() {
        // The device is mapped back to its category; if none matches, processResult receives null
        // and ends the whole sequence.
        ConnectSequence.onConnectResult(this.listener.sequence, CategoryManager.findBySequence(this.listener.sequence.manager, this.device), this.category);
    }
}
