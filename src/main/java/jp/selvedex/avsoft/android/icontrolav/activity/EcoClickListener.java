/*
 * Click handler that opens EcoManagerActivity: it first stores transition type 3 through the
 * static TransitionBarActivity setter, then calls goTo on the held activity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.activity.ecomode.EcoManagerActivity;

final class EcoClickListener
 implements View.OnClickListener
{
 final TransitionBarActivity activity;

 EcoClickListener(TransitionBarActivity activity)
 {
  this.activity = activity;
 }

 @Override
 public final void onClick(View view)
 {
  TransitionBarActivity.setTransitionType(3);
  activity.goTo(EcoManagerActivity.class);
 }
}
