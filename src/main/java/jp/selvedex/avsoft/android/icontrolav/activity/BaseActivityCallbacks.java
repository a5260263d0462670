/*
 * Connection status listener that forwards each start and stop notification to the matching
 * onStatusStart and onStatusStop hook of its BaseActivity.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import jp.selvedex.avsoft.android.icontrolav.connection.StatusListener;

final class BaseActivityCallbacks
 implements StatusListener
{
 final BaseActivity activity;

 BaseActivityCallbacks(BaseActivity activity)
 {
  this.activity = activity;
 }

 @Override
 public final void onStart()
 {
  activity.onStatusStart();
 }

 @Override
 public final void onStop()
 {
  activity.onStatusStop();
 }
}
