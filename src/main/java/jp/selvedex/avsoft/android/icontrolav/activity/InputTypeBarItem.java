package jp.selvedex.avsoft.android.icontrolav.activity;

import jp.selvedex.avsoft.android.icontrolav.model.AppState;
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
  // Short-circuits: the zone lookup runs only when a BasicAvrProfile device is present.
  return (AppState.getInstance().hasDevice(BasicAvrProfile.class)) &&
   (TransitionBarActivity.zoneDefinitions.get(TransitionBarActivity.getCurrentSource())
    .isEnabled());
 }
}
