/*
 * A touch carried through two runs of the same object. dispatch posts phase 0 on the view's
 * handler, or drops the touch if there is no handler. Phase 0 takes the active screen and calls
 * its onTouch, which sets the hit fields and posts the event again as phase 1. Phase 1 acts only
 * if that screen is still selected: it calls handleTouch on the hit renderer, then the view
 * listener.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.util.Log;

final class TouchEvent implements Runnable {
   int phase;
   Screen screen;
   private int action;
   private float touchX;
   private float touchY;
   ItemRenderer hitRenderer;
   Placement hitArea;
   final SoundExpViewBase view;

   private TouchEvent(SoundExpViewBase view, int action, float x, float y) {
      this.view = view;
      this.action = action;
      this.touchX = x;
      this.touchY = y;
   }

   TouchEvent(SoundExpViewBase view, int action, float x, float y, byte unused) {
      this(view, action, x, y);
   }

   // Queues the event on the view's handler to be routed to the active screen.
   final void dispatch() {
      if(this.view.handler != null) {
         this.phase = 0;
         this.view.handler.post(this);
      }
   }

   public final float getX() {
      return this.touchX;
   }

   public final float getY() {
      return this.touchY;
   }

   public final int getAction() {
      return this.action;
   }

   @Override
   public final void run() {
      switch(this.phase) {
      case 0:
         // The screen is taken when the event runs, not when it was created.
         this.screen = this.view.activeMode;
         if(this.screen != null) {
            this.screen.onTouch(this);
         } else {
            Log.v("pioneer", "SoundExpView: discard TouchEvent 1");
         }
         break;
      case 1:
         // A push or pop between the phases changes selectedMode at once, so this test drops the
         // touch.
         if(this.screen == this.view.selectedMode) {
             if(hitRenderer != null){
           	  hitRenderer.handleTouch(this.view, this.screen, this, this.hitArea);
             }
           if(this.view.viewListener != null) {
            // The listener is told even when nothing was hit, with a null renderer.
            this.view.viewListener.onTouch(this.view, this.screen, this, this.hitRenderer);
           }
         } else {
            Log.v("pioneer", "SoundExpView: discard TouchEvent 3");
         }
      }

   }
}
