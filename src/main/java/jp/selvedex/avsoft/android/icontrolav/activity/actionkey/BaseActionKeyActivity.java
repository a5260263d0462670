package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.input.controller.InputSources;
import jp.selvedex.avsoft.android.icontrolav.input.controller.LocalInputControllerSet;
import jp.selvedex.avsoft.android.icontrolav.input.controller.SourceState;
import jp.selvedex.avsoft.android.icontrolav.activity.TransitionBarActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.portal.PortalActivity;

/**
 * Holds the receiver face and the per-source handler tree. Subclasses redraw in
 * redrawFace on every connection, playback, source or status change.
 */
public abstract class BaseActionKeyActivity extends TransitionBarActivity {
	/**
	 * One instance of each is shared by all faces and all activities.
	 */
	static final ActionKeyState disabledState = new ActionKeyDisabledState();
	static final ActionKeyState passiveState = new ActionKeyPassiveState();

    /**
     * Events for sources other than the current one are ignored. A powered-on source is
     * reconnected; otherwise the screen moves to the portal.
     */
    @Override protected final void onSourceOff(SourceState sourceState) {
		if (getCurrentSource().equals(sourceState)) {
			if (sourceState.isPoweredOn()) {
				CommandManager.getInstance().reconnect();
			} else {
				setTransitionType(3);
				goTo(PortalActivity.class);
			}
		}
	}

	private final ActionKeyHandlerSet receiverFace= new ReceiverFaceState(this);
	// ボタンイベントはTree解釈状態で決まる。
	private final LocalInputControllerSet stateTree = InputSources.createPair(
			new ActionKeyPlaceholderHandler(InputSources.defaultSource),
			new ActionKeyBaseHandler[] {
			new ActionKeyPlaceholderHandler(InputSources.regMidSource),
			new ActionKeyNullHandler( this , this, InputSources.btAudioSource),
			new ActionKeyConditionalHandler( this , this, InputSources.btAudioFy16Source),
			new ActionKeyFlaggedHandler( this , this, InputSources.mhlSource),
			new ActionKeyPlaceholderHandler(InputSources.hmgSource),
			new ActionKeyPlaceholderHandler(InputSources.ipodUsbSource),
			new ActionKeyPlaceholderHandler(InputSources.regMidExternalSource),
			new ActionKeyDefaultHandler( this , this, InputSources.regMidIpodUsbSource),
			new ModeCommonBase( this , InputSources.bdSource ),
			new ActionKeyFlaggedNullHandler( this , this, InputSources.adapterPortSource),
			new ActionKeyLicenseGatedHandler( this , this, InputSources.siriusSource),
			new ActionKeyOverrideHandler( this , this, InputSources.spotifyRemoteSource),
			new ActionKeyPresetHandler( this , this, InputSources.qobuzConnectSource),
			new ActionKeyMainStateHandler( this , InputSources.tunerSource)
			});

	/**
	 * The cast relies on every controller in stateTree being an ActionKeyBaseHandler, as the array
	 * type ensures.
	 */
	ActionKeyBaseHandler getSourceHandler(){
		return (ActionKeyBaseHandler)stateTree.getController(getCurrentSource().getSourceType());
	}

	final ActionKeyHandlerSet getReceiverFace(){
		return receiverFace;
	}

	/**
	 * The source face is looked up again on every call, so it follows source changes.
	 */
	final ActionKeyHandlerSet getOtherFace(){
		return getSourceHandler().getHandlerSet();
	}
	@Override
	protected final void updateConnectionState() {
        // The state is refreshed before the redraw, so items read fresh state.
        CommandManager.getInstance().requestStatus();

        redrawFace();
	}
	@Override
	protected final void updateIpodPlayback() {
		redrawFace();
	}

	@Override
	protected final void onSourceChanged(SourceState sourceState) {
		// Only changes to the current source cause a redraw.
		if (getCurrentSource().equals(sourceState)) {

			redrawFace();
			getSourceHandler().isPresetActive();

		}
	}

	@Override
	protected final void onStatusChanged(int eDiff) {
		redrawFace();
	}
	abstract void redrawFace();

    @Override
    protected void onPause() {
        // The receiver's screen status (InputControl) is taken in only while this screen is in the
        // foreground: off before super.onPause, on after super.onResume.
        CommandManager.getInstance().getAvrState().status.inputControl.setEnabled(false);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommandManager.getInstance().getAvrState().status.inputControl.setEnabled(true);
    }

    // Members the ECO and key screens call
    /**
     * Slots C and F of the FY16 Bluetooth audio source stay as their capabilities report; the
     * other screens keep that source always enabled too.
     */
    final boolean isSlotCEnabled() {
        return true;
    }

    final boolean isSlotFEnabled() {
        return true;
    }
}
