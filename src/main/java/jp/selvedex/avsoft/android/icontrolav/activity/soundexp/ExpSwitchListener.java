/*
 * Handles the OFF/ON switch: turning it on hides the mask view and then enters list mode on the
 * activity, while turning it off only exits list mode and does not show the mask again.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.view.View;
import android.widget.CompoundButton;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/** OFF⇔ONトグルスイッチ操作ハンドラ. */
final class ExpSwitchListener implements CompoundButton.OnCheckedChangeListener {
  /** 当アクティビティ. */
  final SoundExpActivity activity;

  /**
   * コンストラクタ.
   * @param a 当アクティビティ
   */
  ExpSwitchListener(SoundExpActivity a) {
    activity = a;
  }

  /** {@inheritDoc} */
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      // ONならマスクを隠す.
      activity.findViewById(R.id.mask).setVisibility(View.GONE);
      SoundExpActivity.enterListMode(activity);
    } else {
      SoundExpActivity.exitListMode(activity);
    }
  }
}
