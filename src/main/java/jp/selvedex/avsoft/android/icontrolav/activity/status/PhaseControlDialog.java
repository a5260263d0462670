/*
 * Popup editor for the setting SoundExpManager.current() returns when the dialog is built, with
 * AUTO and MANUAL buttons and a 0 to 16 slider. AUTO means the setting's current option is its
 * option 0. In AUTO the slider shows the receiver's auto phase delay and lies under a mask;
 * otherwise it shows the option's value uncovered. onPopupCreated attaches the buttons and
 * registers RefreshListener on the setting and PhaseSliderListener on the slider. onShow redraws
 * through refreshPhase and refreshMask.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SettingItem;
import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundExpManager;
import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundValueListener;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;
import jp.selvedex.avsoft.android.icontrolav2014.R;
import org.calmelin.util.ObjectArray;

final class PhaseControlDialog extends PopupEditorBase {
	
	SoundValueListener listener = null;
	
	/**
	 * This is captured once at construction; every later read in this dialog goes through this
	 * field except the applyDefault call in onPopupCreated.
	 */
	final SettingItem control = SoundExpManager.current();
	
	/**
	 * AUTO is button 0 and MANUAL button 1, the indexes refreshPhase selects.
	 */
	final ObjectArray options = ObjectArray.of(new ButtonGroupItem[] {
			new AutoPhaseOption(this, this, "AUTO"),
			new SourceItem(this, this, "MANUAL")
	});
	
	final ButtonGroup optionSelector = new ButtonGroup(0, options);

	PhaseControlDialog() {
		super(R.layout.layout_status_edit_phase_control_plus);
	}
	
	static int getPhaseSetting() {
		return CommandManager.getInstance().getAvrState().status.audioStatus.autoPhaseDelay;
	}
	
	private void refreshMask() {
		final View mask = findViewById(R.id.mask);
		// The overall mask follows isSelectable; refreshVisibility and onShow both reapply it so
		// it tracks later changes.
		mask.setVisibility(control.isSelectable() ? View.VISIBLE : View.INVISIBLE);
	}
	
	private SliderView getSlider() {
		return (SliderView) getContentView().findViewById(R.id.slider);
	}
	
	@Override
	protected final void onPopupCreated(Context context) {
		super.onPopupCreated(context);
		
		final View content = getContentView();
		optionSelector.attach(content);
		
		final SliderView slider = getSlider();
		slider.setRangeAtMin(0, 16);
		((TextView) findViewById(R.id.min_value)).setText(slider.getMin() + "");
		((TextView) findViewById(R.id.max_value)).setText(slider.getMax() + "");
		slider.setListener(new PhaseSliderListener(this));
		
		listener = new RefreshListener(this);
		control.setChangeListener(listener);
		control.setActive(true);
		SoundExpManager.current().applyDefault();
	}
	
	@Override
	final boolean showsAboveLeft() {
		return true;
	}
	
	@Override
	public final void refreshVisibility() {
		super.refreshVisibility();
		refreshMask();
	}
	
	@Override
	protected final void onShow() {
		super.onShow();
		
		refreshPhase();
		refreshMask();
	}
	
	final void refreshPhase() {
		final SliderView slider = getSlider();
		
		// This is an identity comparison with option 0, not a value comparison; another option
		// holding the same value still counts as MANUAL.
		if (control.getCurrentOption() == control.getOption(0)) {
			optionSelector.selectItem(0);
			// In AUTO the slider shows the receiver-reported delay, not the setting's value, and
			// the slider mask is made visible over it.
			slider.setValue(getPhaseSetting());
			final View mask = findViewById(R.id.mask_slider);
			mask.setVisibility(View.VISIBLE);
		}
		else {
			optionSelector.selectItem(1);
			slider.setValue(control.getCurrentOption().value);
			final View mask = findViewById(R.id.mask_slider);
			mask.setVisibility(View.INVISIBLE);
		}
		((TextView) findViewById(R.id.current_value)).setText(slider.getValue() + "");
	}

}
