package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.view.View;

final class DetailItem extends AbstractVideoControl {
   final VideoModeActivity activity;

   DetailItem(VideoModeActivity outer, VideoModeActivity activity) {
      super(outer, 18);
      this.activity = activity;
   }

   @Override
   final int getValue() {
      return VideoModeActivity.currentAvrState().status.vttLevel;
   }

   @Override
   final void onAttach() {
      VideoModeActivity.updateSuperResolution(this.activity);
   }

   @Override
   final View createView() {
      return this.activity.superResolutionLayout;
   }

   @Override
   final boolean isEnabled() {
      // Enabled exactly when capability.detailSupported is true.
      return VideoModeActivity.currentAvrState().info.detailSupported;
   }

   @Override
   final void onRefresh() {
      // the invalid cover is hidden while the resolution value is 1
      boolean hidden;
      if(VideoModeActivity.currentAvrState().status.inputCode == 1) {
         hidden = true;
      } else {
         hidden = false;
      }

      // GONE, so the hidden layout takes no space; otherwise it is VISIBLE. This is checked
      // again on each onRefresh call.
      this.activity.superResolutionInvalidView.setVisibility(hidden ? View.GONE : View.VISIBLE);
   }

   @Override
   final void setValue(int value) {
      VideoModeActivity.commandManager().sendVideoDetail(value);
   }
}
