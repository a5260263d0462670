/*
 * An operation the control screen can run through execute().
 */
package jp.selvedex.avsoft.android.icontrolav.activity.control;

/**
 *
 * 現在のControlActivity(この親)で操作可能な動作を実現する。
 *
 */
interface ControlAction {
	void execute();
}
