package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * Receives changes keyed by object name: a position as three floats, a flag, or a single value.
 */
public interface ValueCallback {
    abstract void setNamedPosition(String name, float x, float y, float z);

    abstract void setNamedFlag(String name, boolean flag);

    abstract void setNamedValue(String name, float value);
}
