/*
 * Applies a slider move: the activity first records the slider's value. If the slider is not
 * locked, the zone owning that slider is then found in the mode selector table, and its auto power
 * down is changed.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.ecomode;

import jp.selvedex.avsoft.android.icontrolav.custom.OnValueChangeListener;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;

/**
 * スライダの値が変更された時のリスナ
 */
final class EcoManagerSliderChangeListener implements OnValueChangeListener {
	
	final EcoManagerActivity activity;
	
	EcoManagerSliderChangeListener(EcoManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onValueChanged(final SliderView slider, final int value) {
		//指定されたスライダのレベル値を設定
		activity.selectSliderValue(slider, value);

		//スライダがロックされていない場合
		if (slider.isLocked() == false) {
			//スライダに対応するエリアのレベル値を要求する
			for (Object entry : activity.modeSelector.getTable()) {
				EcoManagerZone zone = (EcoManagerZone) entry;
				if (slider == zone.getSlider()) {
					byte mode = zone.mode.code;
					// The value is a slider position, e.g. 1 on the main zone's short list gives
					// 300; only the first zone that matches is used.
					activity.changeAutoPowerDown(mode, (Integer) zone.getLevels().get(value));
					break;
				}
			}
		}
	}
}
