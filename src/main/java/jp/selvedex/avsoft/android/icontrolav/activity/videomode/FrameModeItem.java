/*
 * Control row for scaling, bound to scalingLayout and refreshed by updateScaling.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.view.View;

final class FrameModeItem extends AbstractVideoControl {
   final VideoModeActivity activity;

   FrameModeItem(VideoModeActivity outer, VideoModeActivity activity) {
      super(outer, 1);
      this.activity = activity;
   }

   /**
    * Reads status.inputCode, the field that updateScaling shows.
    */
   @Override
   final int getValue() {
      return VideoModeActivity.currentAvrState().status.inputCode;
   }

   @Override
   final void onAttach() {
      VideoModeActivity.updateScaling(this.activity);
   }

   @Override
   final View createView() {
      return this.activity.scalingLayout;
   }

   @Override
   final boolean isEnabled() {
      // Enabled exactly when pureCinemaItem is disabled, so the two rows are never enabled at the
      // same time.
      if(!this.activity.pureCinemaItem.isEnabled()) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * setValue sends nothing; ZoomRadioListener's values go to pureCinemaItem instead, so a value
    * selected on this row never reaches the receiver from here.
    */
   @Override
   final void setValue(int value) {
   }
}
