/*
 * Control row bound to videoConverterLayout and refreshed by updateVideoConverter; it defines no
 * isEnabled, so the base class's rule applies. AspectRadioListener feeds it 0 for off and 1 for on
 * through selectValue.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import android.view.View;

/**
 * The video converter row: passes 0 to the base constructor, reads status.defaultInput and sends
 * changes with sendVideoConverter.
 */
final class ConverterItem extends AbstractVideoControl {
   final VideoModeActivity activity;

   ConverterItem(VideoModeActivity outer, VideoModeActivity activity) {
      super(outer, 0);
      this.activity = activity;
   }

   @Override
   final int getValue() {
      return VideoModeActivity.currentAvrState().status.defaultInput;
   }

   @Override
   final void onAttach() {
      VideoModeActivity.updateVideoConverter(this.activity);
   }

   @Override
   final View createView() {
      return this.activity.videoConverterLayout;
   }

   @Override
   final void setValue(int value) {
      VideoModeActivity.commandManager().sendVideoConverter(value);
   }
}
