/*
 * Each control answers two yes/no queries; in StatusControl, isActive is the call that sends the
 * command key.
 */
package jp.selvedex.avsoft.android.icontrolav.avrcontrol;

public interface Control {
	boolean isAvailable();
	boolean isActive();
}
