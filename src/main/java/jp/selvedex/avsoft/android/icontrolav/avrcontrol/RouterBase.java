/*
 * Empty ItemCommands subclass that IndexedRouter extends; it adds no members.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public class RouterBase extends ItemCommands {
}
