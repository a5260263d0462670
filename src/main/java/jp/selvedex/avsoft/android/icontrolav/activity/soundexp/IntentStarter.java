/*
 * A click listener that starts the Intent fixed at construction from the owning activity; every
 * click starts it again.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.content.Intent;
import android.view.View;

final class IntentStarter implements View.OnClickListener {
  private final Intent intent;
  final SoundSettingBaseActivity activity;

  IntentStarter(SoundSettingBaseActivity activity, Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  @Override
  public final void onClick(View view) {
    this.activity.startActivity(this.intent);
  }
}
