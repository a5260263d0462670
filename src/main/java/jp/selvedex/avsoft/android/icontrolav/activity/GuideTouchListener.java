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
  // Actions 0, 1 and 2 are MotionEvent down, up and move; any other action is ignored but still
  // consumed.
  switch (event.getAction())
  {
   // Only the down event records whether the touch started on the guide area.
   case 0:
    activity.barRefresher.onDown(
      event.getX(), event.getY(),
      view.getId() == R.id.guide_area);
    break;
   case 1:
    activity.barRefresher.onUp(
      event.getX(), event.getY());
    break;
   case 2:
    activity.barRefresher.onMove(
      event.getX(), event.getY());
  }
  // Returning true keeps the rest of the gesture coming to this listener.
  return true;
 }
}
