package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AvrStatus;

/**
 * SecondSliderSetting の変更通知に対するリスナ
 */
final class SecondSliderListener extends AvrListener {
    final SecondSliderSetting owner;
    
    SecondSliderListener(SecondSliderSetting owner) {
        this.owner = owner;
    }

    /**
     * The receiver's report: ISCP's tone reply stores mainTreble (onMainTrebleChanged comes here),
     * the line dialect's TR reply treble.
     */
    @Override
    public final void onTrebleChanged() {
        AvrStatus status = SoundExpManager.getAvrState().status;
        owner.updateIndex(SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class) ? status.mainTreble : (int) status.treble);
    }
}
