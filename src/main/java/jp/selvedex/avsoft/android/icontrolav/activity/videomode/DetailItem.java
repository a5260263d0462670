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
      return VideoModeActivity.getDeviceState().status.detail;
   }

   @Override
   final void onAttach() {
      VideoModeActivity.attachDetail(this.activity);
   }

   @Override
   final View createView() {
      return this.activity.detailView;
   }

   @Override
   final boolean isEnabled() {
      // Enabled exactly when capability.detailSupported is true.
      return VideoModeActivity.getDeviceState().capability.detailSupported;
   }

   @Override
   final void onRefresh() {
      // the layout is hidden while the resolution value is 1
      boolean hidden;
      if(VideoModeActivity.getDeviceState().status.resolution == 1) {
         hidden = true;
      } else {
         hidden = false;
      }

      // 8 is GONE, so the hidden layout takes no space; otherwise it is VISIBLE. This is checked
      // again on each onRefresh call.
      this.activity.detailLayout.setVisibility(hidden ? 8 : 0);
   }

   @Override
   final void setValue(int value) {
      VideoModeActivity.getCommandManager().sendVideoDetail(value);
   }
}
