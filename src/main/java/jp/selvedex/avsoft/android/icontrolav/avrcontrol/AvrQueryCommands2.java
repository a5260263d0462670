/*
 * Turns each StatusQuery call into at most one ISCP string and returns the boolean that the
 * AvrController2 in transport reports for sending it, so no reply is parsed here. Integer settings
 * are mostly written as two upper-case hex digits after the three-letter code, and a few codes
 * take special tokens instead. Some methods also read state through transport: setCmt reads the
 * stored per-selector flags, sendIrn searches the device's NRI selector list, setTcl compares
 * against the stored offsets, and queryMcm checks the device type. setCts and setTcl can return
 * without sending anything.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.FingerEqStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorInfo;

/**
 * Answers StatusQuery calls mostly with "QSTN" requests through transport.sendCommand. Setter
 * methods build the same formats as AvrSetCommands2 but also go through sendCommand. sendVta(),
 * sendIrn(int), and queryMcm() for non-type-2 devices use sendCommandLocked instead.
 */
final class AvrQueryCommands2 implements StatusQuery {

    /**
     * The class's only field, through which every message is sent and every piece of device data
     * is read.
     */
    final AvrController2 transport;

    private AvrQueryCommands2(AvrController2 transport2) {
        this.transport = transport2;
    }

    AvrQueryCommands2(AvrController2 transport2, byte b) {
        this(transport2);
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setMvl(int i) {
        // Unlike AvrSetCommands2.setMvl(int), the value is not doubled: 10 gives "MVL0A".
        return this.transport.sendCommand(String.format("MVL%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setHdo(int i) {
        // The HDO, RES, SPR, AEQ, STW, PCT, MOT, ASC, UPS, HBT, DGF and PQL setters all apply %02X
        // to the boxed int. For example, 1 gives "HDO01" and 26 gives "HDO1A". A value above 255
        // gives three digits, and a negative one gives eight digits, such as FFFFFFFF for -1.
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
        // Two values are replaced by word tokens: 99 gives "PCPUP" and 97 gives "PCPAT" instead of
        // "63" and "61". Any other value is sent as hex, so 5 gives "PCP05" and 16 gives "PCP10".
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
        // fromLevelIndex maps the index before hex formatting. 255 still passes through that call,
        // but its output is then discarded and "LFEFF" is sent.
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
        // The value is formatted in two steps, but the result is the same as for the other hex
        // setters: 10 gives "SCD0A".
        String format = String.format("%02X", Integer.valueOf(i));
        return this.transport.sendCommand(String.format("SCD%s", format));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setDlc(int i) {
        // The sign is written out and the hex has no zero padding, so 12 gives "DLC+C" and 20
        // gives "DLC+14". Zero has no sign and is padded to "DLC00".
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
        // Only exactly 1 becomes "NSBON"; 0, 2 or a negative value all send "NSBOFF".
        String str = "OFF";
        if (i == 1) {
            str = "ON";
        }
        return this.transport.sendCommand(String.format("NSB%s", str));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryNsb() {
        // Query methods like this one send the code followed by QSTN and return only whether
        // sendCommand succeeded; the answer itself is not read in this class.
        return this.transport.sendCommand("NSBQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryIfv() {
        return this.transport.sendCommand("IFVQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryIfa() {
        return this.transport.sendCommand("IFAQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean sendVta() {
        // This sends a fixed VTA setting, not a question, and uses sendCommandLocked rather than
        // sendCommand.
        return this.transport.sendCommandLocked("VTA1011111111111111110");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryCmt() {
        return this.transport.sendCommand("CMTQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryTcl() {
        return this.transport.sendCommand("TCLQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryHdo() {
        return this.transport.sendCommand("HDOQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryCec() {
        return this.transport.sendCommand("CECQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryRes() {
        return this.transport.sendCommand("RESQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean querySpr() {
        return this.transport.sendCommand("SPRQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryHoi() {
        return this.transport.sendCommand("HOIQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryLmd() {
        return this.transport.sendCommand("LMDQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryAeq() {
        return this.transport.sendCommand("AEQQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryMcm() {
        // Only a device whose info.deviceType is 2 is asked with MCMQSTN. Every other type instead
        // gets the fixed value MCM01 through the locked send path, so for those devices a value is
        // sent rather than a question.
        if (this.transport.getDevice().info.deviceType == 2) {
            return this.transport.sendCommand("MCMQSTN");
        }
        return this.transport.sendCommandLocked("MCM01");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryStw() {
        return this.transport.sendCommand("STWQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryPct() {
        return this.transport.sendCommand("PCTQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryPcp() {
        return this.transport.sendCommand("PCPQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryLfe() {
        return this.transport.sendCommand("LFEQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryAce() {
        return this.transport.sendCommand("ACEQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryMcc() {
        return this.transport.sendCommand("MCCQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryMfb() {
        return this.transport.sendCommand("MFBQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryMot() {
        return this.transport.sendCommand("MOTQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryAsc() {
        return this.transport.sendCommand("ASCQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryUps() {
        return this.transport.sendCommand("UPSQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryHbt() {
        return this.transport.sendCommand("HBTQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryDgf() {
        return this.transport.sendCommand("DGFQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryScd() {
        return this.transport.sendCommand("SCDQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean querySpd(byte b) {
        return this.transport.sendCommand("SPDQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryCts() {
        return this.transport.sendCommand("CTSQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryDlc() {
        return this.transport.sendCommand("DLCQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryDce() {
        return this.transport.sendCommand("DCEQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean querySpi() {
        return this.transport.sendCommand("SPIQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryHst() {
        return this.transport.sendCommand("HSTQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryPql() {
        return this.transport.sendCommand("PQLQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean queryFwv() {
        return this.transport.sendCommand("FWVQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setCmt(String str, boolean z) {
        String str2 = "";
        // The layout matches AvrSetCommands2.setCmt(String, boolean): 13 slots of two hex digits each,
        // with str's slot taking z.
        for (int i = 0; i < 13; i++) {
            // Each of the 13 slots takes its name from transport.getName(i), and a slot with an
            // empty name is written as 00 without consulting the flags map. Example: if slot 0's
            // name equals str, z is true and no other stored flag is set, the command is "CMT01"
            // followed by twelve "00" pairs.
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
    public boolean sendIrn(int i) {
        String str;
        // The function index is first mapped to an input number through the function table. The
        // selector list is then searched in order, and the first selector whose id equals that
        // number supplies the name. If none matches, str stays empty and only the number is sent:
        // input 5 gives "IRN05".
        int inputIndex = this.transport.getFunctionTable().getFunctionParam(i);
        Iterator<SelectorInfo> it = this.transport.getDevice().info.getNriInfo().getSelectors().iterator();
        while (true) {
            if (!it.hasNext()) {
                str = "";
                break;
            }
            SelectorInfo next = it.next();
            if (inputIndex == next.getSelectorId().id()) {
                str = next.getName();
                break;
            }
        }
        // Unlike setIrn(int, String), which takes the name from the caller and uses sendCommand,
        // this goes through sendCommandLocked.
        return this.transport.sendCommandLocked(String.format("IRN%02X%s", Integer.valueOf(inputIndex), str));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setLmd(String str) {
        // str is appended raw, with no hex formatting, whereas AvrSetCommands2.setLmd sends
        // "LMD00" whatever str holds.
        return this.transport.sendCommand("LMD" + str);
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setIrn(int i, String str) {
        // This uses the same IRN layout as sendIrn(int), but the name is the caller's str,
        // appended as-is after the two hex digits.
        return this.transport.sendCommand(String.format("IRN%02X%s", Integer.valueOf(this.transport.getFunctionTable().getFunctionParam(i)), str));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setAce(FingerEqStatus fingerEqStatus) {
        // The equalizer payload comes entirely from AvrController2.formatFingerEq, the same
        // encoder that AvrSetCommands2 uses for setAce and queryAce.
        return this.transport.sendCommand("ACE" + AvrController2.formatFingerEq(fingerEqStatus));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setCts(AvrConst.Effectiveness effectiveness) {
        // An unknown effectiveness returns false before anything is sent. Otherwise, on gives
        // "CTS01" and any other known state gives "CTS00".
        if (effectiveness.isUnknown()) {
            return false;
        }
        return this.transport.sendCommand(String.format("CTS%02X", Integer.valueOf(!effectiveness.isOn() ? 0 : 1)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean setTcl(SpeakerOffsets speakerOffsets) {
        // When differsFromOffsets returns false, nothing is sent and the call still reports
        // true.
        boolean z = true;
        // Only sent when the stored offsets were actually changed
        if (AvrController2.differsFromOffsets(this.transport, speakerOffsets)) {
            z = this.transport.sendCommand("TCL" + this.transport.formatSpeakerLevels(speakerOffsets));
        }
        return z;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean send(IscpCommand iscpCommand, String str) {
        // The command's toString() supplies the code, and str is appended with no separator, so
        // str goes out exactly as given after the code.
        return this.transport.sendCommand(String.valueOf(iscpCommand.toString()) + str);
    }
}
