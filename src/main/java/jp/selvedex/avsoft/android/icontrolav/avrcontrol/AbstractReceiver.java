/*
 * Abstract AvrController base that calls clearHandlers right after the superclass is built, and
 * requires subclasses to look up selectors by index and to send an IscpCommand with a value.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp.IscpCommand;
import jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo.SelectorId;

public abstract class AbstractReceiver extends AvrController {
    AbstractReceiver(AvrInfoProvider infoProvider, AvrSettings settings) {
        super(infoProvider, settings);
        this.clearHandlers();
    }

    public abstract SelectorId getSelectorAlternate(int index);

    public abstract SelectorId getSelectorAt(int index);

    public abstract boolean sendCommand(IscpCommand command, String value);
}
