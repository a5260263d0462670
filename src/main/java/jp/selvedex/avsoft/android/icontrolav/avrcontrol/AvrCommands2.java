/*
 * Builds one-field commands for an AvrControl, sends them through its sendCommand2 and returns
 * that send's result. Each method maps its int argument through a static AvrControl converter and
 * formats it with %01d, so the value has at least one digit. sendAty and the second half of
 * sendVsp change bits of the device's selectedFlags array in place and resend them as AUA, so
 * later readers of that array see the change. sendAtz and the first half of sendVsp instead work
 * on a fresh array from buildFlags and applyDefaults.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class AvrCommands2 {
	final AvrControl avr;

	private AvrCommands2(AvrControl avr) {
		this.avr = avr;
	}

	/**
	 * The byte parameter only selects this package-visible constructor and is not stored.
	 */
	AvrCommands2(AvrControl avr, byte dummy) {
		this(avr);
	}

	public final boolean sendHo(int index) {
		return avr.sendCommand2(String.format("HO%01d",
				AvrControl.mapPowerState(index)));
	}

	public final boolean sendStq(int index) {
		return avr.sendCommand2(String.format("STQ%01d",
				AvrControl.toTriState(index)));
	}

	public final boolean sendStr(int index) {
		return avr.sendCommand2(String.format("STR%01d",
				AvrControl.toTriState(index)));
	}

	public final boolean sendStt(int index) {
		return avr.sendCommand2(String.format("STT%01d",
				AvrControl.toTriState(index)));
	}

	/**
	 * Sends ATY, then updates status bits 13 to 15 and sends them with AUA.
	 */
	public final boolean sendAty(int value) {
		// Only this first send decides the returned value; the result of the AUA send is not used.
		boolean result = avr.sendCommand2(String.format("ATY%01d",
				AvrControl.toAtyValue(value)));
		// Only value 1 sets bits 13 to 15; any other value clears all three, e.g. value 2 clears
		// them.
		boolean b = value == 1;
		boolean[] flags = avr.getDevice().status.selectedFlags;

		avr.setFlag(flags, (byte) 13, b);
		avr.setFlag(flags, (byte) 15, b);
		avr.setFlag(flags, (byte) 14, b);

		avr.sendCommand2("AUA" + AvrControl.toBitString(flags));
		return result;
	}

	/**
	 * Sends ATZ, then updates status bit 14 and sends the bits.
	 */
	public final boolean sendAtz(int value) {
		boolean result = avr.sendCommand2(String.format("ATZ%01d",
				AvrControl.toAtzValue(value)));
		boolean[] flags = avr.buildFlags();
		flags = avr.applyDefaults(flags);

		// Any nonzero value sets bit 14, unlike sendAty; the bit string is sent with no command
		// prefix.
		boolean b = value != 0;
		avr.setFlag(flags, (byte) 14, b);

		String bits = AvrControl.toBitString2(flags);
		avr.sendCommand2(bits);
		return result;
	}

	/**
	 * Sends VSP, then updates status bit 32 and bits 33 to 35.
	 */
	public final boolean sendVsp(int value) {
		boolean result = avr.sendCommand2(String.format("VSP%01d",
				AvrControl.toVspValue(value)));
		boolean[] bits = avr.buildFlags();
		bits = avr.applyDefaults(bits);

		// Bit 32 is true for value 0, or when bit 33, 34 or 35 is already set in the fresh array;
		// e.g. value 1 with none of them set gives false.
		boolean isAnyChecked = value == 0 || avr.getFlag(bits, (byte) 34)
				|| avr.getFlag(bits, (byte) 35)
				|| avr.getFlag(bits, (byte) 33);

		avr.setFlag(bits, (byte) 32, isAnyChecked);
		String text = AvrControl.toBitString2(bits);
		avr.sendCommand2(text);
		bits = avr.getDevice().status.selectedFlags;

		boolean isMtrx = value == 1;
		avr.setFlag(bits, (byte) 34, isMtrx);
		avr.setFlag(bits, (byte) 35, isMtrx);
		avr.setFlag(bits, (byte) 33, isMtrx);
		text = AvrControl.toBitString(bits);
		avr.sendCommand2("AUA" + text);

		return result;
	}
}
