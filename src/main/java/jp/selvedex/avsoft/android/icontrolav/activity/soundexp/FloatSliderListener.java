package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AvrStatus;

/**
 * FloatSliderSetting の変更通知に対するリスナ
 */
final class FloatSliderListener extends AvrListener {
    final FloatSliderSetting owner;
    
    FloatSliderListener(FloatSliderSetting owner) {
        this.owner = owner;
    }

    /**
     * The receiver's report: ISCP's tone reply stores mainBass (onMainBassChanged comes here), the
     * line dialect's BA reply bass.
     */
    @Override
    public final void onBassChanged() {
        AvrStatus status = SoundExpManager.getAvrState().status;
        owner.updateIndex(SoundExpManager.getCommandManager().isCurrentCommand(AvrController2.class) ? status.mainBass : (int) status.bass);
    }
}
