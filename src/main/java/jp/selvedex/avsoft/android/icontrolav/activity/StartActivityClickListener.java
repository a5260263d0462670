/*
 * Click handler that starts the Intent given at construction from the held activity. The same
 * Intent object is reused on every click.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.content.Intent;
import android.view.View;

final class StartActivityClickListener
 implements View.OnClickListener
{
 final TransitionBarActivity activity;
 private final Intent intent;

 StartActivityClickListener(TransitionBarActivity activity, Intent intent)
 {
  this.activity = activity;
  this.intent = intent;
 }

 @Override
 public final void onClick(View view)
 {
  this.activity.startActivity(this.intent);
 }
}
