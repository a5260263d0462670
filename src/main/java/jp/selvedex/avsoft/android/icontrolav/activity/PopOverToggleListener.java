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
  // The first non-null check wins; when both are null the click does nothing.
  if (TransitionBarActivity.access$1900(activity) != null)
  {
  	TransitionBarActivity.access$600(activity, true);
  }
  else if (TransitionBarActivity.access$2000(activity) != null)
  {
	TransitionBarActivity.access$600(activity, false);
  }
 }
}
