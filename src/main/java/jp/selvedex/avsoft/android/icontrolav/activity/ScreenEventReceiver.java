/*
 * Broadcast receiver that turns system events into BaseActivity hooks. Screen off calls onSleep
 * and shutdown calls onBackgroundEnter. Screen on and a Wi-Fi state change both pass the
 * activity's pendingRunnable to postOrRun.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenEventReceiver
 extends BroadcastReceiver
{
 final BaseActivity activity;

 ScreenEventReceiver(BaseActivity activity)
 {
  this.activity = activity;
 }

 // Runs the task at once while resumed, otherwise schedules it to run in five seconds
 private void postOrRun(Runnable task)
 {
  if (activity.isResumed())
  {
   task.run();
  }
  else
  {
   // Removing the task first means repeated events leave only one pending run, timed from the
   // latest event.
   activity.getHandler().removeCallbacks(task);
   activity.getHandler().postDelayed(task, 5000L);
  }
 }

 @Override
 public final void onReceive(Context context, Intent intent)
 {
  String action = intent == null ? null : intent.getAction();
  // A null intent or a null action is ignored.
  if (action == null)
  {
   return;
  }
  if (action.equals("android.intent.action.SCREEN_OFF"))
  {
   activity.onSleep();
  }
  else if (action.equals("android.intent.action.SCREEN_ON"))
  {
   postOrRun(activity.pendingRunnable);
  }
  else if (action.equals("android.intent.action.ACTION_SHUTDOWN"))
  {
   activity.onBackgroundEnter();
  }
  else if (action.equals("android.net.wifi.STATE_CHANGE"))
  {
   postOrRun(activity.pendingRunnable);
  }
 }
}
