/*
 * Handles both stream smoother radio groups, the two-state one and the link one, mapping the
 * checked button to a value for streamSmootherItem and arming its 1200 ms check.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.widget.RadioGroup;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;

final class SourceRadioListener implements RadioGroup.OnCheckedChangeListener {
   final VideoModeActivity activity;

   SourceRadioListener(VideoModeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      // 3 means the checked button has no value
      int value = 0;
      // Two-state group: on gives 1; any other id gives 3.
      if(group == this.activity.streamSmootherGroup) {
         if(checkedId != this.activity.streamSmootherOffId) {
            if(checkedId == this.activity.streamSmootherOnId) {
               value = 1;
            } else {
               value = 3;
            }
         }
      } else if(group == this.activity.streamSmootherLinkGroup) {
         // Link group: on gives 1 and auto gives 2, so tapping auto selects 2.
         if(checkedId != this.activity.linkOffId) {
            if(checkedId == this.activity.linkOnId) {
               value = 1;
            } else if(checkedId == this.activity.linkAutoId) {
               value = 2;
            } else {
               value = 3;
            }
         }
      } else {
         // Any other group yields 3 and sends nothing, though its label highlight is still
         // updated.
         value = 3;
      }

      BaseActivity.setRadioTextSelected(group, this.activity.radioItemIds, checkedId);
      if(3 != value) {
         this.activity.streamSmootherItem.selectValue(value);
         this.activity.streamSmootherItem.scheduled = true;
         this.activity.getHandler().removeCallbacks(this.activity.streamSmootherItem.checkRunnable);
         this.activity.getHandler().postDelayed(this.activity.streamSmootherItem.checkRunnable, 1200L);
      }

   }
}
