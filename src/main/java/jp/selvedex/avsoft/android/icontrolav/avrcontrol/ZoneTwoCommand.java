/*
 * Base for zone-two commands. It appends 1 to the text it is given, so "RGF" becomes "RGF1", and
 * keeps the owning set.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

abstract class ZoneTwoCommand extends TableCommand {
    final ZoneTwoCommandSet owner;

    ZoneTwoCommand(ZoneTwoCommandSet zoneTwoCommandSet, int code, String text) {
        super(zoneTwoCommandSet, code, new StringBuilder(String.valueOf(text)).append(1).toString());
        this.owner = zoneTwoCommandSet;
    }
}
