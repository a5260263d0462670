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
    public final void onSecondSliderChanged() {
        // The cast truncates toward zero, so 1.9 becomes 1.
        owner.updateIndex((int)SoundExpManager.getAvrState().status.secondSliderValue);
    }
}
