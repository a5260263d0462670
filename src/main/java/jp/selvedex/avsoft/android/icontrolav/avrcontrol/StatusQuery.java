package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.FingerEqStatus;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SpeakerOffsets;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;

/**
 * Query surface implemented by status holders. Checks B to S come in pairs: a no-argument form and
 * an int form. Checks T to Z have only the no-argument form.
 */
public interface StatusQuery
{
    public abstract boolean isFlagA();

    public abstract boolean isFlagB();

    public abstract boolean isFlagC();

    public abstract boolean isFlagD();

    public abstract boolean isFlagE();

    public abstract boolean isFlagF();

    public abstract boolean isFlagG();

    public abstract boolean isFlagH();

    public abstract boolean isEnabled();

    /**
     * Overload that takes a raw byte; every other matches overload takes a typed or string
     * argument.
     */
    public abstract boolean matchesByte(byte data);

    /**
     * The matches overloads differ only in argument type. A call with a literal can therefore bind
     * to a different overload than expected, for example a byte versus an int.
     */
    public abstract boolean matches(int value);

    public abstract boolean matches(int index, String value);

    public abstract boolean matches(String value);

    public abstract boolean matches(String value, boolean status);

    public abstract boolean matches(AvrConst.Effectiveness effect);

    public abstract boolean matches(FingerEqStatus status);

    public abstract boolean matches(SpeakerOffsets offsets);

    public abstract boolean matches(IscpCommand command, String value);

    /**
     * Each checkX() has a matching checkX(int), so adding a letter in this range means adding both
     * forms to every implementation.
     */
    public abstract boolean checkB();

    public abstract boolean checkB(int value);

    public abstract boolean checkC();

    public abstract boolean checkC(int value);

    public abstract boolean checkD();

    public abstract boolean checkD(int value);

    public abstract boolean checkE();

    public abstract boolean checkE(int value);

    public abstract boolean checkF();

    public abstract boolean checkF(int value);

    public abstract boolean checkG();

    public abstract boolean checkG(int value);

    public abstract boolean checkH();

    public abstract boolean checkH(int value);

    public abstract boolean checkI();

    public abstract boolean checkI(int value);

    public abstract boolean checkJ();

    public abstract boolean checkJ(int value);

    public abstract boolean checkK();

    public abstract boolean checkK(int value);

    public abstract boolean checkL();

    public abstract boolean checkL(int value);

    public abstract boolean checkM();

    public abstract boolean checkM(int value);

    public abstract boolean checkN();

    public abstract boolean checkN(int value);

    public abstract boolean checkO();

    public abstract boolean checkO(int value);

    public abstract boolean checkP();

    public abstract boolean checkP(int value);

    public abstract boolean checkQ();

    public abstract boolean checkQ(int value);

    public abstract boolean checkR();

    public abstract boolean checkR(int value);

    public abstract boolean checkS();

    public abstract boolean checkS(int value);

    /**
     * From T onward there is no int overload.
     */
    public abstract boolean checkT();

    public abstract boolean checkU();

    public abstract boolean checkV();

    public abstract boolean checkW();

    public abstract boolean checkX();

    public abstract boolean checkY();

    public abstract boolean checkZ();
}
