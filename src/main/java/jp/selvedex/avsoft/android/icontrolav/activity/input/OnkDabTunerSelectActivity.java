/*
 * Shows DAB tuner controls. onBarCreated binds the layout, registers this activity on the shared
 * DabTuner from receiver status and starts it; onStateChanged then updates the preset and station
 * labels while the tuner is active. The preset popup is wrapped and added to popupParentFrame, and
 * its dismiss listeners clear popupView and tunerPopup. onBarPaused removes the listener, stops
 * the tuner and dismisses an open popup. Zone callbacks move to the portal on power-off or to
 * another screen when the input changes.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.ZoneId;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.tuner.DabTuner;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.tuner.StateListener;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.BasePopup;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.PopupWrapper;
import jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup.PresetListPopup;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public class OnkDabTunerSelectActivity extends TransitionBarActivity implements StateListener {
    private TextView presetNameLabel;
    DabTuner dabTuner;
    BasePopup tunerPopup;
    FrameLayout popupParentFrame;
    PopupWrapper popupView;
    private TextView stationNameLabel;

    /**
     * Builds a preset list sized by the tuner's preset count, replaces any wrapper already shown,
     * and adds the new one full size to the popup frame before making the frame visible.
     */
    static void showPresetPopup(OnkDabTunerSelectActivity activity) {
        PresetListPopup presetPopup = new PresetListPopup(activity);
        presetPopup.setPresetCount(activity.dabTuner.getPresetCount());
        presetPopup.setPresetListener(new DabPresetSelectListener(activity));
        activity.tunerPopup = presetPopup;
        DabPopupCloseListener closeListener = new DabPopupCloseListener(activity);
        // Only one popup is shown at a time
        if (activity.popupView != null) {
            activity.popupView.dismissPopup();
            activity.popupView = null;
        }
        PopupWrapper wrapper = new PopupWrapper(activity, presetPopup);
        activity.popupView = wrapper;
        presetPopup.setAnchorView(null);
        // The dismiss listener gets the wrapper and close listener so closing can clear both popup
        // references through clearPopup and onPopupClosed.
        presetPopup.setDismissListener(new DabPopupDismissListener(activity, wrapper, closeListener));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        activity.popupParentFrame.addView(wrapper.createView(), params);
        activity.popupParentFrame.setVisibility(View.VISIBLE);
    }

    /** The preset popup is gone from the frame (DabPopupDismissListener). */
    final void clearPopup() {
        popupView = null;
    }

    /** The preset popup has closed; nothing is left to dismiss on pause. */
    final void onPopupClosed() {
        tunerPopup = null;
    }

    /**
     * Preset number 0 means none, shown as "--" in the no-preset colour; any other number shows as
     * text, for example 3 as "3".
     */
    private void updatePresetLabel() {
        if (dabTuner.getPresetNumber() != 0) {
            presetNameLabel.setText(String.format("%d", Integer.valueOf(dabTuner.getPresetNumber())));
            presetNameLabel.setTextColor(getResources().getColor(R.color.onk_ctrl_panel_tuner_preset));
            return;
        }

        presetNameLabel.setText("--");
        presetNameLabel.setTextColor(getResources().getColor(R.color.onk_ctrl_panel_tuner_no_preset));
    }
    
    @Override
    public final void onStateChanged(DabTuner.DabTunerState dabTunerState, boolean isActive, ZoneId zoneId) {
        // Updates from an inactive tuner are ignored; only preset and station changes touch the
        // labels.
        if (isActive) switch (dabTunerState) {
            case TUNER_PRESET: {
                updatePresetLabel();
                break;
            }
            case RADIO_STATION: {
                stationNameLabel.setText(dabTuner.getStation());
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected final void updateZonePower(SourceState sourceState) {
        // The current source powered off sends the user to the portal.
        if (sourceState.equals(getCurrentSource()) && !sourceState.isPoweredOn()) {
            setTransitionType(3);
            goTo(PortalActivity.class);
        }
    }
    
    @Override
    protected final void onBarCreated() {
        setBarContent(R.layout.layout_onk_dab_tuner);
        ((TextView)findViewById(R.id.TextInputName)).setText("DAB");
        findViewById(R.id.ButtonInput).setOnClickListener((View.OnClickListener)new DabInputClickListener(this));
        popupParentFrame = (FrameLayout)findViewById(R.id.popup_parent_frame);
        dabTuner = CommandManager.getInstance().getAvrState().status.dabTuner;
        // The listener added here is removed in onBarPaused; tuner state reaches the labels only
        // through onStateChanged.
        dabTuner.addListener(this);
        dabTuner.start();
        stationNameLabel = (TextView)findViewById(R.id.station_name_label);
        findViewById(R.id.tuning_down_button).setOnClickListener((View.OnClickListener)new DabTuningDownClickListener(this));
        findViewById(R.id.tuning_up_button).setOnClickListener((View.OnClickListener)new DabTuningUpClickListener(this));
        findViewById(R.id.preset_down_button).setOnClickListener((View.OnClickListener)new DabPresetDownClickListener(this));
        findViewById(R.id.preset_up_button).setOnClickListener((View.OnClickListener)new DabPresetUpClickListener(this));
        presetNameLabel = (TextView)findViewById(R.id.preset_name_label);
        findViewById(R.id.memory_button).setOnClickListener((View.OnClickListener)new DabMemoryClickListener(this));
        // Labels are filled from the tuner's current state so they are not blank before the first
        // update.
        stationNameLabel.setText(dabTuner.getStation());
        updatePresetLabel();
    }
    
    @Override
    protected final void onBarResumed() {
        
    }
    
    @Override
    protected final void onBarPaused() {
        dabTuner.removeListener(this);
        dabTuner.stop();
        // Dismissing here closes a preset popup left open when the screen pauses.
        if (tunerPopup != null) tunerPopup.dismiss();
    }
    
    @Override
    protected final void updateZoneInput(SourceState sourceState) {
        if (sourceState.equals(getCurrentSource())) {
            CodedFunctionDefinition input = InputSources.getInputAt(getCurrentSource().getInputIndex());
            // Input codes 2 and 54 go to the tuner select screen with transition -2, code 55 keeps
            // this screen, and any other code returns to the input list with transition 3.
            if (input.code == 2 || input.code == 54) {
                setTransitionType(-2);
                goTo(OnkTunerSelectActivity.class);
            }
            else if (input.code != 55) {
                setTransitionType(3);
                goTo(InputSelectActivity.class);
            }
        }
    }
}
