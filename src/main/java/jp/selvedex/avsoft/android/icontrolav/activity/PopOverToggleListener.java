/*
 * Click handler that slides the bar back. It passes true when a bottom item exists, and false when
 * only a top item exists. When there is neither, it does nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.view.View;

final class PopOverToggleListener
 implements View.OnClickListener
{
 final TransitionBarActivity activity;

 PopOverToggleListener(TransitionBarActivity activity)
 {
  this.activity = activity;
 }

 @Override
 public final void onClick(View view)
 {
  if (TransitionBarActivity.findBottomItemOf(activity) != null)
  {
  	TransitionBarActivity.slideBarBack(activity, true);
  }
  else if (TransitionBarActivity.findTopItemOf(activity) != null)
  {
	TransitionBarActivity.slideBarBack(activity, false);
  }
 }
}
