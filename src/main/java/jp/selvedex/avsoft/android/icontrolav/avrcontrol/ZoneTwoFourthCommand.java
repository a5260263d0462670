/*
 * Zone-two command in slot 3, sent as the given text plus 1 (RGJ1 in ZoneTwoCommandSet). apply
 * calls onZoneTwoRgj rather than the onRgj hook shared by the zone-one and input versions.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

final class ZoneTwoFourthCommand extends ZoneTwoCommand {
    final ZoneTwoCommandSet parent;

    ZoneTwoFourthCommand(ZoneTwoCommandSet zoneTwoCommandSet, ZoneTwoCommandSet zoneTwoCommandSet2, String text) {
        super(zoneTwoCommandSet, 3, text);
        this.parent = zoneTwoCommandSet2;
    }

    @Override // jp.selvedex.avsoft.android.icontrolav.avrcontrol.TableCommand
    final void apply(AvrListener listener) {
        listener.onZoneTwoRgj();
    }
}
