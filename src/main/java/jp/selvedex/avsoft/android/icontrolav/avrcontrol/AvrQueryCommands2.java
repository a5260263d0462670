package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.FingerEqStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorInfo;

/**
 * Answers StatusQuery calls mostly with "QSTN" requests through transport.sendQuery. Setter
 * methods build the same formats as AvrSetCommands2 but also go through sendQuery. a(), a(int),
 * and m() for non-type-2 devices use sendCommandLocked instead.
 */
final class AvrQueryCommands2 implements StatusQuery {

    final AvrController2 transport;

    private AvrQueryCommands2(AvrController2 transport2) {
        this.transport = transport2;
    }

    AvrQueryCommands2(AvrController2 transport2, byte b) {
        this(transport2);
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean b(int i) {
        // Unlike AvrSetCommands2.b(int), the value is not doubled: 10 gives "MVL0A".
        return this.transport.sendQuery(String.format("MVL%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean c(int i) {
        return this.transport.sendQuery(String.format("HDO%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean d(int i) {
        return this.transport.sendQuery(String.format("RES%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean e(int i) {
        return this.transport.sendQuery(String.format("SPR%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean f(int i) {
        return this.transport.sendQuery(String.format("AEQ%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean g(int i) {
        return this.transport.sendQuery(String.format("STW%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean h(int i) {
        return this.transport.sendQuery(String.format("PCT%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean i(int i) {
        // 99 and 97 go out as UP and AT instead of hex.
        String format = String.format("%02X", Integer.valueOf(i));
        if (i == 99) {
            format = "UP";
        } else if (i == 97) {
            format = "AT";
        }
        return this.transport.sendQuery(String.format("PCP%s", format));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean j(int i) {
        String format = String.format("%02X", Integer.valueOf(AvrController2.convertLfeValue(i)));
        if (i == 255) {
            format = "FF";
        }
        return this.transport.sendQuery(String.format("LFE%s", format));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean k(int i) {
        return this.transport.sendQuery(String.format("MOT%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean l(int i) {
        return this.transport.sendQuery(String.format("ASC%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean m(int i) {
        return this.transport.sendQuery(String.format("UPS%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean n(int i) {
        return this.transport.sendQuery(String.format("HBT%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean o(int i) {
        return this.transport.sendQuery(String.format("DGF%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean p(int i) {
        String format = String.format("%02X", Integer.valueOf(i));
        return this.transport.sendQuery(String.format("SCD%s", format));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean q(int i) {
        // This uses the same DLC encoding as the set side: 0 gives "DLC00" and 5 gives "DLC+5".
        String format = String.format("+%1X", Integer.valueOf(i));
        if (i == 0) {
            format = "00";
        }
        return this.transport.sendQuery(String.format("DLC%s", format));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean r(int i) {
        return this.transport.sendQuery(String.format("PQL%02X", Integer.valueOf(i)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean s(int i) {
        String str = "OFF";
        if (i == 1) {
            str = "ON";
        }
        return this.transport.sendQuery(String.format("NSB%s", str));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean H() {
        return this.transport.sendQuery("NSBQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean e() {
        return this.transport.sendQuery("IFVQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean d() {
        return this.transport.sendQuery("IFAQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean a() {
        // This sends a fixed VTA setting, not a question, and uses sendCommandLocked rather than
        // sendQuery.
        return this.transport.sendCommandLocked("VTA1011111111111111110");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean b() {
        return this.transport.sendQuery("CMTQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean c() {
        return this.transport.sendQuery("TCLQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean f() {
        return this.transport.sendQuery("HDOQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean g() {
        return this.transport.sendQuery("CECQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean h() {
        return this.transport.sendQuery("RESQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean i() {
        return this.transport.sendQuery("SPRQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean j() {
        return this.transport.sendQuery("HOIQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean k() {
        return this.transport.sendQuery("LMDQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean l() {
        return this.transport.sendQuery("AEQQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean m() {
        // Only deviceType 2 is asked for MCM. Every other type gets MCM01 sent through
        // sendCommandLocked.
        if (this.transport.getDevice().info.deviceType == 2) {
            return this.transport.sendQuery("MCMQSTN");
        }
        return this.transport.sendCommandLocked("MCM01");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean n() {
        return this.transport.sendQuery("STWQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean o() {
        return this.transport.sendQuery("PCTQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean p() {
        return this.transport.sendQuery("PCPQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean q() {
        return this.transport.sendQuery("LFEQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean r() {
        return this.transport.sendQuery("ACEQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean s() {
        return this.transport.sendQuery("MCCQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean t() {
        return this.transport.sendQuery("MFBQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean u() {
        return this.transport.sendQuery("MOTQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean v() {
        return this.transport.sendQuery("ASCQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean w() {
        return this.transport.sendQuery("UPSQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean x() {
        return this.transport.sendQuery("HBTQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean y() {
        return this.transport.sendQuery("DGFQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean z() {
        return this.transport.sendQuery("SCDQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean a(byte b) {
        return this.transport.sendQuery("SPDQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean A() {
        return this.transport.sendQuery("CTSQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean B() {
        return this.transport.sendQuery("DLCQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean C() {
        return this.transport.sendQuery("DCEQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean D() {
        return this.transport.sendQuery("SPIQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean E() {
        return this.transport.sendQuery("HSTQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean F() {
        return this.transport.sendQuery("PQLQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean G() {
        return this.transport.sendQuery("FWVQSTN");
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean a(String str, boolean z) {
        String str2 = "";
        // The layout matches AvrSetCommands2.a(String, boolean): 13 slots of two hex digits each,
        // with str's slot taking z.
        for (int i = 0; i < 13; i++) {
            String selectorAt = this.transport.getSelectorAt(i);
            boolean contains = !selectorAt.equals("") ? this.transport.getDevice().state.inputFlags.contains(selectorAt) : false;
            if (selectorAt.equals(str)) {
                contains = z;
            }
            str2 = String.format("%s%02X", str2, Integer.valueOf(contains ? 1 : 0));
        }
        return this.transport.sendQuery(String.format("CMT%s", str2));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean a(int i) {
        String str;
        int inputIndex = this.transport.getFunctionTable().getFunctionParam(i);
        // Finds the first selector whose id equals the function-table index. With no match the
        // name stays empty, and the message is "IRN" plus the index alone, for example "IRN05".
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
        return this.transport.sendCommandLocked(String.format("IRN%02X%s", Integer.valueOf(inputIndex), str));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean a(String str) {
        // str is appended directly, so "QSTN" gives "LMDQSTN".
        return this.transport.sendQuery("LMD" + str);
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean a(int i, String str) {
        return this.transport.sendQuery(String.format("IRN%02X%s", Integer.valueOf(this.transport.getFunctionTable().getFunctionParam(i)), str));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean a(FingerEqStatus fingerEqStatus) {
        return this.transport.sendQuery("ACE" + AvrController2.buildAceString(fingerEqStatus));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean a(AvrConst.Effectiveness effectiveness) {
        // For an unsupported effectiveness, this returns false and nothing is sent.
        if (effectiveness.isUnsupported()) {
            return false;
        }
        return this.transport.sendQuery(String.format("CTS%02X", Integer.valueOf(!effectiveness.isOn() ? 0 : 1)));
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean a(SpeakerOffsets speakerOffsets) {
        // When updateSpeakerOffsets returns false, nothing is sent and the call still reports
        // true.
        boolean z = true;
        // Only sent when the stored offsets were actually changed
        if (this.transport.updateSpeakerOffsets(speakerOffsets)) {
            z = this.transport.sendQuery("TCL" + this.transport.buildTclString(speakerOffsets));
        }
        return z;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.StatusQuery
    public boolean a(IscpCommand iscpCommand, String str) {
        // The message is the command's toString followed directly by str, with no separator.
        return this.transport.sendQuery(String.valueOf(iscpCommand.toString()) + str);
    }
}
