/*
 * Posted by Screen.notifyListener. When run, it tells the view's physicsListener, if one is set,
 * about the screen, its target and the animated flag: true when a transition starts and false when
 * it ends.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

final class TransitionTask implements Runnable {
   final Screen screen;
   private final Screen target;
   private final boolean animated;

   TransitionTask(Screen screen, Screen target, boolean animated) {
      this.screen = screen;
      this.target = target;
      this.animated = animated;
   }

   @Override
   public final void run() {
      if(this.screen.view.physicsListener != null) {
         this.screen.view.physicsListener.onTransition(this.screen.view, this.screen, this.target, this.animated);
      }

   }
}
