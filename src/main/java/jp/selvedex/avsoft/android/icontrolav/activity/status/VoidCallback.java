/*
 * Callback with a single action that takes no argument and returns nothing.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

interface VoidCallback {
	
	void onAction();

}
