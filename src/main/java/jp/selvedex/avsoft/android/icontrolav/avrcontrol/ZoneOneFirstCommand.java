/*
 * Zone-one command in slot 0, sent as the given text plus 0 (RGF0 in ZoneOneCommandSet). apply
 * calls onRgf, the same hook InputCommandFirst uses.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class ZoneOneFirstCommand extends ZoneOneCommand {
    final ZoneOneCommandSet parent;

    ZoneOneFirstCommand(ZoneOneCommandSet zoneOneCommandSet, ZoneOneCommandSet zoneOneCommandSet2, String text) {
        super(zoneOneCommandSet, 0, text);
        this.parent = zoneOneCommandSet2;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.TableCommand
    final void apply(AvrListener listener) {
        listener.onRgf();
    }
}
