/*
 * Zone-one command in slot 3, sent as the given text plus 0 (RGJ0 in ZoneOneCommandSet). apply
 * calls onRgj, the same hook InputCommandFourth uses.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class ZoneOneFourthCommand extends ZoneOneCommand {
    final ZoneOneCommandSet parent;

    ZoneOneFourthCommand(ZoneOneCommandSet zoneOneCommandSet, ZoneOneCommandSet zoneOneCommandSet2, String text) {
        super(zoneOneCommandSet, 3, text);
        this.parent = zoneOneCommandSet2;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.TableCommand
    final void apply(AvrListener listener) {
        listener.onRgj();
    }
}
