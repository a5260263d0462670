/*
 * Delayed check for SliderUpdateState: clears scheduled and, when the slider differs from
 * lastValue, sends it and reposts itself after 100 ms; e.g. after 5 was sent, seeing 8 sends 8,
 * and seeing 8 again stops.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.videomode;

final class SliderUpdateTask implements Runnable {
   final SliderUpdateState owner;

   SliderUpdateTask(SliderUpdateState owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.scheduled = false;
      int value = this.owner.slider.getValue();
      if(this.owner.lastValue != value) {
         this.owner.scheduled = true;
         this.owner.activity.handler.postDelayed(this.owner.updateTask, 100L);
         this.owner.applyValue(value);
      }

   }
}
