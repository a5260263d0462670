/*
 * Two-flag contract for an action key: whether it can be used and whether it is shown.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

interface ActionKeyState
{
	boolean isEnabled();
	boolean isVisible();
}
