package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.view.View;

/**
 * Passes 0 to the base constructor, reads status.converter and sends changes with setConverter.
 */
final class ConverterItem extends AbstractVideoControl {
   final VideoModeActivity activity;

   ConverterItem(VideoModeActivity outer, VideoModeActivity activity) {
      super(outer, 0);
      this.activity = activity;
   }

   @Override
   final int getValue() {
      return VideoModeActivity.getDeviceState().status.converter;
   }

   @Override
   final void onAttach() {
      VideoModeActivity.attachConverter(this.activity);
   }

   @Override
   final View createView() {
      return this.activity.converterView;
   }

   @Override
   final void setValue(int value) {
      VideoModeActivity.getCommandManager().sendVideoConverter(value);
   }
}
