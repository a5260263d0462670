/*
 * Bar group that is available only while the current source equals the main source state, whatever
 * its power state.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;

final class SourceBarItem
 extends GuideSlotGroup
{
 SourceBarItem(GuideSpec spec, ActivityLaunchSpec[] entries)
 {
  super(spec, entries);
 }

 @Override
 public final boolean isAvailable()
 {
  return Sources.MAIN_STATE.equals(TransitionBarActivity.getCurrentSource());
 }
}
