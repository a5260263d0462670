/*
 * Click handler for one zone cell in the pop-over. It applies its stored zone through the parent
 * listener's activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.view.View;

final class ZoneItemClickListener
 implements View.OnClickListener
{
 final ZonePopOverListener parent;
 private final ModeBase zone;

 ZoneItemClickListener(ZonePopOverListener parent, ModeBase zone)
 {
  this.parent = parent;
  this.zone = zone;
 }

 @Override
 public final void onClick(View view)
 {
  parent.activity.applyZone(zone);
 }
}
