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
  // access$1700 and onBarCreated run only until barInitialized is set; onBarResumed runs every
  // time.
  if (!(activity.barInitialized))
  {
   TransitionBarActivity.access$1700(activity);
   activity.onBarCreated();
  }
  activity.onBarResumed();
  TransitionBarActivity.access$1800(activity);
 }
}
