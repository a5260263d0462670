/*
 * Adapts a CommandManager to the DeviceConnection interface, so callers reach its remote state,
 * listener list and device categories through one object. Each method reads the owner's fields
 * when it is called and keeps no state of its own, so a remoteState that appears or goes away
 * later is seen by the next call. Task posting takes two routes: post and postDelayed go straight
 * to remoteState, while postFront is handed to the static CommandManager.post.
 */
package jp.selvedex.avsoft.android.icontrolav.connection;

import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.common.Common;
import jp.selvedex.avsoft.android.icontrolav.common.ListeningModeTable;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.AvrInfo;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.InputFunctionList;

/**
 * Exposes an CommandManager through DeviceConnection. Calls that need remoteState return a fixed
 * fallback value, or false, when it is null.
 */
final class ControlPointAdapter implements DeviceConnection
{
  /**
   * The manager that every method reads; nothing is cached here.
   */
  final CommandManager owner;

  ControlPointAdapter(CommandManager session)
  {
    this.owner = session;
  }

  @Override
  public final AvrInfo lookupInfo(String subDeviceId)
  {
    return this.owner.remoteState != null ? this.owner.remoteState.getAvrInfo(subDeviceId) : null;
  }

  @Override
  public final ListeningModeTable lookupMode(String subDeviceId)
  {
    return this.owner.remoteState != null ? this.owner.remoteState.getListeningModeTable(subDeviceId) : ListeningModeTable.DEFAULT;
  }

  @Override
  public final List listCommands()
  {
    // Returns the manager's own listeners list, not a copy, so changes made through it reach the
    // manager.
    return this.owner.listeners;
  }

  @Override
  public final boolean post(Runnable task)
  {
    if (this.owner.remoteState != null) {
      this.owner.remoteState.postTask(task);

      return true;
    }

    return false;
  }

  @Override
  public final boolean postFront(Runnable task)
  {
    // Unlike post and postDelayed, the remoteState check and the result are left to
    // CommandManager.post.
    return CommandManager.post(this.owner, task);
  }

  @Override
  public final boolean postDelayed(Runnable task, long delayMillis)
  {
    if (this.owner.remoteState != null) {
      this.owner.remoteState.postDelayedTask(task, delayMillis);

      return true;
    }

    return false;
  }

  @Override
  public final boolean isActive()
  {
    // Depends only on the global app status from BaseActivity, not on the owner or its connection.
    return BaseActivity.getAppStatus() == Common.eAppStatus.APL_STATUS_ACTIVE;
  }

  @Override
  public final boolean isAvailable()
  {
    return CommandManager.isRemoteConnected(this.owner);
  }

  @Override
  public final boolean isConnected()
  {
    return this.owner.categories.isOffline();
  }

  @Override
  public final String getModelName()
  {
    return this.owner.categories.getModelName();
  }

  @Override
  public final String getClientId() {
    return this.owner.remoteState != null ? this.owner.remoteState.getSessionId() : "";
  }

  @Override
  public final InputFunctionList findInput(String subDeviceId) {
    // Category 0's selected device is read before the remoteState check, so that category needs a
    // selection even when the default list is returned.
    DeviceInfo selected = this.owner.categories.getCategory(0).getSelected();
    String macAddress = selected.getMacAddress();
    return this.owner.remoteState != null ? this.owner.remoteState.getInputInfo(macAddress, subDeviceId) : InputFunctionList.defaultList;
  }

  @Override
  public final void disconnect()
  {
    if (this.owner.remoteState != null)
      this.owner.remoteState.disconnect();
  }
}
