/*
 * Implements ControlSource by sending full set-style commands through Fy15Avr.sendCommand2. It
 * keeps its own XV index, starting at 0, which only changeXv steps and isXvOn resends. The other
 * methods read the CMU flags map, muteFlag or effectiveness from the device status, or use their
 * arguments directly. Each method returns the sendCommand2 result, or false when the input selects
 * no command.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.AvrMemory;
import jp.selvedex.avsoft.android.icontrolav.common.AvrConst.Effectiveness;

final class DirectControl implements ControlSource {
	final Fy15Avr fy15;

	private DirectControl(Fy15Avr fy15) {
		this.fy15 = fy15;
		this.index = 0;
	}

	DirectControl(Fy15Avr fy152, byte dummy) {
		this(fy152);
	}

	@Override
	public final boolean isXvOn() {
		return fy15.sendCommand2(String.format("XV%02d", index));
	}

	private int index;

	@Override
	public final boolean changeXv(int direction) {
		int next;
		switch (direction) {
		default:
			return false;
		case 0:
			next = this.index + 1;
			break;
		case 1:
			next = this.index - 1;
			break;
		}

		// keep the current value when the new one is out of range
		if (fy15.getSettings().levelRange.contains(next)) {
			this.index = next;
		}
		// The current index is sent even when the step was rejected, so stepping past the end of
		// levelRange resends the unchanged value.
		return fy15.sendCommand2(String.format("XV%02d", index));
	}

	@Override
	public final boolean setCmu(String s) {
		boolean setted = fy15.getDevice().status.flags.get(s);
		// Sends the inverse of the stored flag: true sends 0 and false sends 1, matching
		// ListeningModeHandler2, which stores digit 0 as true.
		return fy15.sendCommand2("CMU" + s + (setted ? 0 : 1));
	}

	@Override
	public final boolean setCmuFlag(String s, boolean flag) {
		return fy15.sendCommand2("CMU" + s + (flag ? 0 : 1));
	}

	@Override
	public final boolean setAra(Effectiveness effectiveness) {
		boolean flag = false;
		if (!effectiveness.isUnknown()) {
			boolean newFlag = effectiveness.isOn();
			flag = fy15.sendCommand2("ARA" + (newFlag ? 1 : 0));
		}
		return flag;
	}

	@Override
	public final boolean isHzmutOn() {
		int flag = 1;
		// A muteFlag of 1 sends HZMUT0; any other value sends HZMUT1, the inverse of how
		// MuteHandler stores the reply digit.
		switch (fy15.getDevice().status.muteFlag) {
		default:
			break;
		case 1:
			flag = 0;
			break;
		}
		return fy15.sendCommand2(String.format("HZMUT%d", flag));
	}

	@Override
	public final boolean setHzmut(int value) {
		boolean flag = false;
		switch (value) {
		default:
			break;

		case 0:
			flag = fy15.sendCommand2(String.format("HZMUT%d", 1));
			break;

		case 1:
			flag = fy15.sendCommand2(String.format("HZMUT%d", 0));
			break;

		}
		return flag;
	}

	@Override
	public final boolean isVtz() {
		return fy15.sendCommand2("VTZ000100000000000000000000000000");
	}

	@Override
	public final boolean isAra() {
		AvrMemory avrdevice = fy15.getDevice();
		boolean en = avrdevice.status.getEffectiveness().isOn();
		int enIndex = en ? 1 : 0;
		return fy15.sendCommand2("ARA" + enIndex);
	}
}
