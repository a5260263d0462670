/*
 * Callback that a TimerThread calls once a countdown ends uncancelled.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

public interface TimerCallback {
	void onFinished();
}
