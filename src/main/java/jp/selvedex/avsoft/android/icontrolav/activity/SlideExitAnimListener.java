/*
 * Waits for a slide-out animation to end, then opens the current entry of the given slot group and
 * closes the activity. The start and repeat callbacks do nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.view.animation.Animation;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class SlideExitAnimListener
 implements Animation.AnimationListener
{
 final TransitionBarActivity activity;
 /**
  * The slot group handed to startCurrentEntry when the animation ends.
  */
 private final GuideSlotGroup state;

 SlideExitAnimListener(TransitionBarActivity activity, GuideSlotGroup state)
 {
  this.activity = activity;
  this.state = state;
 }

 @Override
 public final void onAnimationEnd(Animation animation)
 {
  // Runs startCurrentEntry with the group while the activity is still alive, then finishes with the
  // portal-to-top animations.
  TransitionBarActivity.startCurrentEntry(activity, state);
  activity.finish();
  activity.overridePendingTransition(R.anim.screenbar_portal_to_top_enter, R.anim.screenbar_portal_to_top_exit);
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
