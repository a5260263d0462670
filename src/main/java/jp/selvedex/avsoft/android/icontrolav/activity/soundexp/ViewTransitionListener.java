/*
 * A callback for a screen's transition with another screen, with a flag for whether it animates.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

interface ViewTransitionListener {
  void onTransition(SoundExpViewBase view,
          Screen screen, Screen previous, boolean animated);
}
