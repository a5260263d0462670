/*
 * Reacts to the progressive motion slider: shows the value as text, sends it through
 * progressMotionSync and arms progressMotionItem's delayed check.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import jp.selvedex.avsoft.android.icontrolav.custom.OnValueChangeListener;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;

final class BrightnessSliderListener implements OnValueChangeListener {
   final VideoModeActivity activity;

   BrightnessSliderListener(VideoModeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onValueChanged(SliderView slider, int value) {
      this.activity.progressMotionText.setText("" + value);
      boolean immediate = false;
      // An unlocked slider forces an immediate send and restarts the 1200 ms check; a locked one
      // lets the sync send only if nothing is scheduled.
      if(!slider.isLocked()) {
         immediate = true;
      }

      this.activity.progressMotionSync.refresh(immediate);
      // scheduled is set in both cases, even when the check is not restarted.
      this.activity.progressMotionItem.scheduled = true;
      if(immediate) {
         this.activity.getHandler().removeCallbacks(this.activity.progressMotionItem.checkRunnable);
         this.activity.getHandler().postDelayed(this.activity.progressMotionItem.checkRunnable, 1200L);
      }

   }
}
