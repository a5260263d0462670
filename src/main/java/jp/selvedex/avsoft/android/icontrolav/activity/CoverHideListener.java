/*
 * Click listener for the pop-over cover: any click on it closes the zone pop-over.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.view.View;

final class CoverHideListener
 implements View.OnClickListener
{
 final TransitionBarActivity activity;

 CoverHideListener(TransitionBarActivity activity)
 {
  this.activity = activity;
 }

 @Override
 public final void onClick(View view)
 {
  activity.hideZonePopOver();
 }
}
