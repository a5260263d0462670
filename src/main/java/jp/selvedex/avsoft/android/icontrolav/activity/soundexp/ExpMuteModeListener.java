package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/** ミュートモード変更リスナ. */
final class ExpMuteModeListener extends AvrListener {
  /** オーナー. */
  final ExpMuteModeItem owner;

  /**
   * コンストラクタ.
   * @param o オーナー
   */
  ExpMuteModeListener(ExpMuteModeItem o) {
    owner = o;
  }

  /** {@inheritDoc} */
  @Override
  public void onPcpChanged() {
    // The PCP reply stores its value (97 for AUTO) in status.inputSource. The item is synced
    // first. On option 0 the controller that applyValue picks reads the delay in use again (PCT
    // on AvrController2).
    byte b = SoundExpManager.getAvrState().status.inputSource;
    owner.updateIndex((int) b);
    if (b == owner.getOption(0).value) {
      // 先頭の選択肢ならリセット呼び出し.
      if (SoundExpManager.getCommandManager().isCurrentCommand(jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2.class)) {
        SoundExpManager.getAvrController2().queryPct();
      } else {
        SoundExpManager.getFy13Avr().resetMuteMode();
      }
    }
  }
}
