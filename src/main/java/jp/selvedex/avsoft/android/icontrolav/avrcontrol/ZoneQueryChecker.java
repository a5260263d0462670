/*
 * Implements StepRange by sending fixed command strings through the controller rather than
 * checking any range. Each method sends at most one query or command and returns what sendCommand
 * reports. The methods taking a value map 0 and 1 to a pair of commands, and return false without
 * sending for other values, except the two formatted ones.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class ZoneQueryChecker implements StepRange {

	final AvrController avr;

	private ZoneQueryChecker(AvrController avr) {
		this.avr = avr;
	}

	// Package-level entry point; the byte argument is ignored.
	ZoneQueryChecker(AvrController avr, byte unused) {
		this(avr);
	}

	@Override
	public final boolean canIncrement() {
		return avr.sendCommand("?P");
	}

	@Override
	public final boolean canIncrementTo(int value) {
		boolean sent = false;
		switch (value) {
		case 0:
			sent = avr.sendCommand("PF");
			break;
		case 1:
			sent = avr.sendCommand("PO");
			break;
		default:
			break;
		}
		return sent;
	}

	@Override
	public final boolean canDecrement() {
		return avr.sendCommand("?M");
	}

	@Override
	public final boolean canDecrementFrom(int value) {
		boolean sent = false;
		switch (value) {
		case 0:
			sent = avr.sendCommand("MF");
			break;
		case 1:
			sent = avr.sendCommand("MO");
			break;
		default:
			break;
		}
		return sent;
	}

	@Override
	public final boolean isAtMinimum() {
		return avr.sendCommand("?V");
	}

	@Override
	public final boolean wouldBeAtMinimum(int value) {
		boolean sent = false;
		switch (value) {
		case 0:
			sent = avr.sendCommand("VU");
			break;
		case 1:
			sent = avr.sendCommand("VD");
			break;
		default:
			break;
		}
		return sent;
	}

	@Override
	public final boolean isAtMaximum() {
		return avr.sendCommand("?F");
	}

	@Override
	public final boolean wouldBeAtMaximum(int value) {
		// Zero-pads the value to two digits before the suffix, so 5 sends 05FN, while values of
		// 100 or more produce three or more digits.
		String command = String.format("%02dFN", value);
		return this.avr.sendCommand(command);
	}

	@Override
	public final boolean isValidValue(int value) {
		// Pads to four digits the same way, so 12 sends 0012SR.
		String cmd = String.format("%04dSR", value);
		return avr.sendCommand(cmd);
	}
}
