/*
 * Main-zone entry bound to the main zone button, cell and text ids. Enabled follows the power
 * state of its own source; visible follows the power state of the main source.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.input.controller.Sources;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class MainZoneItem
 extends ModeBase
{
 MainZoneItem(SourceState zoneSource)
 {
  super(zoneSource, R.id.ButtonMainZone, R.id.LayoutMainZoneCell, R.id.TextMainZone);
 }

 @Override
 final boolean isEnabled()
 {
  return mode.isPoweredOn();
 }

 @Override
 final boolean isVisible()
 {
  return Sources.MAIN_STATE.isPoweredOn();
 }
}
