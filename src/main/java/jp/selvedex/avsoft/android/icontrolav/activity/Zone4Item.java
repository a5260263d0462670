/*
 * Zone 4 entry bound to the zone 4 button, cell and text ids. With no overrides, its enabled and
 * visible results come from ModeBase.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class Zone4Item
 extends ModeBase
{
 Zone4Item(SourceState zoneSource)
 {
  super(zoneSource, R.id.ButtonZone4, R.id.LayoutZone4Cell, R.id.TextZone4);
 }
}
