/*
 * Handles the pure cinema radio group, passing the chosen mode to resolutionItem and restarting
 * its 1200 ms check.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;

final class PictureModeRadioListener implements RadioGroup.OnCheckedChangeListener {
   final VideoModeActivity activity;

   PictureModeRadioListener(VideoModeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      // 3 means the checked button has no value
      int value;
      // Values are off 2, on 1 and auto 0; tapping auto, for example, selects 0 on resolutionItem.
      if(checkedId == this.activity.pureCinemaOffId) {
         value = 2;
      } else if(checkedId == this.activity.pureCinemaOnId) {
         value = 1;
      } else if(checkedId == this.activity.pureCinemaAutoId) {
         value = 0;
      } else {
         value = 3;
      }

      // The label highlight follows every checked id, even an unmapped one.
      BaseActivity.setRadioTextSelected(group, this.activity.radioItemIds, checkedId);
      if(3 != value) {
         this.activity.resolutionItem.selectValue(value);
         // Marking scheduled and removing the old callback before posting leaves one check, 1200
         // ms after the last change.
         this.activity.resolutionItem.scheduled = true;
         this.activity.getHandler().removeCallbacks(this.activity.resolutionItem.checkRunnable);
         this.activity.getHandler().postDelayed(this.activity.resolutionItem.checkRunnable, 1200L);
      }

   }
}
