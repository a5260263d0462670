/*
 * Zone 3 entry bound to the zone 3 button, cell and text ids. It has no overrides, so ModeBase
 * decides enabled and visible.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class Zone3Item
 extends ModeBase
{
 Zone3Item(SourceState zoneSource)
 {
  super(zoneSource, R.id.ButtonZone3, R.id.LayoutZone3Cell, R.id.TextZone3);
 }
}
