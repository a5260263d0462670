/*
 * Maps the reply argument to an Effectiveness value, stores it with setEffectiveness and passes
 * the same value to each listener's onEffectivenessChanged while connected. "00" gives OFF, "01"
 * gives ON and anything else gives UNKNOWN.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

import jp.selvedex.avsoft.android.icontrolav.common.AvrConst.Effectiveness;

final class EffectivenessHandler2 extends CommandHandler2 {
    final AvrController2 owner;

    EffectivenessHandler2(AvrController2 owner, String commandCode) {
        super(commandCode);
        this.owner = owner;
    }

    @Override
    public final void handle(String response) {
        String responseArgument = response.substring(3);
        // Because this starts as UNKNOWN, an N/A reply still reports UNKNOWN to listeners,
        // though setEffectiveness is not called.
        Effectiveness effectiveness = Effectiveness.UNKNOWN;
        if (!responseArgument.equals("N/A")) {
            // Matches are exact, so "0", "1" or "001" all become UNKNOWN.
            if (responseArgument.equals("00")) {
                effectiveness = Effectiveness.OFF;
            } else if (responseArgument.equals("01")) {
                effectiveness = Effectiveness.ON;
            } else {
                effectiveness = Effectiveness.UNKNOWN;
            }
            this.owner.getDevice().status.setEffectiveness(effectiveness);
        }
        if (this.owner.connected && this.owner.items != null) {
            for (AvrListener listener : (List<AvrListener>) this.owner.items) {
                // Listeners receive the local value rather than a re-read of the status, which is
                // how an N/A reply can report UNKNOWN while the stored value stays unchanged.
                listener.onEffectivenessChanged(effectiveness);
            }
        }
    }
}
