/*
 * Hands everything after the first three characters of a reply to the balance status's ILV offset
 * parser, then tells listeners while connected.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import java.util.List;

final class IlvParamHandler extends CommandHandler2 {
    final AvScalerDevice owner;

    IlvParamHandler(final AvScalerDevice owner, final String code) {
        super(code);
        this.owner = owner;
    }

    @Override
    public final void handle(final String resp) {
        // Replies shorter than three characters are dropped, which keeps substring(3) from
        // throwing.
        if (resp.length() >= 3) {
            final String text = resp.substring(3);
            owner.getDevice().status.balanceStatus.setOffsetsByParamILV(text);
            if (owner.connected)
                if (null != owner.items)
                    for (final AvrListener l : (List<AvrListener>) owner.items)
                        l.onIlvChanged();
        }
    }
}
