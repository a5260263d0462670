/*
 * Base for zone-one commands. It appends 0 to the text it is given, so "RGF" becomes "RGF0", and
 * keeps the owning set.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

abstract class ZoneOneCommand extends TableCommand {
    final ZoneOneCommandSet owner;

    ZoneOneCommand(ZoneOneCommandSet zoneOneCommandSet, int code, String text) {
        super(zoneOneCommandSet, code, new StringBuilder(String.valueOf(text)).append(0).toString());
        this.owner = zoneOneCommandSet;
    }
}
