/*
 * Base for one speaker channel on the status screen. It holds six display states, and each update
 * hook swaps the current state and redraws through refresh, which lets that state push flags and
 * colours to Fy14StatusView. Live data comes from CommandManager's AVR status and is read again on
 * every call. Subclasses pick the part of that data belonging to the channel through optionOf,
 * offsetOf, slotOf, levelOf, checkA and checkB. Before any hook runs, the normal state stands in
 * for the current one.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import jp.selvedex.avsoft.android.icontrolav.common.SpeakerLayout;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerOption;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSetting;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSlot;
import jp.selvedex.avsoft.android.icontrolav.common.Measurement;
import jp.selvedex.avsoft.android.icontrolav.common.Setting;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.AudioStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffset;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;

abstract class ChannelStatusItem extends TraceStatusItem {
	
	/**
	 * Key into the status flag map and the common settings, and the argument passed to
	 * setChannelOn.
	 */
	public final String channelKey;

	public ChannelStatusItem(String name, String channelKey, String info){
		// The scene name passed up is info, not name, so getName() returns info; name survives
		// only as baseName for getDisplayName.
		super(info, StatusWorld.infoAreaKey(info));
		this.baseName = name;
		this.channelKey = channelKey;
	}

	private final String baseName;

	/**
	 * RGB triples, 0 to 255 per component, that the display states hand to setAvColor.
	 */
	static final int[] ACTIVE_COLORS_A = {0x58, 0x80, 0x70};
	static final int[] ACTIVE_COLORS_B = {0x70, 0x58, 0x28};
	static final int[] LEVEL_COLORS = {200, 200, 200};
	static final int[] DIM_COLORS = {104, 72, 80};
	static final int[] BAR_COLORS = {200, 200, 200};
	
	/**
	 * Each state gets this twice, so its own owner field and the inherited one point to the same
	 * item.
	 */
	private final DisplayState normalState = new NormalDisplayState(this, this);
	private final DisplayState selectedState = new SelectedDisplayState(this, this);
	private final DisplayState autoState = new AutoDisplayState(this, this);
	private final DisplayState muteState = new MuteDisplayState(this, this);
	private final DisplayState enabledState = new EnabledDisplayState(this, this);
	private final DisplayState disabledState = new DisabledDisplayState(this, this);

	/**
	 * Null until the first update hook runs; currentOrNormal covers that case.
	 */
	private DisplayState currentState;
	
	private DisplayState currentOrNormal(){
		return currentState != null ? currentState : normalState;
	}
	
	private void setState(Fy14StatusView view, DisplayState state){
		currentState = state;
		refresh(view);
	}
	
	abstract SpeakerOption optionOf(SpeakerSetting setting);
	
	abstract SpeakerOffset offsetOf(SpeakerOffsets offsets);
	
	/**
	 * Default null; getSetting dereferences the result, so subclasses that reach getSetting must
	 * override this.
	 */
	SpeakerSlot slotOf(SpeakerLayout layout){
		return null;
	}
	
	/**
	 * Reports MUTE whenever the channel flag is set, whatever the value; otherwise a signed
	 * magnitude, e.g. -3.5f gives "-3.5 dB", 2.0f gives "+2.0 dB", and 0 gives "0 dB" with no
	 * sign.
	 */
	public final String formatGain(float value){
		return isActive() ? "MUTE" : value != 0.0f ? (value > 0.0f ? "+" : "-") + Math.abs(value) + " dB"
			: "0 dB";
	}
	
	/**
	 * Value text that the name label shows through getValue; it stays null until setText is
	 * called, and a null text draws nothing.
	 */
	private String text = null;
	
	public final void setText(Fy14StatusTraceView view, String text){
		this.text = text;
		view.invalidate();
	}
	
	@Override
	public final String getText(){
		// A missing offset for this channel yields an empty string instead of a gain.
		SpeakerOffset offset = offsetOf(CommandManager.getInstance().getAvrState().status.balanceStatus.getOffsets());
		return offset == null ? "" : formatGain(offset.getLevel());
	}

	@Override
	public final void update(Fy14StatusView view){
		setState(view, muteState);
	}

	/**
	 * Unlike the hooks, keeps the current state and only re-applies it after the step level
	 * changes.
	 */
	public final void updateWithValue(Fy14StatusView view, AudioStatus status){
		view.setSubWooferStep(getName(), levelOf(status));
		refresh(view);
	}
	
	/**
	 * Index into availableFlags for isSupported; the default -1 makes isSupported false.
	 */
	int getMaxLevel(){
		return -1;
	}
	
	int levelOf(AudioStatus status){
		return 0;
	}
	
	boolean checkA(AudioStatus status){
		return false;
	}
	
	boolean checkB(AudioStatus status){
		return false;
	}
	
	Setting getBlock(){
		return getSetting();
	}
	
	/**
	 * Requires both the speaker option from speakerSetting and the slot's setting to be active.
	 */
	public boolean isEnabled(){
		return getCurrentSetting().isActive()
			&& getSetting().isEnabled();
	}

	public final boolean isDisabled(){
		return getSetting().hasDolby();
	}

	@Override
	public final void updateDefault(Fy14StatusView view) {
		setState(view, autoState);
	}

	@Override
	public final void updateAlt(Fy14StatusView view) {
		setState(view, selectedState);
	}

	@Override
	public final boolean isActive(){
		return CommandManager.getInstance().getAvrState().status.flags.get(channelKey);
	}

	/**
	 * Despite its name, forwards the value to the receiver through setChannelOn and returns that
	 * call's result.
	 */
	public final boolean isChannelOn(boolean value){
		return CommandManager.getInstance().setChannelOn(channelKey, value);
	}
	
	@Override
	final String getValue(){
		return text;
	}
	
	/**
	 * The name is rewritten only when AvrController2 is current. A primary, secondary or tertiary
	 * setting picks prefix D(F), D(S) or D(B), and the side comes from baseName, so a primary
	 * "Front L" becomes "D(F) L". A name with neither " L" nor " R" gives "---", and any other
	 * setting keeps baseName.
	 */
	public final String getDisplayName(){
		String result;
		if(!CommandManager.getInstance().isCurrentCommand(AvrController2.class))
			result = baseName;
		else {
			String prefix;
			if(getSetting().isPrimary())
				prefix = "D(F)";
			else if(getSetting().isSecondary())
				prefix = "D(S)";
			else if(getSetting().isTertiary())
				prefix = "D(B)";
			else
				return baseName;
			// " L" is tested first, so a name containing both markers resolves to L.
			if(baseName.contains(" L"))
				result = prefix + " L";
			else if(baseName.contains(" R"))
				result = prefix + " R";
			else {
				result = "---";
			}
		}
		return result;
	}
	
	public final String getTextValue(){
		return text != null ? text : "";
	}
	
	@Override
	public final void updateExtra(Fy14StatusView view) {
		setState(view, enabledState);
	}
	
	@Override
	public final void updateLast(Fy14StatusView view) {
		setState(view, disabledState);
	}
	
	@Override
	final boolean isOn(){
		// NormalDisplayState and SelectedDisplayState never report active, so labels stay hidden
		// in those states and before the first hook.
		return currentOrNormal().isActive() && !getSetting().hasDolby();
	}
	
	@Override
	final ChannelStatusItem getChannel(){
		return this;
	}

	public final SpeakerOption getCurrentSetting(){
		return optionOf(CommandManager.getInstance().getAvrState().status.speakerSetting);
	}
	
	public final Setting getSetting(){
		// Uses changeTracker as the layout and fails if slotOf returns null.
		return slotOf(CommandManager.getInstance().getAvrState().status.changeTracker).getSetting();
	}
	
	public final boolean isOnA(){
		return checkA(CommandManager.getInstance().getAvrState().status.audioStatus);
	}
	
	public final boolean isOnB(){
		return checkB(CommandManager.getInstance().getAvrState().status.audioStatus);
	}

	@Override
	public final void refresh(Fy14StatusView view) {
		// The state is re-applied in full each time, so every view flag it sets follows the latest
		// AVR status.
		currentOrNormal().apply(view, getName());
	}

	public final boolean isSupported(){
		boolean[] supported = CommandManager.getInstance().getAvrState().status.availableFlags;
		int level = getMaxLevel();
		// Example: getMaxLevel 2, with availableFlags of length 4 and index 2 true, counts as
		// supported unless the channel is enabled and isOnB holds. A negative or too-large index
		// stops the check before the array is read.
		return level >= 0 && level < supported.length && supported[level] && (!isEnabled() || !isOnB());
	}

	abstract TouchMode getTouchMode();
	
	public final boolean isNormal(){
		return currentOrNormal().isActive();
	}

	// Members the status screen calls
	/**
	 * The channel's distance from the receiver's current speaker-system memory, or "" when the
	 * receiver has not reported one.
	 */
	public final String getDistanceText(){
		Measurement distance = CommandManager.getInstance().getAvrState().status.commonSettings.getSetting((byte) 0, channelKey);
		return distance == null ? "" : Measurement.format(distance.unit, distance.rawValue);
	}
}
