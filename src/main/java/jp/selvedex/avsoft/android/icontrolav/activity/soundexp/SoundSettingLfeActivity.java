/*
 * Screen for a setting whose options are picked on a slider with its range set to 0..9. start
 * always opens it for SoundExpManager.lfeLevelInf. While resumed, the setting reports changes to
 * LfeValueListener and slider moves go to LfeSliderChangeListener. findIndex and setValueAt
 * translate between slider positions and option values through getItem, which maps position i
 * straight to option i.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.content.Intent;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.custom.OnValueChangeListener;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public class SoundSettingLfeActivity extends SoundSettingBaseActivity {
	private final SoundValueListener listener = new LfeValueListener(this);
	private OnValueChangeListener sliderListener = new LfeSliderChangeListener(this);
	
    public static void start(BaseActivity parent) {
    	Intent intent = new Intent();
    	intent.setClass(parent, SoundSettingLfeActivity.class);
    	SoundSettingBaseActivity.start(parent, intent, SoundExpManager.lfeLevelInf);
    }
	
	@Override
	protected final void onBarCreated() {
		super.onBarCreated();
		addSettingLayout(R.layout.layout_soundexp_setting_lfe);
		
		SliderView slider = (SliderView)findViewById(R.id.seekbar);
		slider.setRange(0, 9, 0);
		slider.setListener(sliderListener);
	}

	@Override
	protected final void onBarResumed() {
		super.onBarResumed();
		
		SettingItem setting = getSetting();
		if(setting != null) {
			// On resume the order is: attach the listener, then activate, then applyDefault.
			// onBarPaused undoes the first two in reverse before the base class clears its own
			// listeners.
			setting.setChangeListener(listener);
			setting.setActive(true);
			setting.applyDefault();
		}
	}
	
	@Override
	protected final void onBarPaused() {
		SettingItem setting = getSetting();
		if(setting != null) {
			setting.setActive(false);
			setting.setChangeListener(null);
		}
		
		super.onBarPaused();
	}
	
	/**
	 * 値に対応するスライダーのインデックスを返す。見つからない場合は-1。
	 * @param value 項目の値
	 * @return スライダーのインデックス値
	 */
	int findIndex(int value) {
		// Linear scan over the option count. For example, options valued 0, 1, 2 and a value of 2
		// give index 2; a value with no matching option gives -1.
		for (int i = 0; i < getSetting().getOptionCount(); i++) {
			if (getItem(i).value == value) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * スライダーのインデックスに対応する値を設定項目に反映する。範囲外のインデックスは無視する。
	 * @param setting 反映先の設定項目
	 * @param index スライダーのインデックス値
	 */
	void setValueAt(SettingItem setting, int index) {
		// Negative indexes and indexes at or past the option count do nothing, so a -1 from
		// findIndex is never written back.
		if (index >= 0 && index < getSetting().getOptionCount()) {
			setting.changeValue(getItem(index).value);
		}
	}
	
	/**
	 * インデックスからスライダーの持つ項目情報を取得する。
	 * @param index スライダーのインデックス値
	 * @return スライダーの持つ項目情報
	 */
	final IntLabelOption getItem(int index) {
		return getSetting().getOption(index);
	}
}
