/*
 * Answers selector requests without the device: each method builds prefix-first text from its
 * argument or from getDevice().status and passes it to sendCommand2, returning false without
 * sending when the input is rejected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.common.Level;
import jp.selvedex.avsoft.android.icontrolav.common.Offset;
import jp.selvedex.avsoft.android.icontrolav.common.Toggle;
import jp.selvedex.avsoft.android.icontrolav.common.ZoneCode;

/**
 * Selector for demo mode. It plays prefix-first replies back through sendCommand2 and tracks RGL
 * progress locally.
 */
final class RemoteSelector implements Selector {
    /**
     * Progress of the RGL sequence: FOUR at start, ONE after a ZERO request, then TWO and THREE
     * after each EIGHT request.
     */
    private jp.selvedex.avsoft.android.icontrolav.common.Level rglState;
    final Fy16Receiver owner;

    private RemoteSelector(Fy16Receiver receiver) {
        super();
        this.owner = receiver;
        this.rglState = Level.FOUR;
    }

    RemoteSelector(Fy16Receiver receiver, byte unused) {
        this(receiver);
    }

    @Override
    public final boolean hasCurrentVtt() {
        // Replays the stored vttLevel, so a level of 2 gives VTT2.
        int value = this.owner.getDevice().status.vttLevel;
        Offset.fromAmount(value, Offset.ZERO);
        return this.owner.sendCommand2(String.format("VTT%01d", Integer.valueOf(value)));
    }

    @Override
    public final boolean hasVtt(int value) {
        boolean sent;
        // A null offset means the value is refused: nothing is sent and false is returned.
        Offset offset = Offset.fromAmount(value, null);
        if(offset != null) {
            sent = this.owner.sendCommand2(String.format("VTT%01d", Integer.valueOf(value)));
        }
        else {
            sent = false;
        }

        return sent;
    }

    @Override
    public final boolean hasRgl(ZoneCode zone) {
        boolean sent = true;
        // ZERO sends RGL0 and then RGL1, with RGL1 sent only if RGL0 succeeded; later EIGHT
        // requests send RGL2, then RGL3, then RGL4 for every further call without changing state;
        // any other zone sends nothing and returns false.
        if(ZoneCode.ZERO.equals(zone)) {
            this.rglState = Level.ONE;
            if((this.owner.sendCommand2("RGL0")) && this.owner.sendCommand2("RGL1")) {
                return sent;
            }

            return false;
        }

        if(ZoneCode.EIGHT.equals(zone)) {
            if(Level.ONE.equals(this.rglState)) {
                this.rglState = Level.TWO;
                sent = this.owner.sendCommand2("RGL2");
                return sent;
            }

            if(Level.TWO.equals(this.rglState)) {
                this.rglState = Level.THREE;
                sent = this.owner.sendCommand2("RGL3");
                return sent;
            }

            sent = this.owner.sendCommand2("RGL4");
            return sent;
        }

        return false;
    }

    @Override
    public final boolean hasArb(Toggle toggle) {
        boolean sent;
        // An unset toggle sends nothing.
        if(!toggle.isUnset()) {
            sent = this.owner.sendCommand2(String.format("ARB%01d", Integer.valueOf(toggle.code)));
        }
        else {
            sent = false;
        }

        return sent;
    }

    @Override
    public final boolean hasCurrentArb() {
        Toggle current = this.owner.getDevice().status.getLevel();
        // An unset stored level is replayed as OFF.
        Toggle toggle = current.isUnset() ? Toggle.OFF : current;
        return this.owner.sendCommand2(String.format("ARB%01d", Integer.valueOf(toggle.code)));
    }

    @Override
    public final boolean hasArc(int value) {
        // Adds 50 and pads to two digits, so 3 becomes ARC53, which ArcCommand maps back to 3.
        return this.owner.sendCommand2(String.format("ARC%02d", Integer.valueOf(value + 50)));
    }

    @Override
    public final boolean hasCurrentSsi() {
        // Always the same fixed text, which SsiCommand reduces to 0-000-000-000-000.
        return this.owner.sendCommand2("SSI\"0-000-000-000-000\"");
    }

    @Override
    public final boolean hasCurrentArc() {
        int value = this.owner.getDevice().status.arcMode;
        // Replays the stored arcMode with the same +50 offset.
        return this.owner.sendCommand2(String.format("ARC%02d", Integer.valueOf(value + 50)));
    }
}
