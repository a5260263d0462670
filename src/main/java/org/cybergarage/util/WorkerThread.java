/*
 * Runs this Runnable on one named thread, and start creates that thread only if none is held. stop
 * interrupts the thread and forgets it, so a later start makes a new one. run does nothing here.
 */
package org.cybergarage.util;

public class WorkerThread implements Runnable {
    private Thread thread = null;

    public final void start() {
        if (thread == null) {
            thread = new Thread(this, "Cyber.ThreadCore");
            thread.start();
        }
    }

    public final boolean isCurrentThread() {
        if (Thread.currentThread() == thread) {
            return true;
        }
        return false;
    }

    public final void stop() {
        Thread current = thread;
        if (current != null) {
            current.interrupt();
            thread = null;
        }
    }

    @Override
    public void run() {
    }
}
