/*
 * A fixed set of six regions, each with a one-letter code and a display name. A region comes from
 * an RGD response or stored preferences through fromCode, or from network info through
 * fromDestination. writeValue stores only the letter.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.Iterator;

import jp.selvedex.avsoft.android.icontrolav.common.ArrayValueSource;
import jp.selvedex.avsoft.android.icontrolav.common.PrefsWriter;
import jp.selvedex.avsoft.android.icontrolav.common.ValueWriter;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.Destination;
import org.calmelin.util.ObjectArray;

public final class RegionCode implements ValueWriter {
    public static final RegionCode CHINA = new RegionCode('C', "China");
    static final ArrayValueSource FACTORY = new RegionCodeFactory();
    public static final RegionCode EUROPE = new RegionCode('E', "Europe");
    public static final RegionCode GENERAL = new RegionCode('G', "General");
    public static final RegionCode JAPAN = new RegionCode('J', "Japan");
    public static final RegionCode NORTH_AMERICA = new RegionCode('A', "North America");
    public static final RegionCode TAIWAN = new RegionCode('T', "TAIWAN");
    /**
     * fromCode searches this list in order, so a region that is not listed here can never be found
     * by its letter.
     */
    private static final ObjectArray VALUES = ObjectArray.of(new RegionCode[]{NORTH_AMERICA, EUROPE, GENERAL, CHINA, TAIWAN, JAPAN});
    /**
     * Single letter used in RGD commands, in getCode and in stored preferences.
     */
    final char code;
    final String displayName;

    private RegionCode(char code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.common.ValueWriter
    public final void writeValue(PrefsWriter prefsWriter, String str) {
        // Stores the code letter as a one-character string; Europe is stored as "E".
        prefsWriter.putString(str, "" + this.code);
    }

    /**
     * Only three destinations have their own case, and EU_or_ASIA maps to EUROPE. Every other
     * destination gives GENERAL, so CHINA and TAIWAN are reachable only through fromCode.
     */
    static final RegionCode fromDestination(Destination dest) {
        switch (dest) {
            case NORTH_AMERICA:
                return NORTH_AMERICA;
            case JAPAN:
                return JAPAN;
            case EU_or_ASIA:
                return EUROPE;
            default:
                return GENERAL;
        }
    }

    /**
     * Linear search by letter: 'J' gives JAPAN, and a letter with no region gives null, which
     * callers treat as no area.
     */
    static final RegionCode fromCode(char code) {
        Iterator it = VALUES.iterator();
        while (it.hasNext()) {
            RegionCode regionCode = (RegionCode) it.next();
            if (regionCode.code == code) {
                return regionCode;
            }
        }
        return null;
    }
}
