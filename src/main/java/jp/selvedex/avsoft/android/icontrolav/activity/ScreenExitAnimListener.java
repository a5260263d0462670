/*
 * Animation listener that, when its exit animation ends, starts the current entry of the stored
 * guide slot group, finishes this activity and applies the portal-to-top enter and exit
 * animations. ItemAnimEndListener does the same for a single launch spec instead of a group.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.view.animation.Animation;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class ScreenExitAnimListener
 implements Animation.AnimationListener
{
 final TransitionBarActivity activity;
 private final GuideSlotGroup state;

 ScreenExitAnimListener(TransitionBarActivity activity, GuideSlotGroup state)
 {
  this.activity = activity;
  this.state = state;
 }

 @Override
 public final void onAnimationEnd(Animation animation)
 {
  // startCurrentEntry gets the group before finish; overridePendingTransition after finish sets the exit
  // animation.
  TransitionBarActivity.startCurrentEntry(activity, state);
  activity.finish();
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
