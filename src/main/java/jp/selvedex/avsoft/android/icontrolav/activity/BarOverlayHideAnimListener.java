/*
 * Animation listener whose only effect is at animation end, where it hides the bar mask of the
 * held TransitionBarActivity. Start and repeat events are ignored, so the listener can be reused
 * for repeats.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.view.View;
import android.view.animation.Animation;

final class BarOverlayHideAnimListener
 implements Animation.AnimationListener
{
 final TransitionBarActivity activity;

 BarOverlayHideAnimListener(TransitionBarActivity activity)
 {
  this.activity = activity;
 }

 @Override
 public final void onAnimationEnd(Animation animation)
 {
  // The mask is hidden yet still takes layout space after the animation.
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
