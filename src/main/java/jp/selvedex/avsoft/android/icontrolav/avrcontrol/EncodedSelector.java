/*
 * Turns selector requests into value-first command text and sends it through
 * Fy16Receiver.sendCommand, returning that call's result; Fy16Receiver picks this implementation
 * whenever isDemoMode is false.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.Toggle;
import jp.selvedex.avsoft.android.icontrolav.common.ZoneCode;

final class EncodedSelector implements Selector {
    final Fy16Receiver owner;

    private EncodedSelector(Fy16Receiver receiver) {
        super();
        this.owner = receiver;
    }

    EncodedSelector(Fy16Receiver receiver, byte unused) {
        this(receiver);
    }

    /**
     * The ?-prefixed forms carry no value; the other methods put the number in front of the
     * three-letter code.
     */
    @Override
    public final boolean hasCurrentVtt() {
        return this.owner.sendCommand("?VTT");
    }

    @Override
    public final boolean hasVtt(int value) {
        // %01d only sets a minimum width, so 12 gives 12VTT and -1 gives -1VTT.
        return this.owner.sendCommand(String.format("%01dVTT", Integer.valueOf(value)));
    }

    @Override
    public final boolean hasRgl(ZoneCode zone) {
        // Sends the zone's code, so a code of 8 gives 8RGL.
        return this.owner.sendCommand(String.format("%01dRGL", Integer.valueOf(zone.code)));
    }

    @Override
    public final boolean hasArb(Toggle toggle) {
        return this.owner.sendCommand(String.format("%01dARB", Integer.valueOf(toggle.code)));
    }

    @Override
    public final boolean hasCurrentArb() {
        return this.owner.sendCommand("?ARB");
    }

    @Override
    public final boolean hasArc(int value) {
        // Adds 50 and pads to two digits, so mode 3 sends 53ARC; ArcCommand subtracts the 50
        // again.
        return this.owner.sendCommand(String.format("%02dARC", Integer.valueOf(value + 50)));
    }

    @Override
    public final boolean hasCurrentSsi() {
        return this.owner.sendCommand("?SSI");
    }

    @Override
    public final boolean hasCurrentArc() {
        return this.owner.sendCommand("?ARC");
    }
}
