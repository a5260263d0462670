/*
 * Handles the scaling radio group: off maps to 0 and pure to 1.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;

final class ZoomRadioListener implements RadioGroup.OnCheckedChangeListener {
   final VideoModeActivity activity;

   ZoomRadioListener(VideoModeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      int value;
      if(checkedId == this.activity.scalingOffId) {
         value = 0;
      } else if(checkedId == this.activity.scalingPureId) {
         value = 1;
      } else {
         value = -1;
      }

      // Unlike the other radio listeners here, an unmapped id leaves the label highlight
      // unchanged.
      if(value >= 0) {
         BaseActivity.setRadioTextSelected(group, this.activity.radioItemIds, checkedId);
         // The value goes to pureCinemaItem, but the scheduled flag and the 1200 ms check belong
         // to resolutionItem, the same check PictureModeRadioListener restarts.
         this.activity.pureCinemaItem.selectValue(value);
         this.activity.resolutionItem.scheduled = true;
         this.activity.getHandler().removeCallbacks(this.activity.resolutionItem.checkRunnable);
         this.activity.getHandler().postDelayed(this.activity.resolutionItem.checkRunnable, 1200L);
      }

   }
}
