/*
 * Extends ValueCallback with a single-value setter that takes no object name.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

public interface ValueListener extends ValueCallback {
    abstract void setValue(float f);
}
