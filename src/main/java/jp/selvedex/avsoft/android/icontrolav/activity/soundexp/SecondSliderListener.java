package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/**
 * SecondSliderSetting の変更通知に対するリスナ
 */
final class SecondSliderListener extends AvrListener {
    final SecondSliderSetting owner;
    
    SecondSliderListener(SecondSliderSetting owner) {
        this.owner = owner;
    }

    @Override
    public final void onMainTrebleChanged() {
        owner.updateIndex(SoundExpManager.getAvrState().status.mainTreble);
    }
}
