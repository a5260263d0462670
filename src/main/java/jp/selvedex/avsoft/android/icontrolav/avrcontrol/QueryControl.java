/*
 * Implements ControlSource with short receiver commands, returning each send's result; codes
 * starting with a question mark request state and the rest change it. Unlike DirectControl,
 * stepping is left to the receiver, so changeXv sends up or down codes instead of an index.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst.Effectiveness;

/**
 * Issues fy15.sendCommand requests instead of sendCommand2 and keeps no local state.
 */
final class QueryControl implements ControlSource {
	final Fy15Avr fy15;

	private QueryControl(Fy15Avr fy152) {
		this.fy15 = fy152;
	}

	QueryControl(Fy15Avr fy152, byte dummy) {
		this(fy152);
	}

	@Override
	public final boolean isXvOn() {
		return fy15.sendCommand("?HZV");
	}

	@Override
	public final boolean changeXv(int direction) {
		// Direction 0 sends HZU and 1 sends HZD; any other value sends nothing and returns false.
		boolean flag = false;
		switch (direction) {
		default:
			break;

		case 0:
			flag = fy15.sendCommand("HZU");
			break;

		case 1:
			flag = fy15.sendCommand("HZD");
			break;
		}
		return flag;
	}

	@Override
	public final boolean setCmu(String s) {
		return fy15.sendCommand("?CMU" + s);
	}

	@Override
	public final boolean setCmuFlag(String s, boolean flag) {
		// The argument and state digit come before the code here, e.g. s of 001 with flag true
		// sends 0010CMU.
		return fy15.sendCommand(s + (flag ? 0 : 1) + "CMU");
	}

	@Override
	public final boolean setAra(Effectiveness effectiveness) {
		boolean flag = false;
		if (!effectiveness.isUnknown())
			flag = fy15
					.sendCommand((effectiveness.isOn() ? 1 : 0) + "ARA");
		return flag;
	}

	@Override
	public final boolean isHzmutOn() {
		return fy15.sendCommand("?HZM");
	}

	@Override
	public final boolean setHzmut(int index) {
		boolean flag = false;
		// Index 0 sends HZMF and 1 sends HZMO; other values return false.
		switch (index) {
		default:
			break;

		case 0:
			flag = fy15.sendCommand("HZMF");
			break;

		case 1:
			flag = fy15.sendCommand("HZMO");
			break;
		}
		return flag;
	}

	@Override
	public final boolean isVtz() {
		return fy15.sendCommand("?VTZ");
	}

	@Override
	public final boolean isAra() {
		return fy15.sendCommand("?ARA");
	}
}
