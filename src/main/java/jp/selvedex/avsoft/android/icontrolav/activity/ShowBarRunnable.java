/*
 * Runnable that makes the activity's bar container visible, so the reveal can be posted as a task.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.view.View;

final class ShowBarRunnable
 implements Runnable
{
 final TransitionBarActivity activity;

 ShowBarRunnable(TransitionBarActivity activity)
 {
  this.activity = activity;
 }

 @Override
 public final void run()
 {
  activity.getBarContainer().setVisibility(View.VISIBLE);
 }
}
