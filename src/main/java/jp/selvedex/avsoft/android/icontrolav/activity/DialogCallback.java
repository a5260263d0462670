/*
 * One no-argument action that dialog button listeners run when pressed.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

public interface DialogCallback {
	public void call();
}
