package jp.selvedex.avsoft.android.icontrolav.activity;

import android.view.View;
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
  // The mask keeps its layout space but is not drawn once the animation ends.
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
