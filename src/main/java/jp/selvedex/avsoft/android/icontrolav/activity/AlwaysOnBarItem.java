/*
 * Guide slot group that reports itself available in every state, with no device or source check.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

final class AlwaysOnBarItem
 extends GuideSlotGroup
{
 AlwaysOnBarItem(GuideSpec spec, ActivityLaunchSpec[] entries)
 {
  super(spec, entries);
 }

 @Override
 public final boolean isAvailable()
 {
  return true;
 }
}
