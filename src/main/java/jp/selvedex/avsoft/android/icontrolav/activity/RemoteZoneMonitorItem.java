/*
 * Bar group that is available when the active profile is AvScalerDevice or AvrController2 and the
 * zone entry for the current source reports itself enabled.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvScalerDevice;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;

final class RemoteZoneMonitorItem
 extends GuideSlotGroup
{
 RemoteZoneMonitorItem(GuideSpec spec, ActivityLaunchSpec[] entries)
 {
  super(spec, entries);
 }

 @Override
 public final boolean isAvailable()
 {
  // The early false skips the zone lookup when neither profile is active.
  if ((!(CommandManager.getInstance().isCurrentCommand(AvScalerDevice.class))) &&
   (!(CommandManager.getInstance().isCurrentCommand(AvrController2.class))))
  {
   return false;
  }
  return ((ModeBase) TransitionBarActivity.zoneDefinitions.selectByTarget(TransitionBarActivity.getCurrentSource()))
    .isEnabled();
 }
}
