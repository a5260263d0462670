/*
 * Pops a screen: it exits, the screen below enters with it as the previous screen, the transition
 * timing starts, and the listener is told to animate.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class PopScreenTask implements Runnable {
   final Screen screen;

   PopScreenTask(Screen screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      this.screen.onExit();
      if(this.screen.below != null) {
         this.screen.below.onEnter(this.screen);
         this.screen.below.enteredMillis = System.currentTimeMillis();
         this.screen.below.transitionTarget = this.screen;
         // The value passed as animated is true here because transitionTarget was just set to this
         // screen.
         this.screen.below.notifyListener(this.screen.below.transitionTarget, this.screen.below.transitionTarget != null);
      }

      // If nothing was below, activeMode becomes null and no screen handles touches.
      this.screen.view.activeMode = this.screen.below;
      this.screen.below = null;
   }
}
