/*
 * Carries a runnable onto the GL event queue, keeping the loader that queued it alongside.
 */
package org.calmelin.android.render;

final class QueuedRunnable implements Runnable {
    final ModelLoader loader;
    private final Runnable task;
    QueuedRunnable(ModelLoader l, Runnable t) {
        loader = l;
        task = t;
    }
    @Override
    public final void run() {
        task.run();
    }
}
