/*
 * Zone-two command in slot 1, sent as the given text plus 1 (RGH1 in ZoneTwoCommandSet). apply
 * calls onZoneTwoRgh rather than the onRgh hook shared by the zone-one and input versions.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class ZoneTwoSecondCommand extends ZoneTwoCommand {
    final ZoneTwoCommandSet parent;

    ZoneTwoSecondCommand(ZoneTwoCommandSet zoneTwoCommandSet, ZoneTwoCommandSet zoneTwoCommandSet2, String text) {
        super(zoneTwoCommandSet, 1, text);
        this.parent = zoneTwoCommandSet2;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.TableCommand
    final void apply(AvrListener listener) {
        listener.onZoneTwoRgh();
    }
}
