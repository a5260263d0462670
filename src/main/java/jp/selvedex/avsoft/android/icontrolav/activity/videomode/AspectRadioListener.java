/*
 * Handles the resolution off/on radio group of VideoModeActivity, passing the chosen value to
 * converterItem and arming its delayed check.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import jp.selvedex.avsoft.android.icontrolav.avrcontrol.Fy16Receiver;
import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;

final class AspectRadioListener implements RadioGroup.OnCheckedChangeListener {
   final VideoModeActivity activity;

   AspectRadioListener(VideoModeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      int value;
      // Buttons other than the off and on ids map to -1.
      if(checkedId == this.activity.resolutionOffId) {
         value = 0;
      } else if(checkedId == this.activity.resolutionOnId) {
         value = 1;
      } else {
         value = -1;
      }

      // The label highlight is updated for every checked id, including ones that send nothing.
      BaseActivity.setRadioTextSelected(group, this.activity.radioItemIds, checkedId);
      // Only off (0) and on (1) send a value. After the 1200 ms check is restarted, video status
      // is requested only when the upscaling receiver (Fy16Receiver) is current.
      if(value != -1) {
         this.activity.converterItem.selectValue(value);
         // Removing the old callback before posting leaves only one check pending, so repeated
         // taps give a single check 1200 ms after the last tap.
         this.activity.converterItem.scheduled = true;
         this.activity.getHandler().removeCallbacks(this.activity.converterItem.checkRunnable);
         this.activity.getHandler().postDelayed(this.activity.converterItem.checkRunnable, 1200L);
         if(VideoModeActivity.commandManager().isCurrentCommand(Fy16Receiver.class)) {
            VideoModeActivity.commandManager().requestVideoStatus();
         }
      }

   }
}
