/*
 * Bar group that is available only when the active command profile is BasicAvrProfile and the zone
 * entry for the current source is enabled. Because of &&, the zone lookup runs only after the
 * profile matches.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.BasicAvrProfile;

final class InputTypeBarItem
 extends GuideSlotGroup
{
 InputTypeBarItem(GuideSpec spec, ActivityLaunchSpec[] entries)
 {
  super(spec, entries);
 }

 @Override
 public final boolean isAvailable()
 {
  return (CommandManager.getInstance().isCurrentCommand(BasicAvrProfile.class)) &&
   (((ModeBase) TransitionBarActivity.zoneDefinitions.selectByTarget(TransitionBarActivity.getCurrentSource()))
    .isEnabled());
 }
}
