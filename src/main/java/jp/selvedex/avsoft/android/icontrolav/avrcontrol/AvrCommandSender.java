/*
 * Turns each AvrCommandSet call into a short text command and hands it to the shared AvrDevice
 * through sendCommand, returning that call's boolean. Query methods send fixed strings, mostly a
 * '?' prefix followed by a code. Setters format a value next to a code, as two-digit zero-padded
 * numbers, one-digit indexes or text from AvrDevice helpers. Value conversion and range handling
 * are left to those helpers; some setters check the helper's result and, when it is negative, send
 * nothing and return false. The class keeps no state besides the device.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.SpeakerType;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.FingerEqStatus;

final class AvrCommandSender implements AvrCommandSet {
    /**
     * Every command string goes through this device, so a false result comes either from its
     * sendCommand or from a setter rejecting its input before sending.
     */
    final AvrDevice connection;

    private AvrCommandSender(AvrDevice device) {
        this.connection = device;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one so that
     * code in the package can build the sender.
     */
    AvrCommandSender(AvrDevice device, byte b) {
        this(device);
    }

    @Override
    public final boolean queryVto() {
    	return connection.sendCommand("?VTO");
    }

    @Override
    public final boolean queryVtp() {
    	return connection.sendCommand("?VTP");
    }

    @Override
    public final boolean queryVtq() {
    	return connection.sendCommand("?VTQ");
    }

    @Override
    public final boolean queryTq() {
    	return connection.sendCommand("?TQ");
    }

    @Override
    public final boolean queryAtm() {
    	return connection.sendCommand("?ATM");
    }

    @Override
    public final boolean querySsl() {
    	// Sends the code with a leading 0 rather than the '?' used by the other query methods.
    	return connection.sendCommand("0SSL");
    }

    @Override
    public final boolean queryHo() {
    	return connection.sendCommand("?HO");
    }

    @Override
    public final boolean querySsf() {
    	return connection.sendCommand("?SSF");
    }

    @Override
    public final boolean setPresetValue(char position, int preset) {
    	return connection.sendCommand(String.format(
    		"%c%02dPR", position, preset));
    }

    @Override
    public final boolean setVtValue(float value) {
    	// A negative code from toOffsetCode means no command is sent and false is returned; a code
    	// of 7 goes out as "07VTE".
    	int vt = AvrDevice.toOffsetCode(value);
        return vt >= 0 ? connection.sendCommand(String.format(
        	"%02dVTE", vt)) : false;
    }

    @Override
    public final boolean setSpeakerConfig(int configNo) {
    	// The command starts with '?SSC', then the config number in two digits, then a fixed 01,
    	// so config 3 gives "?SSC0301"; InputListState calls this once for each visible input
    	// code.
    	return connection.sendCommand(String.format(
    		"?SSC%02d%02d", configNo,
    		1));
    }

    @Override
    public final boolean setAtValue(int atType, int value) {
    	// Two checks run before sending: a null suffix from vtCommandFor or a negative level code
    	// from toLevelCode makes the method return false with nothing sent; otherwise the level
    	// comes first in two digits, then the suffix.
    	String atCode = AvrDevice.vtCommandFor(atType);
    	int val = AvrDevice.toLevelCode(value);
        return atCode != null && val >= 0 ? connection.sendCommand(String.format(
        	"%02d%s", val, atCode)) : false;
    }

    @Override
    public final boolean setRgbBand(int rgbCode, String bandName) {
    	// The band name comes first, then "1RGB", then the code in two digits, so band "X" with
    	// code 9 gives "X1RGB09".
    	return connection.sendCommand(
    		bandName + "1RGB" + String.format("%02d", rgbCode));
    }

    @Override
    public final boolean setSpeakerSetting(SpeakerType type) {
    	// A null type throws NullPointerException at getCode() before anything is sent.
    	return connection.sendCommand(String.format(
    		"?SSG%02d", type.getCode()));
    }

    @Override
    public final boolean setFingerEq(FingerEqStatus status) {
        // formatFingerEq builds the value part from the status, and "ATB" is appended after it.
        return connection.sendCommand(AvrDevice.formatFingerEq(status) + "ATB");
    }

    @Override
    public final boolean querySsa() {
    	return connection.sendCommand("?SSA");
    }

    @Override
    public final boolean setRgbColor(int code) {
    	return connection.sendCommand("0RGB" + String.format("%02d", code));
    }

    @Override
    public final boolean queryAte() {
    	return connection.sendCommand("?ATE");
    }

    @Override
    public final boolean setSsaFlag(int flag) {
    	// Only flags 0 and 1 are accepted; they map to 0SSA and 2SSA, and any other value returns
    	// false without sending.
    	switch (flag) {
    	case 0: return connection.sendCommand("0SSA");
    	case 1: return connection.sendCommand("2SSA");
    	default: return false;
    	}
    }

    @Override
    public final boolean queryAta() {
    	return connection.sendCommand("?ATA");
    }

    @Override
    public final boolean setAte(int value) {
    	// The value passes through the device's instance method clampIndex, not a static helper,
    	// and its result is formatted to two digits with no sign check.
    	return connection.sendCommand(String.format(
    		"%02dATE", connection.clampIndex(value)));
    }

    @Override
    public final boolean queryAtc() {
    	return connection.sendCommand("?ATC");
    }

    @Override
    public final boolean setAta(int value) {
    	// %01d sets only a minimum width, so a helper result of 12 would be written as "12ATA";
    	// the one-digit form holds only while toTriState stays within 0 to 9.
    	return connection.sendCommand(String.format(
    		"%01dATA", AvrDevice.toTriState(value)));
    }

    @Override
    public final boolean queryAtd() {
    	return connection.sendCommand("?ATD");
    }

    @Override
    public final boolean setAtc(int value) {
    	return connection.sendCommand(String.format(
    		"%01dATC", AvrDevice.toTriState(value)));
    }

    @Override
    public final boolean queryAtg() {
    	return connection.sendCommand("?ATG");
    }

    @Override
    public final boolean setAtd(int value) {
    	return connection.sendCommand(String.format(
    		"%01dATD", AvrDevice.toTriState(value)));
    }

    @Override
    public final boolean queryAth() {
    	return connection.sendCommand("?ATH");
    }

    @Override
    public final boolean setAtg(int value) {
    	return connection.sendCommand(String.format(
    		"%01dATG", AvrDevice.toTriState(value)));
    }

    @Override
    public final boolean queryAti() {
    	return connection.sendCommand("?ATI");
    }

    @Override
    public final boolean setAth(int value) {
    	// Unlike its neighbours, this setter converts with toThreeStateIndex rather than toTriState.
    	return connection.sendCommand(String.format(
    		"%01dATH", AvrDevice.toThreeStateIndex(value)));
    }

    @Override
    public final boolean queryAtv() {
    	return connection.sendCommand("?ATV");
    }

    @Override
    public final boolean setAti(int value) {
    	return connection.sendCommand(String.format(
    		"%01dATI", AvrDevice.toTriState(value)));
    }

    @Override
    public final boolean queryVdp() {
    	return connection.sendCommand("?VDP");
    }

    @Override
    public final boolean setAtv(int value) {
    	return connection.sendCommand(String.format(
    		"%01dATV", AvrDevice.toFourWayIndex(value)));
    }

    @Override
    public final boolean queryAtb() {
    	return connection.sendCommand("?ATB");
    }

    @Override
    public final boolean setVdp(int value) {
    	return connection.sendCommand(String.format(
    		"%01dVDP", AvrDevice.toSixWayIndex(value)));
    }

    @Override
    public final boolean queryVta() {
    	return connection.sendCommand("?VTA");
    }

    @Override
    public final boolean setVtb(int value) {
    	return connection.sendCommand(String.format(
    		"%01dVTB", AvrDevice.toTriState(value)));
    }

    @Override
    public final boolean queryVtb() {
    	return connection.sendCommand("?VTB");
    }

    @Override
    public final boolean setVtc(int channel) {
        // The clamped value replaces the argument, and only a negative result stops the send;
        // channel 5 goes out as "05VTC".
        channel = connection.clampChannel(channel);
        return channel >= 0 ? connection.sendCommand(String.format(
        	"%02dVTC", channel)) : false;
    }

    @Override
    public final boolean queryVtc() {
    	return connection.sendCommand("?VTC");
    }

    @Override
    public final boolean setVtd(int percent) {
    	// Same pattern as setVtf and setVtg: the helper's index must be non-negative to be sent as
    	// one digit before the suffix.
    	int td = AvrDevice.toThreeWayIndex(percent);
        return td >= 0 ? connection.sendCommand(String.format(
        	"%01dVTD", td)) : false;
    }

    @Override
    public final boolean queryVtd() {
    	return connection.sendCommand("?VTD");
    }

    @Override
    public final boolean setVtf(int value) {
    	int vtf = AvrDevice.toThreeStepIndex(value);
        return vtf >= 0 ? connection.sendCommand(String.format(
        	"%01dVTF", vtf)) : false;
    }

    @Override
    public final boolean queryVte() {
    	return connection.sendCommand("?VTE");
    }

    @Override
    public final boolean setVtg(int value) {
    	int vtg = AvrDevice.toFiveWayIndex(value);
        return vtg >= 0 ? connection.sendCommand(String.format(
        	"%01dVTG", vtg)) : false;
    }

    @Override
    public final boolean queryVtf() {
    	return connection.sendCommand("?VTF");
    }

    @Override
    public final boolean setAtm(int inputIndex) {
    	// inputIndex is narrowed to a byte before formatInputCode, so values above 127 wrap, with
    	// 200 becoming -56; the returned text is placed in front of "ATM".
    	return connection.sendCommand(String.format(
    		"%sATM",
    		connection.formatInputCode((byte) inputIndex)));
    }

    @Override
    public final boolean queryVtg() {
    	return connection.sendCommand("?VTG");
    }

    @Override
    public final boolean queryVth() {
    	return connection.sendCommand("?VTH");
    }

    @Override
    public final boolean queryVti() {
    	return connection.sendCommand("?VTI");
    }

    @Override
    public final boolean queryVtj() {
    	return connection.sendCommand("?VTJ");
    }

    @Override
    public final boolean queryVtk() {
    	return connection.sendCommand("?VTK");
    }

    @Override
    public final boolean queryVtl() {
    	return connection.sendCommand("?VTL");
    }

    @Override
    public final boolean queryVtm() {
    	return connection.sendCommand("?VTM");
    }

    @Override
    public final boolean queryVtn() {
    	return connection.sendCommand("?VTN");
    }
}
