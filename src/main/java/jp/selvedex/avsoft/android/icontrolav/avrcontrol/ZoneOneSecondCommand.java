/*
 * Zone-one command in slot 1, sent as the given text plus 0 (RGH0 in ZoneOneCommandSet). apply
 * calls onRgh, the same hook InputCommandSecond uses.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class ZoneOneSecondCommand extends ZoneOneCommand {
    final ZoneOneCommandSet parent;

    ZoneOneSecondCommand(ZoneOneCommandSet zoneOneCommandSet, ZoneOneCommandSet zoneOneCommandSet2, String text) {
        super(zoneOneCommandSet, 1, text);
        this.parent = zoneOneCommandSet2;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.TableCommand
    final void apply(AvrListener listener) {
        listener.onRgh();
    }
}
