/*
 * Zone 2 entry bound to the zone 2 button, cell and text ids. It adds no overrides, so its enabled
 * and visible behavior is ModeBase's.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class Zone2Item
 extends ModeBase
{
 Zone2Item(SourceState zoneSource)
 {
  super(zoneSource, R.id.ButtonZone2, R.id.LayoutZone2Cell, R.id.TextZone2);
 }
}
