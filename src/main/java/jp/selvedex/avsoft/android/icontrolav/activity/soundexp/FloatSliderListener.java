package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/**
 * FloatSliderSetting の変更通知に対するリスナ
 */
final class FloatSliderListener extends AvrListener {
    final FloatSliderSetting owner;
    
    FloatSliderListener(FloatSliderSetting owner) {
        this.owner = owner;
    }

    @Override
    public final void onMainBassChanged() {
        owner.updateIndex(SoundExpManager.getAvrState().status.mainBass);
    }
}
