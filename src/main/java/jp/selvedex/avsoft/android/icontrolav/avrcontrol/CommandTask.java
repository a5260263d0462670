/*
 * Base for a queued task: evaluate(position) runs one step and returns whether the task goes on.
 * advance acts only while the task is active and the owner has a pendingHandler, and it bumps
 * position. Under the default isPositive any position above 0 stops the task, so the first advance
 * after step 0 runs onFinish and reports the task to pendingHandler.onTaskFinished.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

abstract class CommandTask {
    final AvrController owner;
    boolean active;
    int position;

    CommandTask(AvrController controller) {
        this.owner = controller;
        this.active = false;
        this.position = 0;
    }

    boolean canRun() {
        return true;
    }

    abstract boolean evaluate(int position);

    void onFinish() {
    }

    boolean isPositive(int position) {
        return position > 0;
    }

    final int getPosition() {
        return this.position;
    }

    final void advance() {
        if (this.owner.pendingHandler == null || !this.active) {
            return;
        }
        ++this.position;
        boolean continue_ = !this.isPositive(this.position) && this.evaluate(this.position);
        if (!continue_) {
            this.onFinish();
            this.owner.pendingHandler.onTaskFinished(this);
        }
    }
}
