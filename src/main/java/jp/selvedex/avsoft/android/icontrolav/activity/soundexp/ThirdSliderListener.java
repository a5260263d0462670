package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrListener;

/**
 * ThirdSliderSetting の変更通知に対するリスナ
 */
final class ThirdSliderListener extends AvrListener {
    final ThirdSliderSetting owner;
    
    ThirdSliderListener(ThirdSliderSetting owner) {
        this.owner = owner;
    }
    @Override
    public final void onThirdSliderChanged() {
        // The status value is stored as the index and later looked up by option value.
        owner.updateIndex(SoundExpManager.getAvrState().status.thirdSliderValue);
    }
}
