/*
 * Bar group that is available only when the current source is the main source state and that
 * source is powered on.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;

final class ZonePowerBarItem
 extends GuideSlotGroup
{
 ZonePowerBarItem(GuideSpec spec, ActivityLaunchSpec[] entries)
 {
  super(spec, entries);
 }

 @Override
 public final boolean isAvailable()
 {
  return
  (
  (
  ((Sources.MAIN_STATE.equals(TransitionBarActivity.getCurrentSource())) &&
   (TransitionBarActivity.getCurrentSource().isPoweredOn()))));
 }
}
