/*
 * Bar group that is available when the active command profile is AvScalerDevice or AvrController2
 * and the current source equals the main source state. The source comparison runs only after one
 * of the two profiles matches.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvScalerDevice;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;

final class RemoteModeBarItem
 extends GuideSlotGroup
{
 RemoteModeBarItem(GuideSpec spec, ActivityLaunchSpec[] entries)
 {
  super(spec, entries);
 }

 @Override
 public final boolean isAvailable()
 {
  return ((CommandManager.getInstance().isCurrentCommand(AvScalerDevice.class)) ||
   (CommandManager.getInstance().isCurrentCommand(AvrController2.class)))
   &&
   (Sources.MAIN_STATE.equals(TransitionBarActivity.getCurrentSource()));
 }
}
