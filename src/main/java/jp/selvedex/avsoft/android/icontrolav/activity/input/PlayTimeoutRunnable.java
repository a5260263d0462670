/*
 * Repeatedly asks the play view's input control to register its handlers for the currently
 * reported input source, repeating every timeoutMillis until getInputControl returns null.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.ItemSelector2;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.inputcontrol.InputControlStatus;

final class PlayTimeoutRunnable implements Runnable {
    final InputControlPlayView playView;

    PlayTimeoutRunnable(InputControlPlayView playView) {
        this.playView = playView;
    }

    @Override
    public final void run() {
        InputControlStatus status = CommandManager.getInstance().getAvrState().status.inputControl.listInfo;
        ItemSelector2 violator = this.playView.getInputControl();

        // Removing any queued copy first means a run that was triggered early, such as after prev
        // or next, does not leave a second copy pending.
        this.playView.playHandler.removeCallbacks(this.playView.timeoutRunnable);

        if (null != violator) {
            violator.registerHandlers(status.getInputSource());
            this.playView.playHandler.postDelayed(this.playView.timeoutRunnable, (long) this.playView.timeoutMillis);
        }
    }
}
