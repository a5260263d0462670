/*
 * Implements StatusQuery so that every query sends a complete, value-carrying ISCP message instead
 * of a QSTN request. Each value is built from the stored device status reached through
 * transport.getDevice().status, or from fixed text. Setters format caller values the same way, and
 * every method except send goes through transport.sendCommand and returns its result. Stored bytes
 * that hold -1 are mostly replaced by a default before formatting, and a few fixed payloads switch
 * on whether transport.getDeviceId() equals one particular device id.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input.CodedFunctionDefinition;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.FingerEqStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;

final class AvrSetCommands2 implements StatusQuery {

    /**
     * The class's single field, through which status, the function table and the device id are
     * read and every message but send's is sent.
     */
    final AvrController2 transport;

    private AvrSetCommands2(AvrController2 transport2) {
        this.transport = transport2;
    }

    AvrSetCommands2(AvrController2 transport2, byte b) {
        this(transport2);
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryCts() {
        // queryCts() sends CTS01 when the stored effectiveness is on and CTS00 otherwise.
        boolean isOn = this.transport.getDevice().status.getEffectiveness().isOn();
        return this.transport.sendCommand(String.format("CTS%02X", Integer.valueOf(!isOn ? 0 : 1)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryDlc() {
        // This applies the same sign-plus-unpadded-hex rule as setDlc(int) to the stored
        // dialogCode: a stored 11 gives "DLC+B".
        int dlcValue = this.transport.getDevice().status.dialogCode;
        String format = String.format("+%1X", Integer.valueOf(dlcValue));
        if (dlcValue == 0) {
            format = "00";
        }
        return this.transport.sendCommand(String.format("DLC%s", format));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryDce() {
        String str = "00";
        // The literal is on the left of equals, so a null device id simply selects the default
        // "DCE00".
        if ("SC-XXXXX/DEMO1".equals(this.transport.getDeviceId())) {
            str = "01";
        }
        return this.transport.sendCommand(String.format("DCE%s", str));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean querySpi() {
        String str = "1111110050100";
        // The device id test picks between two fixed payloads, the same way as queryDce().
        if ("SC-XXXXX/DEMO1".equals(this.transport.getDeviceId())) {
            str = "2111111050240";
        }
        return this.transport.sendCommand(String.format("SPI%s", str));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryHst() {
        // status.inputLevel is treated as a function index and mapped through the function table,
        // so the number sent is the input parameter: a parameter of 16 gives "HST10".
        int inputIndex = this.transport.getFunctionTable().getFunctionParam(this.transport.getDevice().status.inputLevel);
        return this.transport.sendCommand(String.format("HST%02X", Integer.valueOf(inputIndex)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryPql() {
        // -1 falls back to 0, giving "PQL00"; any other stored value is sent as two hex digits.
        byte b = this.transport.getDevice().status.audioMode;
        if (b == -1) {
            b = 0;
        }
        return this.transport.sendCommand(String.format("PQL%s", String.format("%02X", Integer.valueOf(b))));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryFwv() {
        // This reply, like queryNsb()'s "NSBON", is a constant string that consults no stored
        // status.
        return this.transport.sendCommand("FWV0001-0002-0003-0004");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryNsb() {
        return this.transport.sendCommand("NSBON");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setCmt(String str, boolean z) {
        String str2 = "";
        // This is the same loop as AvrQueryCommands2.setCmt. When str matches no slot name, z is
        // ignored and the payload equals what queryCmt() sends.
        for (int i = 0; i < 13; i++) {
            String selectorAt = this.transport.getName(i);
            boolean contains = !selectorAt.equals("") ? this.transport.getDevice().status.flags.get(selectorAt) : false;
            if (selectorAt.equals(str)) {
                contains = z;
            }
            str2 = String.format("%s%02X", str2, Integer.valueOf(contains ? 1 : 0));
        }
        return this.transport.sendCommand(String.format("CMT%s", str2));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setMvl(int i) {
        // The argument is doubled before formatting, so 10 gives "MVL14" and 50 gives "MVL64".
        // From 128 up, the doubled value needs three hex digits: 128 gives "MVL100".
        return this.transport.sendCommand(String.format("MVL%02X", Integer.valueOf(i * 2)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setHdo(int i) {
        return this.transport.sendCommand(String.format("HDO%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setRes(int i) {
        return this.transport.sendCommand(String.format("RES%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setSpr(int i) {
        return this.transport.sendCommand(String.format("SPR%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setAeq(int i) {
        return this.transport.sendCommand(String.format("AEQ%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setStw(int i) {
        return this.transport.sendCommand(String.format("STW%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setPct(int i) {
        return this.transport.sendCommand(String.format("PCT%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setPcp(int i) {
        // This follows the same token rule as AvrQueryCommands2.setPcp: 99 and 97 become UP and
        // AT, and every other value becomes two hex digits.
        String format = String.format("%02X", Integer.valueOf(i));
        if (i == 99) {
            format = "UP";
        } else if (i == 97) {
            format = "AT";
        }
        return this.transport.sendCommand(String.format("PCP%s", format));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setLfe(int i) {
        // 255 is sent as "FF" whatever fromLevelIndex returns for it.
        String format = String.format("%02X", Integer.valueOf(AvrController2.fromLevelIndex(i)));
        if (i == 255) {
            format = "FF";
        }
        return this.transport.sendCommand(String.format("LFE%s", format));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setMot(int i) {
        return this.transport.sendCommand(String.format("MOT%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setAsc(int i) {
        return this.transport.sendCommand(String.format("ASC%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setUps(int i) {
        return this.transport.sendCommand(String.format("UPS%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setHbt(int i) {
        return this.transport.sendCommand(String.format("HBT%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setDgf(int i) {
        return this.transport.sendCommand(String.format("DGF%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setScd(int i) {
        // The two-step formatting yields plain %02X, so 10 gives "SCD0A".
        return this.transport.sendCommand(String.format("SCD%s", String.format("%02X", Integer.valueOf(i))));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setDlc(int i) {
        // This uses the same DLC encoding as queryDlc(), but takes the value from the caller: 0 gives
        // "DLC00" and 5 gives "DLC+5".
        String format = String.format("+%1X", Integer.valueOf(i));
        if (i == 0) {
            format = "00";
        }
        return this.transport.sendCommand(String.format("DLC%s", format));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setPql(int i) {
        return this.transport.sendCommand(String.format("PQL%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setNsb(int i) {
        // Any value other than 1, including 0, sends "NSBOFF".
        String str = "OFF";
        if (i == 1) {
            str = "ON";
        }
        return this.transport.sendCommand(String.format("NSB%s", str));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryIfv() {
        // The IFV payload is a constant description and never reflects stored status.
        return this.transport.sendCommand(String.format("IFV%s", "HDMI 1,1920 x 1080i  59 Hz,RGB,24bit,MAIN,1920 x 1080p  59Hz,YCbCr444,36bit,"));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryIfa() {
        // Three independent choices fill the %s slots. The device id picks the channel text;
        // upSamplingCode picks 192 kHz for 2, 96 kHz for 1 and 48 kHz for anything else; and
        // audioMode 0 gives Off, while any other value, -1 included, gives Bitstream. Example:
        // another device id, code 1 and mode 0 produce "IFAHDMI 1,Dolby D,48 kHz,5.1 ch,STEREO,7.1
        // ch,96 kHz,Off,10ms,Normal".
        String str = "7.1 ch";
        if ("SC-XXXXX/DEMO1".equals(this.transport.getDeviceId())) {
            str = "7.2.4 ch";
        }
        byte b = this.transport.getDevice().status.upSamplingCode;
        String str2 = "48 kHz";
        if (b == 2) {
            str2 = "192 kHz";
        } else if (b == 1) {
            str2 = "96 kHz";
        }
        return this.transport.sendCommand(String.format("IFA%s", String.format("HDMI 1,Dolby D,48 kHz,5.1 ch,STEREO,%s,%s,%s,10ms,Normal", str, str2, this.transport.getDevice().status.audioMode == 0 ? "Off" : "Bitstream")));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean sendVta() {
        // This sends the same fixed VTA string as AvrQueryCommands2.sendVta(), but through
        // sendCommand rather than sendCommandLocked.
        return this.transport.sendCommand("VTA1011111111111111110");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryCmt() {
        // A slot with an empty name gives 00 without a flag lookup, so unnamed slots always read
        // as off; the full payload is 26 hex characters after "CMT".
        String str = "";
        for (int i = 0; i < 13; i++) {
            String selectorAt = this.transport.getName(i);
            // This has the same 13-slot, two-hex-digit layout as setCmt(String, boolean), but every
            // slot reports its stored flag.
            boolean contains = !selectorAt.equals("") ? this.transport.getDevice().status.flags.get(selectorAt) : false;
            str = String.format("%s%02X", str, Integer.valueOf(contains ? 1 : 0));
        }
        return this.transport.sendCommand(String.format("CMT%s", str));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryTcl() {
        // The stored offsets from balanceStatus are always sent, formatted by the same
        // formatSpeakerLevels that setTcl uses, with no difference check here.
        return this.transport.sendCommand("TCL" + this.transport.formatSpeakerLevels(this.transport.getDevice().status.balanceStatus.getOffsets()));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryHdo() {
        // Unlike most fields here, -1 falls back to 1, so an unset value sends "HDO01". The value
        // is boxed as Byte, so other negative values still print as two digits: -2 gives "FE".
        byte b = this.transport.getDevice().status.hdmiOutCode;
        if (b == -1) {
            b = 1;
        }
        return this.transport.sendCommand(String.format("HDO%s", String.format("%02X", Byte.valueOf(b))));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryCec() {
        return this.transport.sendCommand("CEC01");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryRes() {
        // A stored 10 is reported as 0 ("RES00"), and every other value is sent unchanged: 3 gives
        // "RES03". Byte boxing keeps negative values at two digits, so -1 gives "RESFF".
        byte b = this.transport.getDevice().status.resolutionValue;
        if (b == 10) {
            b = 0;
        }
        return this.transport.sendCommand(String.format("RES%02X", Byte.valueOf(b)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean querySpr() {
        // channelLevel is sent as stored, with no -1 fallback: 12 gives "SPR0C".
        return this.transport.sendCommand(String.format("SPR%02X", Integer.valueOf(this.transport.getDevice().status.channelLevel)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryHoi() {
        // Two fallbacks chain: -1 becomes 0, and 0 then becomes 1, so an unset value, 0 and 1 all
        // send "HOI11". The digit after the fixed 1 uses %1X, so 3 gives "HOI13", and any value
        // from 16 up adds a digit: 18 gives "HOI112".
        byte b = this.transport.getDevice().status.hoiValue;
        if (b == -1) {
            b = 0;
        }
        byte b2 = b == 0 ? (byte) 1 : b;
        return this.transport.sendCommand(String.format("HOI1%1X", Byte.valueOf(b2)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryLmd() {
        // This is always "LMD00", whatever the stored state; setLmd(String) sends the same string.
        return this.transport.sendCommand(String.format("LMD%02X", Integer.valueOf(0)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryAeq() {
        // Mapping -1 to 0 keeps the Integer formatting from producing "FFFFFFFF". queryMcm(),
        // queryStw(), queryPct(), queryMot(), queryAsc(), queryUps(), queryHbt(), queryDgf() and
        // queryScd() follow the same rule.
        byte b = this.transport.getDevice().status.equalizerCode;
        if (b == -1) {
            b = 0;
        }
        return this.transport.sendCommand(String.format("AEQ%s", String.format("%02X", Integer.valueOf(b))));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryMcm() {
        // The value comes from commonSettings.defaultProfile rather than from a field directly on
        // status.
        byte b = this.transport.getDevice().status.commonSettings.defaultProfile;
        if (b == -1) {
            b = 0;
        }
        return this.transport.sendCommand(String.format("MCM%s", String.format("%02X", Integer.valueOf(b))));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryStw() {
        byte b = this.transport.getDevice().status.stereoWidth;
        if (b == -1) {
            b = 0;
        }
        return this.transport.sendCommand(String.format("STW%s", String.format("%02X", Integer.valueOf(b))));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryPct() {
        byte b = this.transport.getDevice().status.phaseControlCode;
        if (b == -1) {
            b = 0;
        }
        return this.transport.sendCommand(String.format("PCT%s", String.format("%02X", Integer.valueOf(b))));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryPcp() {
        byte b = this.transport.getDevice().status.pcpValue;
        // Any negative stored value, -1 included, is sent as 06. 99 and 97 go out as UP and AT, as
        // in setPcp(int).
        if (b < 0) {
            b = 6;
        }
        if (b == -1) {
            b = 0;
        }
        // Positive stored values other than the two token values are sent as hex: 20 gives
        // "PCP14".
        String format = String.format("%02X", Integer.valueOf(b));
        if (b == 99) {
            format = "UP";
        } else if (b == 97) {
            format = "AT";
        }
        return this.transport.sendCommand(String.format("PCP%s", format));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryLfe() {
        byte b = this.transport.getDevice().status.lfeAttenuationCode;
        // -2 is mapped to 0 before the conversion. Every other stored value reaches
        // fromLevelIndex unchanged.
        if (b == -2) {
            b = 0;
        }
        // fromLevelIndex receives the signed byte value, but the 255 test masks the byte to its
        // unsigned value. A stored -1 (0xFF) is therefore the only byte that ends up as "LFEFF".
        String format = String.format("%02X", Integer.valueOf(AvrController2.fromLevelIndex(b)));
        if ((b & 0xFF) == 255) {
            format = "FF";
        }
        return this.transport.sendCommand(String.format("LFE%s", format));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryAce() {
        // This uses the same formatFingerEq encoder as setAce, fed from the stored fingerEqStatus,
        // so query and set produce the same layout.
        return this.transport.sendCommand("ACE" + AvrController2.formatFingerEq(this.transport.getDevice().status.fingerEqStatus));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryMcc() {
        // This is constant, like "CEC01" in queryCec().
        return this.transport.sendCommand(String.format("MCC%s", "01"));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryMfb() {
        // This applies the same device-id test as queryDce(); only that id gets "MFB01".
        String str = "00";
        if ("SC-XXXXX/DEMO1".equals(this.transport.getDeviceId())) {
            str = "01";
        }
        return this.transport.sendCommand(String.format("MFB%s", str));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryMot() {
        byte b = this.transport.getDevice().status.motionValue;
        if (b == -1) {
            b = 0;
        }
        return this.transport.sendCommand(String.format("MOT%s", String.format("%02X", Integer.valueOf(b))));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryAsc() {
        byte b = this.transport.getDevice().status.audioScalerCode;
        if (b == -1) {
            b = 0;
        }
        return this.transport.sendCommand(String.format("ASC%s", String.format("%02X", Integer.valueOf(b))));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryUps() {
        // upSamplingCode is also read by queryIfa(), which shows it as a sample rate. Here the raw
        // code is sent in two hex digits, and an unset value is sent as 0.
        byte b = this.transport.getDevice().status.upSamplingCode;
        if (b == -1) {
            b = 0;
        }
        return this.transport.sendCommand(String.format("UPS%s", String.format("%02X", Integer.valueOf(b))));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryHbt() {
        byte b = this.transport.getDevice().status.hiBitCode;
        if (b == -1) {
            b = 0;
        }
        return this.transport.sendCommand(String.format("HBT%s", String.format("%02X", Integer.valueOf(b))));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryDgf() {
        byte b = this.transport.getDevice().status.digitalFilterCode;
        if (b == -1) {
            b = 0;
        }
        return this.transport.sendCommand(String.format("DGF%s", String.format("%02X", Integer.valueOf(b))));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryScd() {
        byte b = this.transport.getDevice().status.sacdGainCode;
        if (b == -1) {
            b = 0;
        }
        return this.transport.sendCommand(String.format("SCD%s", String.format("%02X", Integer.valueOf(b))));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean querySpd(byte b) {
        // b is printed in decimal with at least one digit, ahead of a constant tail, so 3 gives
        // "SPD3" followed by that tail and -1 gives "SPD-1" followed by it.
        return this.transport.sendCommand(String.format("SPD%s", String.format("%01d112C12C12C12C12C12C12C12C12C12C12C12C12C", Byte.valueOf(b))));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setAce(FingerEqStatus fingerEqStatus) {
        return this.transport.sendCommand("ACE" + AvrController2.formatFingerEq(fingerEqStatus));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setCts(AvrConst.Effectiveness effectiveness) {
        // This behaves like AvrQueryCommands2.setCts: an unknown effectiveness returns false with
        // nothing sent.
        if (effectiveness.isUnknown()) {
            return false;
        }
        return this.transport.sendCommand(String.format("CTS%02X", Integer.valueOf(!effectiveness.isOn() ? 0 : 1)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean sendIrn(int i) {
        // The name comes from the function table's own entry for i, not from the NRI selector list
        // used by AvrQueryCommands2.sendIrn(int). The number is the function's input parameter in
        // two hex digits.
        int inputIndex = this.transport.getFunctionTable().getFunctionParam(i);
        return this.transport.sendCommand(String.format("IRN%02X%s", Integer.valueOf(inputIndex), this.transport.getFunctionTable().findFunction(i).name));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setLmd(String str) {
        // str does not appear in the message; the sent string is always "LMD00", identical to
        // queryLmd().
        return this.transport.sendCommand(String.format("LMD%02X", Integer.valueOf(0)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setIrn(int i, String str) {
        // The caller's name is appended after the mapped input number, as in
        // AvrQueryCommands2.setIrn.
        int inputIndex = this.transport.getFunctionTable().getFunctionParam(i);
        return this.transport.sendCommand(String.format("IRN%02X%s", Integer.valueOf(inputIndex), str));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setTcl(SpeakerOffsets speakerOffsets) {
        // This sends every time; the differsFromOffsets check that AvrQueryCommands2.setTcl makes
        // is not applied here.
        return this.transport.sendCommand("TCL" + this.transport.formatSpeakerLevels(speakerOffsets));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean send(IscpCommand iscpCommand, String str) {
        // The command goes to onkyoController rather than to sendCommand, and the method reports
        // true however that send went.
        this.transport.onkyoController.send(iscpCommand, str);
        return true;
    }
}
