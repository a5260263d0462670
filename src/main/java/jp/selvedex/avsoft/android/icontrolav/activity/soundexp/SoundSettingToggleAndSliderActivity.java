/*
 * Option 0 is the toggle's first choice, and getItem shifts every slider position up by one. A
 * setting with n options therefore gives a slider of n-1 positions; for example, 4 options yield
 * positions 0..2 for options 1..3. onBarCreated labels the range ends and the two toggle buttons,
 * renumbers the buttons to ids 0 and 1, and wires their touch listeners and the slider to the
 * ToggleSlider and related listeners. getSliderCount and getItem are overridable together, and a
 * subclass's versions are already in force when onBarCreated runs.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.custom.OnValueChangeListener;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * 先頭の項目と"ON"を切り替えるトグルボタンと、
 * 残りの項目から値を選ぶスライダーからなる設定画面。
 */
public class SoundSettingToggleAndSliderActivity extends SoundSettingBaseActivity {
	private final SoundValueListener listener = new ToggleSliderValueListener(this);
	private String labelOn;
	private OnValueChangeListener sliderListener = new ToggleSliderChangeListener(this);
	
	/**
	 * labelOn travels as EXTRA_LABEL_ON and becomes the second toggle button's text. clazz lets
	 * subclasses reuse this launcher.
	 */
	protected static void start(Class<?> clazz, BaseActivity parent, SettingItem setting, String labelOn) {
		Intent intent = new Intent();
    	intent.setClass(parent, clazz);
		intent.putExtra("EXTRA_LABEL_ON", labelOn);
		SoundSettingBaseActivity.start(parent, intent, setting);
	}
	
	public static void startWithLabel(BaseActivity parent, SettingItem setting, String labelOn) {
		SoundSettingToggleAndSliderActivity.start(SoundSettingToggleAndSliderActivity.class, parent, setting, labelOn);
	}
	
	/**
	 * 値に対応するスライダーのインデックスを返す。見つからない場合は-1。
	 */
	int findSliderIndex(int value) {
		// Bounded by getSliderCount and resolved through getItem, so overriding either changes
		// which options are searched.
		for (int i = 0; i < getSliderCount(); i++) {
			if (getItem(i).value == value) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * スライダーのインデックスに対応する値を設定項目に反映する。範囲外のインデックスは無視する。
	 */
	void setSliderValueAt(SettingItem setting, int index) {
		// Rejects -1 and positions past the slider end. For example, with 4 options an index of 3
		// is ignored.
		if (index >= 0 && index < getSliderCount()) {
			setting.changeValue(getItem(index).value);
		}
	}
	
	/**
	 * スライダーで選択中の項目の値
	 */
	int getSelectedValue() {
		// Maps the slider position through getItem, so here position 0 yields option 1's value.
		return getItem(((SliderView)findViewById(R.id.seekbar)).getValue()).value;
	}
	
	/**
	 * スライダーの項目数
	 */
	int getSliderCount() {
		return getSetting().getOptionCount() - 1;
	}
	
	/**
	 * 先頭の項目の値
	 */
	final int getDefaultValue() {
		// Reads option 0 directly, bypassing getItem's shift.
		return getSetting().getOption(0).value;
	}
	
	@Override
	protected final void onBarCreated() {
		super.onBarCreated();

		addSettingLayout(R.layout.layout_soundexp_setting_phasecontrolplus);
		labelOn = restoreStringExtra("EXTRA_LABEL_ON");
		
		final RadioGroup group = (RadioGroup)findViewById(R.id.radiogroup);

		TextView text = (TextView)findViewById(R.id.min_text);
		// The end labels come from the first and last slider items, which are options 1 and
		// count-1 under this class's mapping.
		text.setText(getItem(0).label);
		text = (TextView)findViewById(R.id.max_text);
		text.setText(getItem(getSliderCount() - 1).label);
		
		text = (TextView)group.getChildAt(0);
		String label = getSetting().getOption(0).label;
		
		text.setText(label);
		// The layout ids are overwritten with 0 and 1, so the two buttons carry plain positions as
		// ids.
		text.setId(0);
		text.setOnTouchListener(new ToggleTouchListener(this));
 
		text = (TextView)group.getChildAt(1);
		text.setText(labelOn);
		text.setId(1);
		text.setOnTouchListener(new SliderTouchListener(this));
		
		SliderView slider = (SliderView)findViewById(R.id.seekbar);
		// The upper end is the last valid position, one below getSliderCount.
		slider.setRange(0, getSliderCount() - 1, 0);
		slider.setListener(sliderListener);
	}
	
	@Override
	protected void onBarResumed() {
		super.onBarResumed();
		
		SettingItem setting = getSetting();
		if(setting != null) {
			setting.setChangeListener(listener);
			setting.setActive(true);
			setting.applyDefault();
		}
	}
	
	@Override
	protected void onBarPaused() {
		// Deactivated and detached before the base pause clears the shared manager listener.
		SettingItem setting = getSetting();
		if(setting != null) {
			setting.setActive(false);
			setting.setChangeListener(null);
		}
		
		super.onBarPaused();
	}
	
	/**
	 * Does nothing here. Subclasses override it to react when the manual panel is shown or hidden.
	 */
	protected void onManualPanelShown(boolean shown) {
	}
	
	/**
	 * インデックスからスライダーの持つ項目情報を取得する。
	 * @param index スライダーのインデックス値
	 * @return スライダーの持つ項目情報
	 */
	IntLabelOption getItem(int index) {
		return getSetting().getOption(index + 1);
	}
}
