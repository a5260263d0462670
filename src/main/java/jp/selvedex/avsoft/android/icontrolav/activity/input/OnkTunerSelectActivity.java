/*
 * Tuner screen for FM, AM and XM that reads and shows the state of the shared tuner. When the bar
 * is created it sets the layout, takes the tuner from the shared AVR state, attaches listeners to
 * the buttons and fills in the frequency, unit, preset and band labels. While the screen is
 * resumed it listens to the tuner and refreshes those labels on tuning states. The direct tuning,
 * preset list and number picker popups all open through showPopup, which keeps only the newest
 * popup wrapper in popupParentFrame. Power and input callbacks for the current source move the
 * user to the portal, the DAB tuner screen or input selection.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AbstractReceiver;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.TunerStation;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ZoneId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.tuner.Tuner;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.tuner.TunerStateListener;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.BasePopup;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.DirectTuningPopup;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.PopupWrapper;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.NumberSelectPopup;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.PresetListPopup;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * ＦＭ/ＡＭ/ＸＭ チューナーの選局画面。 */
public class OnkTunerSelectActivity extends TransitionBarActivity
implements TunerStateListener
{
	/**
	 * A preset index of 0 means no preset is active. In that case the preset label shows the "no
	 * preset" string in the no-preset colour; otherwise it shows the preset number, right-aligned
	 * to two places, with the station name when there is one. Example: preset 5 whose station is
	 * id 5 named NEWS gives " 5 NEWS", while an empty name gives " 5".
	 */
	final void refreshTunerLabels() {
		Tuner tuner = this.tuner;
		int preset = tuner.getPresetIndex();
		// The preset station is fetched only when a preset is active.
		TunerStation range = preset != 0 ? tuner.getPreset() : null;
		TextView freqLabel = this.freqLabel;
		freqLabel.setText(tuner.getFrequencyText());
		TextView unitLabel = this.unitLabel;
		unitLabel.setText(Tuner.getBandUnit(tuner.getBand()));
		if (preset != 0) {
			final String label;
			if (range != null) {
				String name = range.getName();
				if (name != null && name.length() > 0) {
					label = String.format(
						"%2d %s",
						Integer.valueOf(range.getId()),
						name);
				} else {
					label = String.format(
						"%2d",
						Integer.valueOf(range.getId()));
				}
			} else {
				// When no station object is returned, the raw preset index is shown instead.
				label = String.format(
					"%2d",
					Integer.valueOf(preset));
			}
			TextView presetNameLabel = this.presetNameLabel;
			presetNameLabel.setText(label);
			presetNameLabel.setTextColor(
				getResources().getColor(R.color.onk_ctrl_panel_tuner_preset));
		} else {
			TextView presetNameLabel = this.presetNameLabel;
			presetNameLabel.setText(
				getResources().getString(R.string.onk_ctrlTunerNoPreset));
			presetNameLabel.setTextColor(
				getResources().getColor(R.color.onk_ctrl_panel_tuner_no_preset));
		}
		// The input name label shows the band, or TUNER for any band other than FM, AM and XM.
		switch (tuner.getBand()) {
		case FM:((TextView)findViewById(R.id.TextInputName)).setText("FM");break;
		case AM:((TextView)findViewById(R.id.TextInputName)).setText("AM");break;
		case XM:((TextView)findViewById(R.id.TextInputName)).setText("XM");break;
		default:((TextView)findViewById(R.id.TextInputName)).setText("TUNER");break;
		}
	}

	/**
	 * The popup currently open, or null once dismissPopup has run; onBarPaused and
	 * exitTopSlideState close it through this field.
	 */
	BasePopup	popup;
	/**
	 * Wrapper holding the current popup's view in popupParentFrame, or null after unlockRotate or
	 * before the first popup.
	 */
	PopupWrapper presetPopup;


	/**
	 * The order matters: the popup is recorded, any earlier wrapper is dismissed, and then the new
	 * wrapper's view is added full-size to the frame, which is made visible. The anchor may be
	 * null, as it is for the preset list.
	 */
	private void showPopup(View anchor, BasePopup popup) {
		this.popup = popup;
		final TunerPopupDismissListener dismissListener = new TunerPopupDismissListener(this);
		final PopupWrapper previousPopke = this.presetPopup;
		// Dismissing and forgetting the earlier wrapper first means that presetPopup only ever
		// refers to the newest one.
		if (previousPopke != null) {
			previousPopke.dismissPopup();
			this.presetPopup = null;
		}
		if (anchor != null) {
			anchor.setSelected(true);
		}

		PopupWrapper newPopke = new PopupWrapper(this, popup);
		this.presetPopup = newPopke;

		popup.setAnchorView(anchor);
		// The remove listener receives the new wrapper, the anchor and the dismiss listener made
		// above, so it can tie the popup's closing back to this activity.
		popup.setDismissListener(
			new TunerPopupRemoveListener(
				this, newPopke, anchor, dismissListener));

		FrameLayout frame = popupParentFrame;
		FrameLayout.LayoutParams layoutParams
			= new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		View view = newPopke.createView();
		frame.addView(view, layoutParams);
		frame.setVisibility(View.VISIBLE);
	}

	void showDirectTuningPopup() {
		Context context = getApplicationContext();
		CommandManager.getInstance().getCommand(AbstractReceiver.class);
		Tuner tuner = this.tuner;
		DirectTuningPopup directTuningPopup = new DirectTuningPopup(context, tuner);
		directTuningPopup.setTuningListener(new DirectTuningListener(this));
		showPopup(this.directTuningButton, directTuningPopup);
	}

	void showPresetListPopup() {
		PresetListPopup presetListPopup = new PresetListPopup(this);
		// The list holds as many entries as the tuner's preset manager reports.
		presetListPopup.setPresetCount(this.tuner.getPresetManager().getPresetCount());
		presetListPopup.setPresetListener(new PresetSelectListener(this));
		showPopup(null, presetListPopup);
	}

	/**
	 * The memory button: a number picker up to the preset count stores the station under the
	 * chosen preset.
	 */
	final void refreshPresets() {
		NumberSelectPopup numberPopup = new NumberSelectPopup(this);
		// The picker's maximum matches the preset count, so only existing preset numbers can be
		// chosen.
		numberPopup.setMaxValue(this.tuner.getPresetManager().getPresetCount());
		numberPopup.setListener(new PresetSelectListener(this));
		showPopup(this.memoryButton, numberPopup);
	}

	/** The preset input button opens the preset list. */
	final void deletePresets() {
		showPresetListPopup();
	}

	/** The direct-tuning popup has tuned or was cancelled: it closes. */
	final void exitTopSlideState() {
		// Does nothing when no popup is open.
		if (this.popup != null) {
			this.popup.dismiss();
		}
	}

	/** Called once a closed popup has left the frame. */
	final void dismissPopup() {
		this.popup = null;
	}

	/** The current popup wrapper has left the frame. */
	final void unlockRotate() {
		this.presetPopup = null;
	}

	Button directTuningButton;
	private TextView freqLabel;
	private TextView unitLabel;
	private View presetParentFrame;
	private Button memoryButton;
	FrameLayout popupParentFrame;
	Tuner tuner;
	private Button presetInputButton;
	private TextView presetNameLabel;


	@Override
	final protected String getItemTitle() {
		return "INPUT CONTROL";
	}

	@Override
	public final void onStateChanged(
		Tuner.TunerState newState, boolean isTuningNow, ZoneId zoneId) {
		// Labels are refreshed only while tuning is in progress and the state is a preset list,
		// radio tuning or preset change; all other callbacks are ignored.
		if (isTuningNow) {
			switch (newState) {
			case TUNER_PRESET_LIST:
			case RADIO_TUNING:
			case TUNER_PRESET:
				refreshTunerLabels();
				break;
			default:
				break;
			}
		}
	}

	@Override
	final protected void updateZonePower(SourceState newState)
	{
		// Only reacts to this screen's source. A powered-off source sends the user back to the portal.
		if (newState.equals(getCurrentSource())) {
			if (!newState.isPoweredOn()) {
				setTransitionType(3);
				goTo(PortalActivity.class);
			}
		}
	}

	@Override
	final protected void onBarCreated() {
		// The content layout must be set before any findViewById call below, or the views would
		// not be found.
		this.setBarContent(R.layout.layout_onk_radio_tuner);
		((TextView)findViewById(R.id.TextInputName)).setText("TUNER");
		findViewById(R.id.ButtonInput)
			.setOnClickListener(new TunerInputSelectClickListener(this));
		this.popupParentFrame
			= (FrameLayout)findViewById(R.id.popup_parent_frame);
		// The tuner must be set before refreshTunerLabels and the preset count check below.
		this.tuner = CommandManager.getInstance().getAvrState().status.tuner;

		((ImageButton)findViewById(R.id.tuning_down_button)).
			setOnClickListener(new TunerStopClickListener(this));
		((ImageButton)findViewById(R.id.tuning_up_button)).
			setOnClickListener(new TunerPlayClickListener(this));
		this.directTuningButton = (Button)findViewById(R.id.direct_tuning_button);
		this.directTuningButton.setOnClickListener(new TunerBackClickListener(this));
		this.freqLabel = (TextView)findViewById(R.id.freq_label);
		this.unitLabel = (TextView)findViewById(R.id.unit_label);
		((ImageButton)findViewById(R.id.preset_down_button)).
			setOnClickListener(new TunerNextClickListener(this));
		((ImageButton)findViewById(R.id.preset_up_button)).
			setOnClickListener(new TunerPrevClickListener(this));
		this.presetInputButton =
			(Button)findViewById(R.id.preset_input_button);
		this.presetInputButton.setOnClickListener(new TunerCloseClickListener(this));
		this.presetParentFrame = findViewById(R.id.preset_parent_frame);
		this.presetNameLabel =
			(TextView)findViewById(R.id.preset_name_label);
		Button two = this.memoryButton =
			(Button)findViewById(R.id.memory_button);
		two.setOnClickListener(new TunerRefreshClickListener(this));
		// The labels are filled once here; after that only onStateChanged refreshes them.
		refreshTunerLabels();
		// With no presets, both the memory button and the preset frame are hidden.
		if (tuner.getPresetManager().getPresetCount() == 0) {
			two.setVisibility(View.GONE);
			presetParentFrame.setVisibility(View.GONE);
		} else {
			// メモリーボタンはメインゾーンのときだけ表示する
			boolean memsw
				= tuner.getZoneId() == ZoneId.MAIN;
			two.setVisibility(memsw ? View.VISIBLE : View.GONE);
			presetParentFrame.setVisibility(View.VISIBLE);
		}
		// The preset input button starts disabled each time the bar is created.
		presetInputButton.setEnabled(false);
	}

	@Override
	final protected void onBarResumed()
	{
		// The listener is added on resume and removed on pause, so tuner callbacks arrive only
		// while this screen is in the foreground.
		this.tuner.addListener(this);
	}

	@Override
	final protected void onBarPaused()
	{
		this.tuner.removeListener(this);
		// An open popup is closed when the screen pauses.
		if (this.popup != null) {
			this.popup.dismiss();
		}
	}

	@Override
	final protected void updateZoneInput(SourceState state)
	{
		if (state.equals(getCurrentSource())) {
			CodedFunctionDefinition ct
				= InputSources.getInputAt(getCurrentSource().getInputIndex());
			// Input code 55 moves to the DAB tuner screen, codes 2 and 54 keep this screen, and
			// any other code goes to input selection. Example: code 54 stays here, code 10 goes to
			// input selection.
			if (ct.code == 55) {
				setTransitionType(-2);
				goTo(OnkDabTunerSelectActivity.class);
			} else if (ct.code != 2 && ct.code != 54) {
				setTransitionType(3);
				goTo(InputSelectActivity.class);
			}
		}
	}
}
