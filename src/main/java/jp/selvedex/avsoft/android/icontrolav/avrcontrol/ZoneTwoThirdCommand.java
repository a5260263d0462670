/*
 * Zone-two command in slot 2, sent as the given text plus 1 (RGI1 in ZoneTwoCommandSet). apply
 * calls onZoneTwoRgi rather than the onRgi hook shared by the zone-one and input versions.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class ZoneTwoThirdCommand extends ZoneTwoCommand {
    final ZoneTwoCommandSet parent;

    ZoneTwoThirdCommand(ZoneTwoCommandSet zoneTwoCommandSet, ZoneTwoCommandSet zoneTwoCommandSet2, String text) {
        super(zoneTwoCommandSet, 2, text);
        this.parent = zoneTwoCommandSet2;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.TableCommand
    final void apply(AvrListener listener) {
        listener.onZoneTwoRgi();
    }
}
