/*
 * Action-key screen that shows either the receiver face or the current source's face, and keeps
 * every button in step with it. Which face is chosen is stored only in the selected flags of two
 * toggle views. getSelectedFace reads those flags, and during redrawFace each item asks it for its
 * state. onBarCreated must set the layout and restore the last face from preferences before it
 * binds views and listeners. onBarPaused writes the face back as 0 or 1.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import android.content.SharedPreferences;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2014.R;

public final class ActionKeyActivity extends BaseActionKeyActivity {
	/**
	 * Kept as fields so getSelectedFace can read which face toggle is selected.
	 */
	ToggleButton receiverButton = new ReceiverFaceButton(this, this);
	ToggleButton otherButton = new FunctionLayoutAction(this, this);
	/**
	 * This array is declared after receiverButton and otherButton because field initializers run
	 * in order; if it came first, its first two entries would be null.
	 */
	private final ActionKeyItem[] buttons = new ActionKeyItem[] {
			receiverButton,
			otherButton,
			new AudioParameterItem(this, this),
			new VideoParameterButton(this, this),
			new TopMenuButton(this, this),
			new ToolsMenuButton(this, this),
			new IPodControlButton(this, this),
			new TunerEditButton(this, this),
			new UpButton(this, this),
			new TunePlusButton(this, this),
			new ActionKeyLeftButtonHandler(this, this),
			new MaskToggleListener(this, this),
			new EnterLayoutAction(this, this),
			new RightButtonAction(this, this),
			new PresetPlusButtonAction(this, this),
			new DownButtonAction(this, this),
			new TuneMinusButtonAction(this, this),
			new HomeMenuLayoutAction(this, this),
			new ReturnLayoutAction(this, this),
			new ClassLayoutAction(this, this),
			new StatusLayoutAction(this, this),
			new StatusFy17LayoutAction(this, this),
			new OutputParameterItem(this, this),
			new ChLevelItem(this, this),
			new MpxItem(this, this),
			new BandItem(this, this),
			new DisplayItem(this, this),
			new ProgramItem(this, this),
			new ClearItem(this, this),
			new CategoryItem(this, this),
			new PresetItem(this, this),
			new AvAdjustItem(this, this),
	};

	/**
	 * If neither toggle is selected, as happens before the first selection, this falls back to the
	 * receiver face.
	 */
	public final ActionKeyHandlerSet getSelectedFace() {
		if (receiverButton.isChecked()) {
			return getReceiverFace();
		} else if (otherButton.isChecked()) {
			return getOtherFace();
		} else {
			return getReceiverFace();
		}
	}

	public final void selectReceiverFace() {
		receiverButton.setChecked(true);
		otherButton.setChecked(false);
		redrawFace();
	}

	public final void selectSourceFace() {
		otherButton.setChecked(true);
		receiverButton.setChecked(false);
		redrawFace();
	}
	@Override
	public final void redrawFace() {
		// Falls back to the receiver face when the selected face is empty.
		if (getSelectedFace().isNull()) {
			// The receiver face never reports isNull, so the nested redraw ends after one level.
			selectReceiverFace();
		}
		for (final ActionKeyItem e : buttons) {
			e.updateVisibility();
		}
		final TextView functionName = (TextView) findViewById(R.id.ButtonFunction);
		// The label always shows the source face's name, whichever face is selected.
		functionName.setText(getOtherFace().getName());
	}


	@Override
	protected final void onBarCreated() {
		setBarContent(R.layout.layout_actionkey);
		
		final SharedPreferences pref = getSharedPreferences("CursorPreference", MODE_PRIVATE);
		// A missing key reads as 0, so the first launch opens the receiver face; any nonzero value
		// opens the source face.
		final int face = pref.getInt("LastFace", 0);
		if (face == 0) {
			selectReceiverFace();
		}else{
			selectSourceFace();
		}

		// This runs after a face is selected, so the first redraw happens before any listener is
		// attached.
		for (final ActionKeyItem e : buttons) {
			e.bindView();
			e.attachListener();
		}
		
	}
	@Override
	protected final void onBarResumed(){
		getCurrentSource().requestUpdate();
	}
	@Override
	protected final void onBarPaused() {
		// Remember which face was shown last.
		final SharedPreferences pref = getSharedPreferences("CursorPreference", MODE_PRIVATE);
		final SharedPreferences.Editor editor = pref.edit();

		// This is an identity comparison; getSelectedFace returns the same receiverFace instance,
		// so it matches whenever the receiver face is shown, including the fallback case.
		if(getSelectedFace() == getReceiverFace()){
			editor.putInt("LastFace", 0);
		}else{
			editor.putInt("LastFace", 1);
		}
		// commit writes the value synchronously, before onBarPaused returns.
		editor.commit(); 
	}
	@Override
	protected final void onBarRefresh() {
		getCurrentSource().requestUpdate();
	}
}
