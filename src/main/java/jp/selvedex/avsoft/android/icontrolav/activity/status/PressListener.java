package jp.selvedex.avsoft.android.icontrolav.activity.status;

/**
 * Callback interface for pressable container.
 *
 */
public interface PressListener {
}
