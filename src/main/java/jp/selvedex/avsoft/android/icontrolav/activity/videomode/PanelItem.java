/*
 * Control row for the video preset, bound to videoPresetLayout, refreshed by updateVideoPreset and
 * reading status.extOnOff.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.view.View;

final class PanelItem extends AbstractVideoControl {
   final VideoModeActivity activity;

   PanelItem(VideoModeActivity outer, VideoModeActivity activity) {
      super(outer, 5);
      this.activity = activity;
   }

   @Override
   final int getValue() {
      return VideoModeActivity.currentAvrState().status.extOnOff;
   }

   @Override
   final void onAttach() {
      VideoModeActivity.updateVideoPreset(this.activity);
   }

   @Override
   final View createView() {
      return this.activity.videoPresetLayout;
   }

   /**
    * setValue is empty, so a value selected on this row sends no command.
    */
   @Override
   final void setValue(int value) {
   }
}
