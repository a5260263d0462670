/*
 * Zone-two command in slot 0, sent as the given text plus 1 (RGF1 in ZoneTwoCommandSet). apply
 * calls onZoneTwoRgf rather than the onRgf hook shared by the zone-one and input versions.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class ZoneTwoFirstCommand extends ZoneTwoCommand {
    final ZoneTwoCommandSet parent;

    ZoneTwoFirstCommand(ZoneTwoCommandSet zoneTwoCommandSet, ZoneTwoCommandSet zoneTwoCommandSet2, String text) {
        super(zoneTwoCommandSet, 0, text);
        this.parent = zoneTwoCommandSet2;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.TableCommand
    final void apply(AvrListener listener) {
        listener.onZoneTwoRgf();
    }
}
