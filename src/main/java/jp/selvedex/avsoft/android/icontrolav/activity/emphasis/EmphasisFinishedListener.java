/*
 * Single callback that FingerEqActivity hands to the finger EQ view with setListener; passing null
 * clears it.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

public interface EmphasisFinishedListener {
    void onFinished();
}
