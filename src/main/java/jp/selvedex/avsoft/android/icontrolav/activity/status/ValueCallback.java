package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * Receives changes keyed by object name: a colour as three floats, a flag, or a single value.
 */
public interface ValueCallback {
    abstract void setNamedColor(String s, float f, float f1, float f2);

    abstract void setNamedFlag(String s, boolean flag);

    abstract void setNamedValue(String s, float f);
}
