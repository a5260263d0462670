/*
 * Listener for ExpMuteItem: each mute-mode report copies status.muteMode into the item. When that
 * value equals the first option's value, it also calls resetMuteMode on Fy13Avr.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/** ミュートモード変更リスナ. */
final class ExpMuteListener extends AvrListener {
  /** オーナー. */
  final ExpMuteItem owner;

  /**
   * コンストラクタ.
   * @param o オーナー
   */
  ExpMuteListener(ExpMuteItem o) {
    owner = o;
  }

  /** {@inheritDoc} */
  @Override
  public void onMuteModeChanged() {
    byte b = SoundExpManager.getAvrState().status.muteMode;
    owner.updateIndex((int) b);
    if (b == owner.getOption(0).value) {
      // 先頭の選択肢ならリセット呼び出し.
      SoundExpManager.getFy13Avr().resetMuteMode();
    }
  }
}
