/*
 * Touch listener that passes the coordinates of down, up and move events to the activity's
 * barRefresher. On down it also passes whether the touched view is the guide area, so one listener
 * can serve several views.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.view.MotionEvent;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class GuideTouchListener
 implements View.OnTouchListener
{
 final TransitionBarActivity activity;

 GuideTouchListener(TransitionBarActivity activity)
 {
  this.activity = activity;
 }

 @Override
 public final boolean onTouch(View view, MotionEvent event)
 {
  // Actions other than down, up and move are ignored but still consumed.
  switch (event.getAction())
  {
   case MotionEvent.ACTION_DOWN:
    activity.barRefresher.onDown(
      event.getX(), event.getY(),
      view.getId() == R.id.guide_area);
    break;
   case MotionEvent.ACTION_UP:
    activity.barRefresher.onUp(
      event.getX(), event.getY());
    break;
   case MotionEvent.ACTION_MOVE:
    activity.barRefresher.onMove(
      event.getX(), event.getY());
  }
  // Returning true consumes every event, so the rest of the gesture keeps arriving here.
  return true;
 }
}
