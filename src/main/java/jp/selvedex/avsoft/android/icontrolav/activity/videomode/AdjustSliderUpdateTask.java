/*
 * Delayed check for AdjustSliderUpdateState: it clears scheduled and, if the slider differs from
 * the last sent value, sends it and reposts itself after 100 ms, so polling stops once the slider
 * rests.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

final class AdjustSliderUpdateTask implements Runnable {
   final AdjustSliderUpdateState owner;

   AdjustSliderUpdateTask(AdjustSliderUpdateState owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.scheduled = false;
      int value = this.owner.slider.getValue();
      if(this.owner.lastValue != value) {
         this.owner.scheduled = true;
         this.owner.activity.getHandler().postDelayed(this.owner.updateTask, 100L);
         this.owner.applyValue(value);
      }

   }
}
