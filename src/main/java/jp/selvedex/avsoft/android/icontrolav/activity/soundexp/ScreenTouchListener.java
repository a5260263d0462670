/*
 * A callback for a touch on a screen, given the view, the screen, the event and the renderer hit,
 * or null.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

interface ScreenTouchListener {
  void onTouch(SoundExpViewBase view,
          Screen screen, TouchEvent event, ItemRenderer renderer);
}
