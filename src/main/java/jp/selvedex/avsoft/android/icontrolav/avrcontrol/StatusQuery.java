/*
 * Every member is abstract and returns boolean. Query methods take no argument, while set methods
 * take the value to write. Most settings appear in both a query form and a set form, but a few are
 * read-only or write-only.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.FingerEqStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;

/**
 * One method for each ISCP status command of the controller, named by the command: queryXxx asks
 * for its state, setXxx sends a value.
 */
public interface StatusQuery
{
    /**
     * setCts takes an AvrConst.Effectiveness rather than a number.
     */
    public abstract boolean queryCts();

    public abstract boolean queryDlc();

    /**
     * queryDce, querySpi, queryHst and queryFwv have no set form here.
     */
    public abstract boolean queryDce();

    public abstract boolean querySpi();

    public abstract boolean queryHst();

    public abstract boolean queryPql();

    public abstract boolean queryFwv();

    public abstract boolean queryNsb();

    /**
     * sendVta takes no argument, and querySpd is the only query that takes one, a byte.
     */
    public abstract boolean sendVta();

    public abstract boolean querySpd(byte data);

    /**
     * sendIrn takes one int and setIrn takes an int with a String. Neither has a query form.
     */
    public abstract boolean sendIrn(int value);

    public abstract boolean setIrn(int index, String value);

    public abstract boolean setLmd(String value);

    /**
     * The only setter that takes a boolean alongside its text. queryCmt reads the same setting.
     */
    public abstract boolean setCmt(String value, boolean status);

    public abstract boolean setCts(AvrConst.Effectiveness effect);

    /**
     * setAce and setTcl take whole status objects, FingerEqStatus and SpeakerOffsets, rather than
     * ints. queryAce and queryTcl read them.
     */
    public abstract boolean setAce(FingerEqStatus status);

    public abstract boolean setTcl(SpeakerOffsets offsets);

    /**
     * The one method not bound to a named command: it takes any IscpCommand together with its
     * parameter text.
     */
    public abstract boolean send(IscpCommand command, String value);

    public abstract boolean queryCmt();

    /**
     * setMvl has no query form in this interface.
     */
    public abstract boolean setMvl(int value);

    public abstract boolean queryTcl();

    public abstract boolean setHdo(int value);

    /**
     * queryIfa, queryIfv, queryCec, queryHoi, queryMcm, queryMcc and queryMfb are read-only here.
     */
    public abstract boolean queryIfa();

    public abstract boolean setRes(int value);

    public abstract boolean queryIfv();

    public abstract boolean setSpr(int value);

    public abstract boolean queryHdo();

    public abstract boolean setAeq(int value);

    public abstract boolean queryCec();

    public abstract boolean setStw(int value);

    public abstract boolean queryRes();

    public abstract boolean setPct(int value);

    public abstract boolean querySpr();

    public abstract boolean setPcp(int value);

    public abstract boolean queryHoi();

    public abstract boolean setLfe(int value);

    public abstract boolean queryLmd();

    public abstract boolean setMot(int value);

    public abstract boolean queryAeq();

    public abstract boolean setAsc(int value);

    public abstract boolean queryMcm();

    public abstract boolean setUps(int value);

    public abstract boolean queryStw();

    public abstract boolean setHbt(int value);

    public abstract boolean queryPct();

    public abstract boolean setDgf(int value);

    public abstract boolean queryPcp();

    public abstract boolean setScd(int value);

    public abstract boolean queryLfe();

    public abstract boolean setDlc(int value);

    public abstract boolean queryAce();

    public abstract boolean setPql(int value);

    public abstract boolean queryMcc();

    public abstract boolean setNsb(int value);

    public abstract boolean queryMfb();

    public abstract boolean queryMot();

    public abstract boolean queryAsc();

    public abstract boolean queryUps();

    public abstract boolean queryHbt();

    public abstract boolean queryDgf();

    public abstract boolean queryScd();
}
