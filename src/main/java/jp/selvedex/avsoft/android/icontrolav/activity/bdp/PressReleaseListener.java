package jp.selvedex.avsoft.android.icontrolav.activity.bdp;

/**
 * A key that acts on both edges of a touch: onPress when the finger goes down, onRelease when it
 * is lifted or the touch is cancelled.
 */
interface PressReleaseListener {

    void onPress();

    void onRelease();
}
