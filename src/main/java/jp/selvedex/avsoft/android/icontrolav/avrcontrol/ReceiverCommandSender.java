/*
 * Builds each receiver command string, either from cached device status or from a caller's value,
 * and passes it to the receiver's sendCommand2. Query methods read one field of getDevice().status
 * or info, replace a sentinel with a fallback, and format the value as fixed-width digits. Setters
 * convert the caller's value with an AvrDevice or receiver helper. Most setters return false on a
 * negative result. ATA, ATC, ATD, ATE, ATG, ATH, ATI, ATM and VDP instead always send and then
 * record the caller's value through a store method. The receiver reference is the only state held
 * here.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.SpeakerSetting;
import jp.selvedex.avsoft.android.icontrolav.common.SpeakerType;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.FingerEqStatus;

/**
 * Every command is a mnemonic plus zero-padded digits played back as a reply through sendCommand2.
 * Queries resend the cached state value; setters convert the caller's value first. A method that
 * returns false before sendCommand2 sends nothing.
 */
final class ReceiverCommandSender implements AvrCommandSet {
    final AvrDevice receiver;

    ReceiverCommandSender(AvrDevice receiver) {
        this.receiver = receiver;
    }

    @Override
    public boolean queryTq() {
        return false;
    }

    @Override
    public boolean queryAta() {
        // -1 marks an unset value and goes out as 0, so an unset input sends "ATA0". %01d sets
        // only a minimum width, so other values pass through as they are.
        byte value = receiver.getDevice().status.mainInput;

        if (value == -1) {
            value = 0;
        }

        final var command = String.format("ATA%01d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryAte() {
        // Every negative zone falls back to 6, not only -1, and 6 is sent as "ATE06".
        byte value = receiver.getDevice().status.zone;

        if (value < 0) {
            value = 6;
        }

        final var command = String.format("ATE%02d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryAth() {
        // ATH, ATI, ATC, ATD, ATG and ATV all use the same unset-to-0 rule as ATA, each reading
        // its own status byte.
        byte value = receiver.getDevice().status.extOn;

        if (value == -1) {
            value = 0;
        }

        final var command = String.format("ATH%01d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryAti() {
        byte value = receiver.getDevice().status.subOn;

        if (value == -1) {
            value = 0;
        }

        final var command = String.format("ATI%01d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryAtb() {
        final var mode = receiver.getDevice().status.fingerEqStatus;
        // formatFingerEq supplies the whole suffix; no padding is applied here.
        final var command = "ATB" + AvrDevice.formatFingerEq(mode);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryVta() {
        // The whole suffix comes from buildStatusBits; nothing is padded or checked here.
        final var command = "VTA" + receiver.buildStatusBits();
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryVtb() {
        // Unset -1 falls back to 1 here. ATA, ATC, ATD, ATG, ATH, ATI, ATV and VDP fall back to 0
        // instead.
        byte value = receiver.getDevice().status.defaultInput;

        if (value == -1) {
            value = 1;
        }

        final var command = String.format("VTB%01d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryVtg() {
        byte value = receiver.getDevice().status.extOnOff;

        // The value 5, not -1, is replaced here, and it is sent as "VTG0". Every other stored
        // value is sent as it is.
        if (value == 5) {
            value = 0;
        }

        final var command = String.format("VTG%01d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean querySsf() {
        final var inputs = receiver.getDevice().status;

        SpeakerSetting setting = inputs.speakerSetting;

        // fall back to the receiver's default when no setting is known
        if (setting.isUnknown()) {
            setting = receiver.getDefaultInput();
        }

        // The speaker code is padded to two digits, so code 3 gives "SSF03".
        final var command = String.format("SSF%02d", setting.code);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryHo() {
        final var inputs = receiver.getDevice().status;
        final var value = inputs.powerState;
        // mapPowerState turns the cached power state into the single digit that follows HO.
        final var index = AvrDevice.mapPowerState(value);
        final var command = String.format("HO%01d", index);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean querySsl() {
        // The suffix is fixed, so this query never reads status.
        final var command = "SSL0";
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean querySsa() {
        int wireValue;

        // This is the inverse of the DigitalFormatHandler mapping. Unset -1 and flag 0 go out as
        // "SSA0", and flag 1 goes out as "SSA2". Any other flag returns false without sending.
        switch (receiver.getDevice().status.ssaFlag) {
            case -1, 0 -> wireValue = 0;
            case 1 -> wireValue = 2;
            default -> {
                return false;
            }
        }

        final var command = String.format("SSA%01d", wireValue);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryAtm() {
        final var index = receiver.getDevice().status.extOffHandler;
        // -2 is turned into -1 before formatInputCode; every other index reaches formatInputCode
        // unchanged.
        final var code = index == -2 ? -1 : index;
        final var inputID = receiver.formatInputCode(code);
        final var command = String.format("ATM%s", inputID);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryAtc() {
        byte value = receiver.getDevice().status.subInput;

        if (value == -1) {
            value = 0;
        }

        final var command = String.format("ATC%01d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryAtd() {
        byte value = receiver.getDevice().status.altOn;

        if (value == -1) {
            value = 0;
        }

        final var command = String.format("ATD%01d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryAtg() {
        byte value = receiver.getDevice().status.subOff;

        if (value == -1) {
            value = 0;
        }

        final var command = String.format("ATG%01d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryAtv() {
        byte value = receiver.getDevice().status.extOff;

        if (value == -1) {
            value = 0;
        }

        final var command = String.format("ATV%01d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryVtc() {
        final var state = receiver.getDevice().status;
        var value = state.inputCode;

        // Code 10 is sent as "VTC00"; other codes go out as two digits, so 7 gives "VTC07".
        if (value == 10) {
            value = 0;
        }

        final var command = String.format("VTC%02d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryVth() {
        // With the shift of 50, a stored trim of -12 gives "VTH38" and 0 gives "VTH50".
        int value = receiver.getDevice().status.channelTrimA;

        // offset is sent shifted by 50
        value += 50;

        final var command = String.format("VTH%02d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryVti() {
        // VTI through VTQ repeat the same shift-by-50 pattern, reading channelTrimB through
        // channelTrimJ in order.
        int value = receiver.getDevice().status.channelTrimB;

        // offset is sent shifted by 50
        value += 50;

        final var command = String.format("VTI%02d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryVtj() {
        int value = receiver.getDevice().status.channelTrimC;

        // offset is sent shifted by 50
        value += 50;

        final var command = String.format("VTJ%02d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryVtk() {
        int value = receiver.getDevice().status.channelTrimD;

        // offset is sent shifted by 50
        value += 50;

        final var command = String.format("VTK%02d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryVtl() {
        int value = receiver.getDevice().status.channelTrimE;

        // offset is sent shifted by 50
        value += 50;

        final var command = String.format("VTL%02d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryVtm() {
        int value = receiver.getDevice().status.channelTrimF;

        // offset is sent shifted by 50
        value += 50;

        final var command = String.format("VTM%02d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryVtn() {
        int value = receiver.getDevice().status.channelTrimG;

        // offset is sent shifted by 50
        value += 50;

        final var command = String.format("VTN%02d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryVto() {
        int value = receiver.getDevice().status.channelTrimH;

        // offset is sent shifted by 50
        value += 50;

        final var command = String.format("VTO%02d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryVtp() {
        int value = receiver.getDevice().status.channelTrimI;

        // offset is sent shifted by 50
        value += 50;

        final var command = String.format("VTP%02d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryVtq() {
        int value = receiver.getDevice().status.channelTrimJ;

        // offset is sent shifted by 50
        value += 50;

        final var command = String.format("VTQ%02d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryVdp() {
        final var caps = receiver.getDevice().info;

        // Without info.extended this returns false and sends nothing. Only then is altOff read and
        // the unset-to-0 rule applied.
        if (!caps.extended) {
            return false;
        }

        byte value = receiver.getDevice().status.altOff;

        if (value == -1) {
            value = 0;
        }

        final var command = String.format("VDP%01d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean setVtValue(float level) {
        // toOffsetCode converts the float level, and a negative result rejects the call. The
        // command uses VTE, the same mnemonic that queryVte uses for subwooferLevel.
        var index = AvrDevice.toOffsetCode(level);

        if (index < 0) {
            return false;
        }

        var command = String.format("VTE%02d", index);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryVtd() {
        byte value = receiver.getDevice().status.mainOnOff;

        // Here 3, not -1, is replaced, and it goes out as "VTD0".
        if (value == 3) {
            value = 0;
        }

        final var command = String.format("VTD%01d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryVte() {
        int cache = receiver.getDevice().status.subwooferLevel;
        // The level is shifted by 50 like the trims, so -10 gives "VTE40".
        cache += 50;
        final var command = String.format("VTE%02d", cache);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean queryVtf() {
        byte value = receiver.getDevice().status.altOnOff;

        // 3 is sent as 1 here, while queryVtd maps 3 to 0.
        if (value == 3) {
            value = 1;
        }

        final var command = String.format("VTF%01d", value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean setPresetValue(char channel, int value) {
        return false;
    }

    @Override
    public boolean setVtd(int index) {
        // A negative toThreeWayIndex result rejects the call; otherwise the index is sent as one
        // digit.
        index = AvrDevice.toThreeWayIndex(index);

        if (index < 0) {
            return false;
        }

        var command = String.format("VTD%01d", index);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean setSsaFlag(int value) {
        String command;

        // The wire values match querySsa: 0 gives "SSA0" and 1 gives "SSA2". Unlike querySsa, -1
        // is rejected here instead of being sent as 0.
        switch (value) {
            case 0 -> command = "SSA0";
            case 1 -> command = "SSA2";
            default -> {
                return false;
            }
        }

        return receiver.sendCommand2(command);
    }

    @Override
    public boolean setAtv(int level) {
        // The toFourWayIndex result is sent without a range check, and nothing is stored
        // afterwards, unlike setAti.
        level = AvrDevice.toFourWayIndex(level);
        final var command = String.format("ATV%01d", level);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean setSpeakerSetting(SpeakerType speakerType) {
        final var speakerTable = receiver.getDevice().status.changeTracker;
        // The slot is found by the speaker type's code. A null slot returns false before any
        // command is built.
        var slot = speakerTable.findSlot(speakerType.getCode());

        if (slot.isNull()) {
            return false;
        }

        int code = slot.getCode();
        final var value = receiver.toCommonCode(slot);
        // The slot code takes two digits and the value one, so code 7 with value 1 gives "SSG071".
        final var command = String.format("SSG%02d%01d", code, value);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean setAti(int level) {
        // toTriState conversion is shared by ATI, ATG, ATC, ATD and ATA; ATH uses
        // toThreeStateIndex instead.
        final var index = AvrDevice.toTriState(level);
        final var command = String.format("ATI%01d", index);
        final var result = receiver.sendCommand2(command);
        // The caller's level, not the converted index, is stored after sending, and it is stored
        // even when sendCommand2 fails. ATG, ATE, ATC, ATD, ATH, VDP, ATA and ATM follow the same
        // order.
        receiver.storeAti(level);
        return result;
    }

    @Override
    public boolean setAtg(int level) {
        final var index = AvrDevice.toTriState(level);
        final var command = String.format("ATG%01d", index);
        final var result = receiver.sendCommand2(command);
        receiver.storeAtg(level);
        return result;
    }

    @Override
    public boolean setAte(int centered) {
        // clampIndex bounds the value for the two-digit field, but storeAte receives the unclamped
        // centered argument.
        final var code = receiver.clampIndex(centered);
        final var command = String.format("ATE%02d", code);
        final var result = receiver.sendCommand2(command);
        receiver.storeAte(centered);
        return result;
    }

    @Override
    public boolean setVtb(int option) {
        // The toTriState result is sent unchecked and nothing is stored.
        option = AvrDevice.toTriState(option);

        final var command = String.format("VTB%01d", option);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean setVtg(int caller) {
        // A negative toFiveWayIndex result rejects the call before any command is built.
        caller = AvrDevice.toFiveWayIndex(caller);

        if (caller < 0) {
            return false;
        }

        final var command = String.format("VTG%01d", caller);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean setVtf(int level) {
        // A negative toThreeStepIndex result rejects the call.
        level = AvrDevice.toThreeStepIndex(level);

        if (level < 0) {
            return false;
        }

        var command = String.format("VTF%01d", level);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean setSpeakerConfig(int configID) {
        // Hidden inputs are rejected before any command is built.
        if (AvrDevice.isInputHidden(receiver, configID)) {
            return false;
        }

        // The trailing fields are fixed at 01 and 00, so configID 5 gives "SSC050100".
        final var command = String.format(
                "SSC%02d%02d%02d",
                configID,
                1,
                0
        );

        return receiver.sendCommand2(command);
    }

    @Override
    public boolean setAtc(int level) {
        final var index = AvrDevice.toTriState(level);
        final var command = String.format("ATC%01d", index);
        final var result = receiver.sendCommand2(command);
        receiver.storeAtc(level);
        return result;
    }

    @Override
    public boolean setAtd(int level) {
        final var index = AvrDevice.toTriState(level);
        final var command = String.format("ATD%01d", index);
        final var result = receiver.sendCommand2(command);
        receiver.storeAtd(level);
        return result;
    }

    @Override
    public boolean setAtValue(int channelID, int value) {
        // Both lookups run before the check. A null prefix or a negative level code returns false.
        // Otherwise the prefix is followed by two digits, so level code 38 ends the command in
        // "38".
        final var prefix = AvrDevice.vtCommandFor(channelID);
        final var valueIndex = AvrDevice.toLevelCode(value);

        if (prefix == null || valueIndex < 0) {
            return false;
        }

        final var command = String.format("%s%02d", prefix, valueIndex);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean setRgbColor(int colorCode) {
        // getParamText returns the complete command; no mnemonic is added here.
        final var command = receiver.getParamText(colorCode);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean setVtc(int level) {
        // clampChannel is a receiver instance method, unlike the static AvrDevice converters, and
        // a negative result rejects the call.
        level = receiver.clampChannel(level);

        if (level < 0) {
            return false;
        }

        var command = String.format("VTC%02d", level);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean setAth(int level) {
        // The value is converted with toThreeStateIndex, not toTriState, and the caller's level is
        // stored even if sending fails.
        final var index = AvrDevice.toThreeStateIndex(level);
        final var command = String.format("ATH%01d", index);
        final var result = receiver.sendCommand2(command);
        receiver.storeAth(level);
        return result;
    }

    @Override
    public boolean setVdp(int level) {
        // The toSixWayIndex result is sent without a range check, and the raw level is stored
        // after sending.
        final var index = AvrDevice.toSixWayIndex(level);
        final var command = String.format("VDP%01d", index);
        final var result = receiver.sendCommand2(command);
        receiver.storeVdp(level);
        return result;
    }

    @Override
    public boolean setRgbBand(int bandId, String color) {
        // As with setRgbColor, the receiver builds the complete string, here from the band id and
        // the color.
        final var command = receiver.formatParam(bandId, color);
        return receiver.sendCommand2(command);
    }

    @Override
    public boolean setFingerEq(FingerEqStatus status) {
        // This builds the same string as queryAtb, but from the caller's status instead of the
        // cached one, and stores nothing.
        final var command = "ATB" + AvrDevice.formatFingerEq(status);

        return receiver.sendCommand2(command);
    }

    @Override
    public boolean setAta(int state) {
        // state goes through toTriState for the wire digit, while storeAta keeps the unconverted
        // state.
        final var index = AvrDevice.toTriState(state);

        final var command = String.format("ATA%01d", index);
        var result = receiver.sendCommand2(command);
        receiver.storeAta(state);
        return result;
    }

    @Override
    public boolean setAtm(int value) {
        // The value is narrowed to a byte for formatInputCode, so 300 arrives as 44, but storeAtm
        // receives the full int.
        final var inputID = receiver.formatInputCode((byte) value);
        final var command = String.format("ATM%s", inputID);

        final var result = receiver.sendCommand2(command);
        receiver.storeAtm(value);
        return result;
    }
}
