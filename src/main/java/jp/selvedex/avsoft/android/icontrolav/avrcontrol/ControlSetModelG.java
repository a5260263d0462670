/*
 * Routes navigation through the OSD keys instead of the cursor keys. Status maps to "DIFTG",
 * return to OSD exit, home menu to OSD home and center to OSD enter. Auto power, headphone,
 * volume, key off, clock and speaker return NONE_CONTROL.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * The implementation of {@link ControlSet} using the OSD controls.
 *
 */
public final class ControlSetModelG extends ControlSetBase
{
	public ControlSetModelG() {
		super();
	}
	/**
	 * Status here sends the DIFTG key rather than STS.
	 */
	@Override
	public final Control getStatus() {
		return diffTg;
	}
	@Override
	public final Control getCursorUp() {
		return osdUp;
	}
	@Override
	public final Control getCursorDown() {
		return osdDown;
	}
	@Override
	public final Control getCursorRight() {
		return osdRight;
	}
	@Override
	public final Control getCursorLeft() {
		return osdLeft;
	}
	@Override
	public final Control getCursorReturn() {
		// The return operation is served by the OSD exit key in this set.
		return osdExit;
	}
	@Override
	public final Control getAutoPowerAdjust() {
		return NONE_CONTROL;
	}
	@Override
	public final Control getHeadphonePowerAdjust() {
		return NONE_CONTROL;
	}
	@Override
	public final Control getVolumePowerAdjust() {
		return NONE_CONTROL;
	}
	@Override
	public final Control getHomeMenu() {
		return osdHome;
	}
	@Override
	public final Control getKeyOff() {
		return NONE_CONTROL;
	}

	@Override
	public final Control getCenter() {
		return osdEnter;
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
		return osdQuick;
	}
	
}
