package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;
import jp.selvedex.avsoft.android.icontrolav.custom.OnValueChangeListener;
import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;

final class ContrastSliderListener implements OnValueChangeListener {
   final VideoModeActivity activity;

   ContrastSliderListener(VideoModeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onValueChanged(SliderView slider, int value) {
      this.activity.superResolutionText.setText("" + value);
      // With an AvrController2, a value of 0 shows as Off; other controllers show the number.
      if(VideoModeActivity.commandManager().isCurrentCommand(AvrController2.class)) {
         if(value == 0) {
            this.activity.superResolutionText.setText("Off");
         }
      }

      // While the slider is locked, the refresh is not forced and the running check timer is left
      // as it is.
      boolean immediate = false;
      if(!slider.isLocked()) {
         immediate = true;
      }

      this.activity.superResolutionSync.refresh(immediate);
      // scheduled is set whether or not the slider is locked.
      this.activity.superResolutionItem.scheduled = true;
      if(immediate) {
         this.activity.getHandler().removeCallbacks(this.activity.superResolutionItem.checkRunnable);
         this.activity.getHandler().postDelayed(this.activity.superResolutionItem.checkRunnable, 1200L);
      }

   }
}
