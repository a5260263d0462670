package jp.selvedex.avsoft.android.icontrolav.activity;

import android.view.animation.Animation;

final class BarButtonHideAnimListener
 implements Animation.AnimationListener
{
 final TransitionBarActivity activity;

 BarButtonHideAnimListener(TransitionBarActivity activity)
 {
  this.activity = activity;
 }

 @Override
 public final void onAnimationEnd(Animation animation)
 {
  // 4 is View.INVISIBLE: the mask keeps its layout space but is not drawn once the animation ends.
  activity.getBarMask().setVisibility(4);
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
