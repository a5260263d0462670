/*
 * Runnable wrapper that lets the item-name fade-out of a TransitionBarActivity be scheduled as a
 * task.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

final class HideBarRunnable
 implements Runnable
{
 final TransitionBarActivity activity;

 HideBarRunnable(TransitionBarActivity activity)
 {
  this.activity = activity;
 }

 @Override
 public final void run()
 {
  // Delegates to TransitionBarActivity.fadeOutItemName with the stored activity.
  TransitionBarActivity.fadeOutItemName(activity);
 }
}
