/*
 * Default mapping of the standard keys. Status, cursor, auto power, volume, home menu, key off and
 * center are real controls. Headphone, clock, speaker and OSD quick menu are NONE_CONTROL.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * The standard implementation of {@link ControlSet}.
 * 
 * @see ControlSet
 * @see ControlSetProvider
 *
 */
public final class ControlSetStandard extends ControlSetBase
{
	public ControlSetStandard() {
		super();
	}
	@Override
	public final Control getStatus() {
		return status;
	}
	@Override
	public final Control getCursorUp() {
		return cursorUp;
	}
	@Override
	public final Control getCursorDown() {
		return cursorDown;
	}
	@Override
	public final Control getCursorRight() {
		return cursorRight;
	}
	@Override
	public final Control getCursorLeft() {
		return cursorLeft;
	}
	@Override
	public final Control getCursorReturn() {
		return cursorReturn;
	}
	@Override
	public final Control getAutoPowerAdjust() {
		return autoPowerAdjust;
	}
	@Override
	public final Control getHeadphonePowerAdjust() {
		// Returns NONE_CONTROL, so isActive is false and no "HPA" command is ever sent through
		// this set.
		return NONE_CONTROL;
	}
	@Override
	public final Control getVolumePowerAdjust() {
		return volumePowerAdjust;
	}
	@Override
	public final Control getHomeMenu() {
		return homeMenu;
	}
	@Override
	public final Control getKeyOff() {
		return keyOff;
	}

	@Override
	public final Control getCenter() {
		return center;
	}

	@Override
	public final Control getClockControl() {
		return NONE_CONTROL;
	}

	@Override
	public final Control getSpeaker() {
		return NONE_CONTROL;
	}
	@Override
	public final Control getOsdQuick() {
		return NONE_CONTROL;
	}
}
