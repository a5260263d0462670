/*
 * Control row for resolution text, bound to resolutionLayout, refreshed by updateResolutionText
 * and sending changes with setLevel.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.view.View;

final class LevelItem extends AbstractVideoControl {
   final VideoModeActivity activity;

   LevelItem(VideoModeActivity outer, VideoModeActivity activity) {
      super(outer, 2);
      this.activity = activity;
   }

   @Override
   final int getValue() {
      // Reads status.inputCode, the same field FrameModeItem reads and the resolution list marks
      // as selected.
      return VideoModeActivity.currentAvrState().status.inputCode;
   }

   @Override
   final void onAttach() {
      VideoModeActivity.updateResolutionText(this.activity);
   }

   @Override
   final View createView() {
      return this.activity.resolutionLayout;
   }

   @Override
   final void setValue(int value) {
      VideoModeActivity.commandManager().setLevel(value);
   }
}
