/*
 * Zone-one command in slot 2, sent as the given text plus 0 (RGI0 in ZoneOneCommandSet). apply
 * calls onRgi, the same hook InputCommandThird uses.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class ZoneOneThirdCommand extends ZoneOneCommand {
    final ZoneOneCommandSet parent;

    ZoneOneThirdCommand(ZoneOneCommandSet zoneOneCommandSet, ZoneOneCommandSet zoneOneCommandSet2, String text) {
        super(zoneOneCommandSet, 2, text);
        this.parent = zoneOneCommandSet2;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.TableCommand
    final void apply(AvrListener listener) {
        listener.onRgi();
    }
}
