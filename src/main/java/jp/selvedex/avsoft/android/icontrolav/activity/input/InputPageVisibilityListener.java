/*
 * Receives InputPage's hidden state: true when hidden, false when shown again.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

public interface InputPageVisibilityListener {
    public void onHideStateChanged(boolean autoHide);
}
