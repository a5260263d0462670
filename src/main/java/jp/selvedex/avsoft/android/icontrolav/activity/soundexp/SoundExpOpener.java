/*
 * Opens SoundExpActivity with FLAG_ACTIVITY_CLEAR_TOP, which closes activities above an existing
 * instance in the task. It passes EXTRA_DO_RESET_FIRST as false, finishes this activity, then
 * applies the transition.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.content.Intent;
import android.view.View;

final class SoundExpOpener implements View.OnClickListener {
  final SoundSettingBaseActivity activity;

  SoundExpOpener(SoundSettingBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The static preparation runs before the intent is built and started.
    SoundSettingBaseActivity.prepareSoundExp();
    Intent intent;
    (intent = new Intent(this.activity, SoundExpActivity.class)).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("EXTRA_DO_RESET_FIRST", false);
    this.activity.startActivity(intent);
    this.activity.finish();
    this.activity.applyTransition();
  }
}
