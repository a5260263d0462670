/*
 * Slider screen bound to SoundExpManager.xCurve, with its range set to 0..6. While resumed, the
 * setting reports to XCurveValueListener and slider moves go to XCurveSliderListener. Resume
 * attaches the listener before activating and applying the default. Pause deactivates and detaches
 * before calling the base pause.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.content.Intent;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.custom.OnValueChangeListener;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public class SoundSettingXCurveActivity extends SoundSettingBaseActivity {
	private final SoundValueListener listener = new XCurveValueListener(this);
	private OnValueChangeListener sliderListener = new XCurveSliderListener(this);

    public static void start(BaseActivity parent) {
    	Intent intent = new Intent();
    	intent.setClass(parent, SoundSettingXCurveActivity.class);
    	SoundSettingBaseActivity.start(parent, intent, SoundExpManager.xCurve);
    }
    
	@Override
	protected final void onBarCreated() {
		super.onBarCreated();
		addSettingLayout(R.layout.layout_soundexp_setting_xcurve);
		
		SliderView slider = (SliderView)findViewById(R.id.seekbar);
		// The range is fixed here rather than taken from the setting's option count.
		slider.setRange(0, 6, 0);
		slider.setListener(sliderListener);
	}
	
	@Override
	protected final void onBarResumed() {
		super.onBarResumed();
		
		SettingItem setting = getSetting();
		if(setting != null) {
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
}
