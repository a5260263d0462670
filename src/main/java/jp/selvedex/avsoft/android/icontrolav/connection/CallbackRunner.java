/*
 * Adapts an Action to Runnable for a DeviceListUpdater: run reads the updater owner's position
 * field, then calls the action's execute.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

final class CallbackRunner
  implements Runnable
{
  private final Action action;
  final DeviceListUpdater outer;

  CallbackRunner(DeviceListUpdater updater, Action action)
  {
    this.outer = updater;
    this.action = action;
  }

  @Override
  public final void run() {
    int type = this.outer.owner.position;
    this.action.execute();
  }
}
