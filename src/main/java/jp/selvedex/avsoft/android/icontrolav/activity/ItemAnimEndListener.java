/*
 * Animation listener that, when its animation ends, launches the stored ActivityLaunchSpec through
 * TransitionBarActivity.launchEntry. It then sets the portal-to-top enter and exit animations.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.view.animation.Animation;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ItemAnimEndListener
 implements Animation.AnimationListener
{
 final TransitionBarActivity activity;
 private final ActivityLaunchSpec item;

 ItemAnimEndListener(TransitionBarActivity activity, ActivityLaunchSpec item)
 {
  this.activity = activity;
  this.item = item;
 }

 @Override
 public final void onAnimationEnd(Animation animation)
 {
  TransitionBarActivity.launchEntry(activity, item);
  // This is called right after the launch, so it applies to the activity change that was just
  // started.
  activity.overridePendingTransition(
    R.anim.screenbar_portal_to_top_enter,
    R.anim.screenbar_portal_to_top_exit);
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
