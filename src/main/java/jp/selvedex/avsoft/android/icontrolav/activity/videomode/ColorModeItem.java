/*
 * Video-mode control row bound to pureCinemaLayout, refreshed by updatePureCinema, passing 1 to
 * the base constructor.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.view.View;

final class ColorModeItem extends AbstractVideoControl {
   final VideoModeActivity activity;

   ColorModeItem(VideoModeActivity outer, VideoModeActivity activity) {
      super(outer, 1);
      this.activity = activity;
   }

   @Override
   final int getValue() {
      return VideoModeActivity.currentAvrState().status.mainOnOff;
   }

   @Override
   final void onAttach() {
      VideoModeActivity.updatePureCinema(this.activity);
   }

   @Override
   final View createView() {
      return this.activity.pureCinemaLayout;
   }

   @Override
   final boolean isEnabled() {
      // Enabled only for output type 2; any other type, such as 0 or 1, disables the row.
      // FrameModeItem inverts this result, so changing it also changes when that row is enabled.
      if(VideoModeActivity.currentAvrState().info.outputType == 2) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * The value goes to setColorMode (VTD), whose reply getValue reads as status.mainOnOff.
    */
   @Override
   final void setValue(int value) {
      VideoModeActivity.commandManager().setColorMode(value);
   }
}
