/*
 * Control row for progressive motion, bound to progressMotionLayout, refreshed by
 * updateProgressMotion and reading status.subwooferLevel.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.view.View;

final class GammaItem extends AbstractVideoControl {
   final VideoModeActivity activity;

   GammaItem(VideoModeActivity outer, VideoModeActivity activity) {
      super(outer, 3);
      this.activity = activity;
   }

   @Override
   final int getValue() {
      return VideoModeActivity.currentAvrState().status.subwooferLevel;
   }

   @Override
   final void onAttach() {
      VideoModeActivity.updateProgressMotion(this.activity);
   }

   @Override
   final View createView() {
      return this.activity.progressMotionLayout;
   }

   @Override
   final void setValue(int value) {
      // The int value is widened to float for setGamma, so a whole number such as 5 arrives as
      // 5.0f.
      VideoModeActivity.commandManager().setGamma((float)value);
   }
}
