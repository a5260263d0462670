/*
 * Screen for the tone setting, with separate bass and treble sliders and a two-button toggle
 * labelled BYPASS and ON. The slider range is -6..6, widened to -10..10 when the launching item's
 * name is Bass or Treble. Both sliders and all four end labels use that same range. While resumed,
 * the three SoundExpManager items tone, bass and treble all report to one ToneValueListener. Pause
 * deactivates and detaches all three before the base class pause.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public class SoundSettingToneActivity extends SoundSettingBaseActivity {
	private final SoundValueListener listener = new ToneValueListener(this);
	
    public static void start(BaseActivity parent, SettingItem item) {
		Intent intent = new Intent();
		intent.setClass(parent, SoundSettingToneActivity.class);
		SoundSettingBaseActivity.start(parent, intent, item);
		// onBarCreated reads this static, not the intent, to choose the slider range.
		pendingSetting = item;
	}
	
	@Override
	protected final void onBarCreated() {
		super.onBarCreated();
		addSettingLayout(R.layout.layout_soundexp_setting_tone);

		final RadioGroup group = (RadioGroup)findViewById(R.id.radiogroup);
		// The buttons below are still labelled and wired even when their parent is hidden.
		if (CommandManager.getInstance().isCurrentCommand(AvrController2.class) == true) {
			((View) group.getParent()).setVisibility(View.GONE);
		}
		
		TextView text = (TextView)group.getChildAt(0);
		// The texts are fixed strings here, and the ids are reset to 0 and 1.
		text.setText("BYPASS");
		text.setId(0);
		text.setOnTouchListener(new BassTouchListener(this));
 
		text = (TextView)group.getChildAt(1);
		text.setText("ON");
		text.setId(1);
		text.setOnTouchListener(new TrebleTouchListener(this));
		
		String name = pendingSetting.getName(getResources());
		// The comparison uses the name resolved from resources. Example: an item named Bass gives
		// -10..10, and any other name keeps -6..6.
		int max = 6;
		int min = -6;
		if(name.equals("Bass") || name.equals("Treble")) {
			max = 10;
			min = -10;
		}
		SliderView sv_bass = (SliderView)findViewById(R.id.seekbar_bass);
		sv_bass.setRangeAtMin(min, max);
		sv_bass.setListener(new BassSliderListener(this));

		SliderView sv_treble = (SliderView)findViewById(R.id.seekbar_treble);
		sv_treble.setRangeAtMin(min, max);
		sv_treble.setListener(new TrebleSliderListener(this));
		
		TextView tv_min, tv_max;
		
		tv_min = (TextView)findViewById(R.id.min_bass);
		tv_max = (TextView)findViewById(R.id.max_bass);
		tv_min.setText(String.valueOf(min));
		tv_max.setText(String.valueOf(max));
		
		tv_min = (TextView)findViewById(R.id.min_treble);
		tv_max = (TextView)findViewById(R.id.max_treble);
		tv_min.setText(String.valueOf(min));
		tv_max.setText(String.valueOf(max));
	}
	
	@Override
	protected final void onBarResumed() {
		super.onBarResumed();
		
		// All three items share one listener, whichever item opened the screen.
		SoundExpManager.tone.setChangeListener(listener);
		SoundExpManager.bass.setChangeListener(listener);
		SoundExpManager.treble.setChangeListener(listener);
		
		SoundExpManager.tone.setActive(true);
		SoundExpManager.bass.setActive(true);
		SoundExpManager.treble.setActive(true);
		
		SoundExpManager.tone.applyDefault();
		SoundExpManager.bass.applyDefault();
		SoundExpManager.treble.applyDefault();
	}
	
	@Override
	protected final void onBarPaused() {
		SoundExpManager.tone.setActive(false);
		SoundExpManager.bass.setActive(false);
		SoundExpManager.treble.setActive(false);
		
		SoundExpManager.tone.setChangeListener(null);
		SoundExpManager.bass.setChangeListener(null);
		SoundExpManager.treble.setChangeListener(null);
		
		super.onBarPaused();
	}
	
	// 画面生成時に参照する設定項目
	static SettingItem pendingSetting;
}
