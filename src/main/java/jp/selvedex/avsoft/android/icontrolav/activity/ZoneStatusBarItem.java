package jp.selvedex.avsoft.android.icontrolav.activity;

final class ZoneStatusBarItem
 extends GuideSlotGroup
{
 ZoneStatusBarItem(GuideSpec spec, ActivityLaunchSpec[] entries)
 {
  super(spec, entries);
 }

 @Override
 public final boolean isAvailable()
 {
  // Available when the current source's zone definition is ready; that source needs a definition
  // or this dereference fails.
  return ((ModeBase) TransitionBarActivity.zoneDefinitions.selectByTarget(TransitionBarActivity.getCurrentSource()))
    .isReady();
 }

 @Override
 protected final ActivityLaunchSpec currentEntry()
 {
  ActivityLaunchSpec target = super.currentEntry();
  // This entry does not apply while the current source has index 0, so move past it
  if ((target == TransitionBarActivity.inputControlSpec) &&
   (TransitionBarActivity.getCurrentSource().code == 0))
  {
   super.reset();
   target = super.currentEntry();
  }
  return target;
 }
}
