package jp.selvedex.avsoft.android.icontrolav.activity;

final class DelayedHideRunnable
 implements Runnable
{
 final TransitionBarActivity activity;

 DelayedHideRunnable(TransitionBarActivity activity)
 {
  this.activity = activity;
 }

 @Override
 public final void run()
 {
  // markBarInitialized and onBarCreated run only until barInitialized is set; onBarResumed runs every
  // time.
  if (!(activity.barInitialized))
  {
   TransitionBarActivity.markBarInitialized(activity);
   activity.onBarCreated();
  }
  activity.onBarResumed();
  TransitionBarActivity.markBarResumed(activity);
 }
}
