/*
 * Starts the staggered reveal of the play keys: each group in timedKeyGroups gets a
 * ControlGroupRunnable posted on the play handler after that group's own delay, and the last group
 * is marked as the final step.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.content.Context;

final class ViewAnimRunnable implements Runnable {
    final InputControlPlayView playView;

    ViewAnimRunnable(InputControlPlayView playView) {
        this.playView = playView;
    }

    @Override
    public final void run() {
        // Does nothing once onEnter has cleared playBasePanel, so a late run cannot animate
        // released views.
        if (null != this.playView.context && null != this.playView.playBasePanel) {
            ControlGroupRunnable runner;
            InputControlPlayView view = this.playView;
            Context context2 = this.playView.context;
            int count = view.timedKeyGroups.count();

            for (int index = 0; index < count; index += 1) {
                ControlGroupHolder holder =
                        (ControlGroupHolder) view.timedKeyGroups.get(index);
                boolean finallyStep = index == (count - 1);

                runner = new ControlGroupRunnable(holder, view.playBasePanel, finallyStep);
                holder.playView.playHandler.postDelayed(runner, holder.delay);
            }
        }
    }
}
