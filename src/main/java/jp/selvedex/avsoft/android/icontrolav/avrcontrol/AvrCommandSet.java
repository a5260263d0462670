/*
 * Declares the receiver command operations that AvrCommandSender implements: parameterless query
 * methods, and setters that take a value, a character, a string or a status object. Each returns a
 * boolean; in AvrCommandSender that is the device's sendCommand result, or false when a setter
 * rejects its input without sending.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.SpeakerType;
import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.FingerEqStatus;

interface AvrCommandSet {
    public abstract boolean queryAta();
    public abstract boolean queryAte();
    public abstract boolean queryAth();
    public abstract boolean queryAti();
    public abstract boolean queryAtm();
    public abstract boolean querySsl();
    public abstract boolean queryHo();
    public abstract boolean querySsf();
    /**
     * In AvrCommandSender the character is written first and the number follows as at least two
     * digits.
     */
    public abstract boolean setPresetValue(char presetIndex, int presetNumber);
    public abstract boolean setVtValue(float vtPercent);
    /**
     * AvrCommandSender sends this as a '?SSC' request, and InputListState calls it with each
     * visible input code in turn.
     */
    public abstract boolean setSpeakerConfig(int speakerConfig);

    /**
     * Returns false when atType has no command suffix in AvrDevice or when the level converts to a
     * negative code.
     */
    public abstract boolean setAtValue(int atType, int atValue);

    /**
     * The prefix string is placed before the fixed "1RGB" text and the two-digit control code.
     */
    public abstract boolean setRgbBand(int rgbCtlCode, String bandPrefix);

    public abstract boolean setSpeakerSetting(SpeakerType settingMode);

    public abstract boolean setFingerEq(FingerEqStatus eqStatus);

    public abstract boolean querySsa();

    public abstract boolean setRgbColor(int colorCode);

    /**
     * Only 0 and 1 are valid; any other flag returns false.
     */
    public abstract boolean setSsaFlag(int flag);

    public abstract boolean setAte(int atIndex);

    public abstract boolean queryAtc();

    public abstract boolean setAta(int atIndex);

    public abstract boolean queryAtd();

    public abstract boolean setAtc(int atIndex);

    public abstract boolean queryAtg();

    public abstract boolean setAtd(int atIndex);

    public abstract boolean setAtg(int atIndex);

    public abstract boolean setAth(int atIndex);

    public abstract boolean setAti(int atIndex);

    public abstract boolean queryAtv();

    public abstract boolean queryVdp();

    public abstract boolean setAtv(int atIndex);

    public abstract boolean queryAtb();

    public abstract boolean setVdp(int vtPercent);

    public abstract boolean queryVta();

    public abstract boolean setVtb(int atIndex);

    public abstract boolean queryVtb();

    public abstract boolean setVtc(int channelIndex);

    public abstract boolean queryVtc();

    public abstract boolean setVtd(int percent);

    public abstract boolean queryVtd();

    public abstract boolean setVtf(int percent);

    public abstract boolean queryVte();

    public abstract boolean setVtg(int percent);

    public abstract boolean queryVtf();

    /**
     * Implementations receive an int, but AvrCommandSender narrows it to a byte before building
     * the input code.
     */
    public abstract boolean setAtm(int inputIndex);

    public abstract boolean queryVtg();

    public abstract boolean queryVth();

    public abstract boolean queryVti();

    public abstract boolean queryVtj();

    public abstract boolean queryVtk();

    public abstract boolean queryVtl();

    public abstract boolean queryVtm();

    public abstract boolean queryVtn();

    public abstract boolean queryVto();

    public abstract boolean queryVtp();

    public abstract boolean queryVtq();

    public abstract boolean queryTq();
}
