/*
 * Runs a list of CommandTask objects in order for an AvrController, with one active at a time.
 * Calling onTaskFinished with null starts the head task. When a finished task is passed back, it
 * is removed and the next runnable task is started. Once the list is empty, the owner is marked
 * connected and completeCallback runs.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.LinkedList;

final class CommandQueue {
    final AvrController owner;
    private final LinkedList tasks;

    CommandQueue(AvrController controller, CommandTask[] tasks) {
        this.owner = controller;
        this.tasks = new LinkedList();
        for (CommandTask el : tasks) {
            this.tasks.add(el);
        }
    }

    final void onTaskFinished(CommandTask executedTask) {
        // A call for any task other than the head is ignored. On an empty list the method returns
        // at once, without marking the owner connected or calling back.
        if (this.tasks.isEmpty() || executedTask != null && !executedTask.equals(this.tasks.peek())) {
            return;
        }
        if (executedTask != null) {
            this.tasks.remove(executedTask);
        }
        CommandTask currentTask = null;
        // start the next task that can run, dropping the ones that cannot
        while (!this.tasks.isEmpty()) {
            currentTask = (CommandTask)this.tasks.peek();
            boolean started = false;
            currentTask.position = 0;
            if (currentTask.canRun()) {
                currentTask.active = currentTask.evaluate(currentTask.position);
                started = currentTask.active;
            }
            if (started) {
                return;
            }
            this.tasks.remove(currentTask);
        }
        this.owner.connected = true;
        this.owner.completeCallback();
    }
}
