/*
 * Pushes a screen: it records the current active screen as below and becomes active before
 * onEnter, so checks of activeMode inside onEnter already see it. It then starts the transition
 * clock.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class PushScreenTask implements Runnable {
   final Screen screen;

   PushScreenTask(Screen screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      this.screen.below = this.screen.view.activeMode;
      this.screen.view.activeMode = this.screen;
      this.screen.onEnter(this.screen.below);
      this.screen.enteredMillis = System.currentTimeMillis();
      this.screen.transitionTarget = this.screen.below;
      // The transition is animated only when a previous screen existed.
      this.screen.notifyListener(this.screen.transitionTarget, this.screen.transitionTarget != null);
   }
}
