/*
 * Operations Fy16Receiver delegates to; each builds VTT, ARB, RGL, SSI or ARC text and returns the
 * send result, or false when nothing is sent.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.Toggle;
import jp.selvedex.avsoft.android.icontrolav.common.ZoneCode;

interface Selector {
    boolean hasArb(Toggle toggle);

    boolean hasArc(int value);

    boolean hasCurrentArb();

    boolean hasCurrentArc();

    boolean hasCurrentSsi();

    boolean hasCurrentVtt();

    boolean hasRgl(ZoneCode zone);

    boolean hasVtt(int value);
}
