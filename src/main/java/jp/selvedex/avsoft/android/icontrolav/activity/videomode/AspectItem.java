package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.view.View;

final class AspectItem extends AbstractVideoControl {
   final VideoModeActivity activity;

   AspectItem(VideoModeActivity outer, VideoModeActivity activity) {
      super(outer, 4);
      this.activity = activity;
   }

   @Override
   final int getValue() {
      return VideoModeActivity.getDeviceState().status.aspect;
   }

   @Override
   final void onAttach() {
      VideoModeActivity.attachAspect(this.activity);
   }

   @Override
   final View createView() {
      return this.activity.aspectView;
   }

   @Override
   final boolean isEnabled() {
      // Enabled for any outputType other than 0.
      if(VideoModeActivity.getDeviceState().capability.outputType != 0) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   final void onDetach() {
      // exactly one of the two layouts is shown
      boolean alternate = VideoModeActivity.getDeviceState().capability.alternateAspect;
      // If alternateAspect is true, aspectLayout is GONE and alternateAspectLayout is VISIBLE; if
      // it is false, the reverse applies.
      this.activity.aspectLayout.setVisibility(alternate ? 8 : 0);
      this.activity.alternateAspectLayout.setVisibility(!alternate ? 8 : 0);
   }

   @Override
   final void setValue(int value) {
      VideoModeActivity.getCommandManager().setAspect(value);
   }
}
