/*
 * Remote-control screen for a Roku-type source. Creating the bar inflates the layout, runs each
 * entry of a fixed array of button bindings and starts the backward and forward layouts disabled.
 * Resume and refresh ask the shared command manager for the current input and its status, then set
 * the current input code; resume also resets the animation counter and sets the title. Audio-info
 * callbacks read the through mode to choose between enabling buttons, showing the asterisk layout
 * or leaving for input selection, and they play the button animations once per resume. Power-off
 * returns to the portal, and a change away from the MHL source type goes to input selection.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.SelectionCheck;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.ThroughMode;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * Roku画面のアクティビティ。 */
public class RokuActivity extends TransitionBarActivity
{

	// セッションのコントローラーが無ければ代替のものを返す
	SelectionCheck resolveController()
	{
		SelectionCheck controller = CommandManager.getInstance().getSelectionCheck();
		return controller == null ? new FallbackAvrController(this) : controller;
	}

	@Override
	final protected void updateAudioInfo()
	{
		// There are three cases. Inactive through mode goes to input selection; active and not
		// alternate enables the backward and forward layouts; alternate shows the asterisk layout.
		// In every case the code then continues into the animation step below.
		ThroughMode tm = CommandManager.getInstance().getAvrState().status.getThroughMode();
		if (!tm.isActive()) {
			setTransitionType(3);
			goTo(InputSelectActivity.class);
		} else if (tm.isActive() && !tm.isAlternate()) {
			View LayoutBackward = findViewById(R.id.LayoutBackward);
			View LayoutForward = findViewById(R.id.LayoutForward);
			LayoutBackward.setEnabled(true);
			LayoutForward.setEnabled(true);
		} else if (tm.isAlternate()) {
			findViewById(R.id.LayoutAsterisk).setVisibility(View.VISIBLE);

		}
		// The animations run only on the first audio-info callback after resume, because the
		// counter is incremented here and reset to 0 only in onBarResumed. Play and rewind share
		// one animation, and forward and pause share another.
		if (this.animationStep == 0) {
			View ButtonBackward = findViewById(R.id.ButtonBackwardAnimation);
			View ButtonBackwardBlueBG = findViewById(R.id.ButtonBackwardBlueBackgroundAnimation);
			View ButtonPlay = findViewById(R.id.ButtonPlayAnimation);
			View ButtonForward = findViewById(R.id.ButtonForwardAnimation);
			View ButtonForwardBlueBG = findViewById(R.id.ButtonForwardBlueBackgroundAnimation);
			View ButtonRewind = findViewById(R.id.ButtonRewindAnimation);
			View ButtonPause = findViewById(R.id.ButtonPauseAnimation);
			View ButtonFastForward = findViewById(R.id.ButtonFastForwardAnimation);
			Animation ButtonBackwardAnim = AnimationUtils.loadAnimation(this, R.anim.roku_backward_button_anim);
			Animation ButtonPlayAndRewindAnim = AnimationUtils.loadAnimation(this, R.anim.roku_play_button_and_rewind_button_anim);
			Animation ButtonForwardAndPauseAnim = AnimationUtils.loadAnimation(this, R.anim.roku_forward_button_and_pause_button_anim);
			Animation ButtonFastForwardAnim = AnimationUtils.loadAnimation(this, R.anim.roku_fastforward_button_anim);

			ButtonPlay.startAnimation(ButtonPlayAndRewindAnim);
			ButtonRewind.startAnimation(ButtonPlayAndRewindAnim);
			ButtonPause.startAnimation(ButtonForwardAndPauseAnim);
			ButtonFastForward.startAnimation(ButtonFastForwardAnim);

			// The plain backward and forward buttons animate in active non-alternate mode, and
			// their blue-background versions in alternate mode; otherwise neither animates.
			if (tm.isActive() && !tm.isAlternate()) {
				ButtonBackward.startAnimation(ButtonBackwardAnim);
				ButtonForward.startAnimation(ButtonForwardAndPauseAnim);
			} else if (tm.isAlternate()) {
				ButtonBackwardBlueBG.startAnimation(ButtonBackwardAnim);
				ButtonForwardBlueBG.startAnimation(ButtonForwardAndPauseAnim);
			}
			this.animationStep++;
		}
	}

	@Override
	final protected void updateZonePower(SourceState newState)
	{
		if (newState.equals(getCurrentSource())) {
			if (!newState.isPoweredOn()) {
				setTransitionType(3);
				goTo(PortalActivity.class);
			}
		}
	}


	@Override
	final protected String getItemTitle() {
		return "INPUT CONTROL";
	}

	@Override
	final protected void onBarCreated()
	{
        this.setBarContent(R.layout.layout_roku);
        for (RokuButtonBinding btn : this.buttonControls) {
        	btn.bind();
        	btn.unbind();
        }
		// Backward and forward start disabled and are enabled only by updateAudioInfo when the
		// through mode is active and not alternate.
		View LayoutBackward = findViewById(R.id.LayoutBackward);
		View LayoutForward = findViewById(R.id.LayoutForward);
		LayoutBackward.setEnabled(false);
		LayoutForward.setEnabled(false);
	}
	@Override
	final protected void updateVolume() {
		// This callback only refreshes the title from the input definition at the current source's
		// input index.
		CodedFunctionDefinition ct
			= InputSources.getInputAt(getCurrentSource().getInputIndex());
		TextView title = ((TextView)findViewById(R.id.LayoutTitle));
		title.setText(InputSources.inputName(ct));
	};

	@Override
	final protected void onBarResumed()
	{
		// Resetting the counter lets the next audio-info callback replay the button animations.
		this.animationStep = 0;
		// onBarRefresh sends the same requests in the same order but does not touch the title.
		CommandManager.getInstance().requestInput();
		CommandManager.getInstance().requestStatus(getCurrentSource().code);
		CommandManager.getInstance().resetInputState();
		CodedFunctionDefinition ct
			= InputSources.getInputAt(getCurrentSource().getInputIndex());
		CommandManager.getInstance().setCurrentInput(ct.code);
		TextView title = ((TextView)findViewById(R.id.LayoutTitle));
		title.setText(InputSources.inputName(ct));
	}

	@Override
	final protected void updateZoneInput(SourceState state)
	{
		if (state.equals(getCurrentSource())) {
			// The screen stays only while the current source's type equals the MHL source type.
			if (!InputSources.mhlSource.equals(state.getSourceType())) {
				setTransitionType(3);
				goTo(InputSelectActivity.class);
			}
		}
	}

	@Override
	final protected void onBarRefresh() {
		CommandManager.getInstance().requestInput();
		CommandManager.getInstance().requestStatus(getCurrentSource().code);
		CommandManager.getInstance().resetInputState();
		CodedFunctionDefinition ct
			= InputSources.getInputAt(getCurrentSource().getInputIndex());
		CommandManager.getInstance().setCurrentInput(ct.code);
	}

	/**
	 * 0 until the animations have played since the last resume, then 1.
	 */
	int animationStep;
	/**
	 * Built when the instance is initialised, before onBarCreated iterates over it in this order;
	 * each binding receives this activity twice.
	 */
	private final RokuButtonBinding[] buttonControls = new RokuButtonBinding[] {
		new RokuBackButtonBinding(this, this),
		new RokuAsteriskButton(this, this),
		new RokuUpButton(this, this),
		new RokuLeftButton(this, this),
		new RokuEnterButton(this, this),
		new RokuRightButton(this, this),
		new RokuDownButton(this, this),
		new RokuHomeMenuButton(this, this),
		new RokuReturnButton(this, this) ,
		new RokuBackwardButton(this, this),
		new RokuPlayButton(this, this),
		new RokuForwardButton(this, this),
		new RokuRewindButton(this, this),
		new RokuPauseButton(this, this),
		new RokuFastForwardButton(this, this)
	};
}
