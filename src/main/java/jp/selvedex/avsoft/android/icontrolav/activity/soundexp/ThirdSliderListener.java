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
    public final void onSubOffChanged() {
        // The sound retriever state that the ATG reply stores becomes the index.
        owner.updateIndex(SoundExpManager.getAvrState().status.subOff);
    }
}
