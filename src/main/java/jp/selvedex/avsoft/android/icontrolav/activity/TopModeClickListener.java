/*
 * Click handler that sets transition type 3 and goes back to a BDP entry. It uses the cursor spec
 * when getBdpKeyMode returns 1; any other mode value picks the play spec.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.view.View;

final class TopModeClickListener
 implements View.OnClickListener
{
 final TransitionBarActivity activity;

 TopModeClickListener(TransitionBarActivity activity)
 {
  this.activity = activity;
 }

 @Override
 public final void onClick(View view)
 {
  TransitionBarActivity.setTransitionType(3);
  if (1 == TransitionBarActivity.getBdpKeyMode())
  {
   TransitionBarActivity.transitionBackToEntry(activity, TransitionBarActivity.bdpCursorSpec);
  }
  else
  {
   TransitionBarActivity.transitionBackToEntry(activity, TransitionBarActivity.bdpPlaySpec);
  }
 }
}
