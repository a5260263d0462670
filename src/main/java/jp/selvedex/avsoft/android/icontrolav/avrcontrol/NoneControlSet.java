/*
 * Control set behind ControlSet.NONE_SET. Each of its fifteen getters returns the shared
 * NONE_CONTROL, so every operation reports unavailable and inactive and nothing is ever sent.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

/**
 * A ControlSet implementation whose controls all do nothing.
 * 
 * see also {@link ControlSet#NONE_SET}
 */
final class NoneControlSet implements ControlSet {
	/**
	 * Returning the shared constant rather than a new NoneControl means callers can compare
	 * controls by identity.
	 */
	@Override
	public final Control getStatus() {
		return NONE_CONTROL;
	}

	@Override
	public final Control getCursorUp() {
		return NONE_CONTROL;
	}

	@Override
	public final Control getCursorDown() {
		return NONE_CONTROL;
	}

	@Override
	public final Control getCursorRight() {
		return NONE_CONTROL;
	}

	@Override
	public final Control getCursorLeft() {
		return NONE_CONTROL;
	}

	@Override
	public final Control getCursorReturn() {
		return NONE_CONTROL;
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
		return NONE_CONTROL;
	}

	@Override
	public final Control getKeyOff() {
		return NONE_CONTROL;
	}

	@Override
	public final Control getCenter() {
		return NONE_CONTROL;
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
