/*
 * In paging mode, while no selection is applied, this sends the current first line as both bounds
 * to setSelection. It then removes any queued copy and reposts itself after five seconds, so only
 * one copy stays queued. Outside paging mode it does nothing and stops repeating.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

final class PeriodicRefreshTask implements Runnable
{
    final InputControlListView owner;

    PeriodicRefreshTask(InputControlListView parent)
    {
        owner = parent;
    }

    @Override
    public final void run()
    {
        if (owner.getRegistry().isPagingMode()) {
            if (!owner.selectionApplied) {
                int inputTunerId = CommandManager.getInstance().getAvrState().status.inputControl.listInfo.getLineInfo().getFirst();
                owner.getRegistry().setSelection(inputTunerId, inputTunerId);
            }
            owner.handler.removeCallbacks(this);
            owner.handler.postDelayed(this, 5000L);
        }
    }
}
