/*
 * Throttles slider changes for one video-mode control: refresh sends the slider's value at once
 * and posts updateTask 100 ms later on the activity's handler, and AdjustSliderUpdateTask resends
 * only if the slider moved in the meantime.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;

final class AdjustSliderUpdateState {
   final VideoModeActivity activity;
   private final AbstractVideoControl item;
   boolean scheduled;
   int lastValue;
   SliderView slider;
   final Runnable updateTask;

   public AdjustSliderUpdateState(VideoModeActivity activity, AbstractVideoControl item, SliderView slider) {
      this.activity = activity;
      this.scheduled = false;
      this.lastValue = 0;
      this.updateTask = new AdjustSliderUpdateTask(this);
      this.item = item;
      this.slider = slider;
      this.scheduled = false;
      this.lastValue = 0;
   }

   /**
    * lastValue records what was sent, so the task can skip an unchanged slider.
    */
   void applyValue(int value) {
      this.lastValue = value;
      this.item.selectValue(value);
   }

   /**
    * cancel clears slider, so refresh may only be called before cancel.
    */
   public final void cancel() {
      this.activity.getHandler().removeCallbacks(this.updateTask);
      this.slider = null;
   }

   public final void refresh(boolean force) {
      // While a check is scheduled, a call without force is ignored; the task picks up the latest
      // value instead.
      if(!this.scheduled || force) {
         this.scheduled = true;
         this.activity.getHandler().removeCallbacks(this.updateTask);
         this.activity.getHandler().postDelayed(this.updateTask, 100L);
         this.applyValue(this.slider.getValue());
      }
   }
}
