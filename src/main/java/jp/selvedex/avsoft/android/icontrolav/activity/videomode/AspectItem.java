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
      return VideoModeActivity.currentAvrState().status.altOnOff;
   }

   @Override
   final void onAttach() {
      VideoModeActivity.updateStreamSmoother(this.activity);
   }

   @Override
   final View createView() {
      return this.activity.streamSmootherLayout;
   }

   @Override
   final boolean isEnabled() {
      // Enabled for any outputType other than 0.
      if(VideoModeActivity.currentAvrState().info.outputType != 0) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   final void onDetach() {
      // exactly one of the two layouts is shown
      boolean alternate = VideoModeActivity.currentAvrState().status.supportsStreamSmootherLink;
      // With stream smoother link support, the two-state frame is GONE and the three-state link
      // frame is VISIBLE; without it, the reverse applies.
      this.activity.streamSmootherFrame.setVisibility(alternate ? View.GONE : View.VISIBLE);
      this.activity.streamSmootherLinkFrame.setVisibility(!alternate ? View.GONE : View.VISIBLE);
   }

   @Override
   final void setValue(int value) {
      VideoModeActivity.commandManager().setAspect(value);
   }
}
