/*
 * Animation listener that returns to PortalActivity when its animation ends. It starts the portal,
 * finishes the current activity, and then applies the portal-to-top enter and exit animations.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.Intent;
import android.view.animation.Animation;

import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav2014.R;

final class PortalTransitionListener
 implements Animation.AnimationListener
{
 final TransitionBarActivity activity;

 PortalTransitionListener(TransitionBarActivity activity)
 {
  this.activity = activity;
 }

 @Override
 public final void onAnimationEnd(Animation animation)
 {
  Intent intent = new Intent(activity, PortalActivity.class);
  // Activities above an existing PortalActivity are cleared.
  intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  activity.startActivity(intent);
  // finish runs right after startActivity so this screen leaves the back stack.
  // overridePendingTransition comes after both, so it applies to this change.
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
