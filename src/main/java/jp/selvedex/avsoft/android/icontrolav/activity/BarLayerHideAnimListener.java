/*
 * Animation listener that hides the bar mask of the given TransitionBarActivity once its animation
 * ends. The start and repeat callbacks do nothing. The activity is held only for that one call.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.view.View;
import android.view.animation.Animation;

final class BarLayerHideAnimListener
 implements Animation.AnimationListener
{
 final TransitionBarActivity activity;

 BarLayerHideAnimListener(TransitionBarActivity activity)
 {
  this.activity = activity;
 }

 @Override
 public final void onAnimationEnd(Animation animation)
 {
  // The mask hides at animation end but keeps its layout space.
  activity.getBarMask().setVisibility(View.INVISIBLE);
 }

 @Override
 public final void onAnimationRepeat(Animation animation)
 {
 }

 @Override
 public final void onAnimationStart(Animation animation)
 {
 }
}
