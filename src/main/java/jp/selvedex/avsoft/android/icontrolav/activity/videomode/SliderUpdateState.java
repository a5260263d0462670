/*
 * Throttles one picture-adjust slider: refresh sends its value through
 * VideoAdjustActivity.sendAdjustValue at once and posts updateTask 100 ms later on the activity's
 * handler; SliderUpdateTask resends while the slider keeps moving.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

import jp.selvedex.avsoft.android.icontrolav.custom.SliderView;

final class SliderUpdateState {
   final VideoAdjustActivity activity;
   private int index;
   boolean scheduled;
   int lastValue;
   SliderView slider;
   final Runnable updateTask;

   public SliderUpdateState(VideoAdjustActivity activity, int index, SliderView slider) {
      this.activity = activity;
      this.scheduled = false;
      this.lastValue = 0;
      this.updateTask = new SliderUpdateTask(this);
      this.index = index;
      this.slider = slider;
      this.scheduled = false;
      this.lastValue = 0;
   }

   /**
    * lastValue records what was sent, so the task can skip unchanged values.
    */
   void applyValue(int value) {
      this.lastValue = value;
      VideoAdjustActivity.sendAdjustValue(this.activity, this.index, value);
   }

   /**
    * cancel clears slider, so refresh may only be called before cancel.
    */
   public final void cancel() {
      this.activity.handler.removeCallbacks(this.updateTask);
      this.slider = null;
   }

   public final void refresh(boolean force) {
      // A non-forced refresh while scheduled does nothing; a forced one restarts the 100 ms timer
      // and sends.
      if(!this.scheduled || force) {
         this.scheduled = true;
         this.activity.handler.removeCallbacks(this.updateTask);
         this.activity.handler.postDelayed(this.updateTask, 100L);
         this.applyValue(this.slider.getValue());
      }
   }
}
