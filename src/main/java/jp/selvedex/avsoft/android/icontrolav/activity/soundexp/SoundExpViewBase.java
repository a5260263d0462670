/*
 * A SurfaceView with three screens (physics, lineup and item selection) and lists of items and
 * effects that are drawn together. initialize must run before addEffect or addItem, since it
 * creates the lists and records the view size that new parts are offset by. startUpdates posts the
 * render loop on a handler for a given looper, stopUpdates removes it, and pause and resume flip
 * the running flag. Touches reach only the listener that initialize installs.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.ArrayList;

public class SoundExpViewBase extends SurfaceView {
   public SoundExpViewBase(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.physicsMode = new AnimatedScreen(this);
      this.lineupMode = new StaticScreen(this);
      this.itemMode = new SelectionScreen(this);
      int i = 0;
      // Array order is physics, lineup, item; the loop below writes each screen's position, 0 to
      // 2, into its index.
      this.modes = new Screen[]{this.physicsMode, this.lineupMode, this.itemMode};
      this.activeMode = null;
      this.selectedMode = null;
      this.scale = 0.0F;
      this.updateRunnable = new RenderLoop(this);
      this.surfaceReady = false;
      this.surfaceCallback = new SurfaceCallback(this);
      this.touchListener = new ViewTouchListener(this);
      this.getHolder().addCallback(this.surfaceCallback);

      while(i < this.modes.length) {
         this.modes[i].index = i;
         ++i;
      }

   }

   static void clearRunning(SoundExpViewBase view) {
      view.running = false;
   }

   /**
    * Reports selectedMode, which the constructor leaves null. endActiveMode works on the separate
    * activeMode field.
    */
   public final Screen getActiveMode() {
      return this.selectedMode;
   }

   /**
    * Replaces the item, effect and drawable lists and records the current size, which getWidth()
    * reports as 0 before layout. running stays false until resume, and the physics screen is
    * restarted.
    */
   public final void initialize(float speed) {
      super.setOnTouchListener(this.touchListener);
      this.running = false;
      this.speed = speed;
      this.items = new ArrayList();
      this.effects = new ArrayList();
      this.drawables = new ArrayList();
      this.viewWidth = this.getWidth();
      this.viewHeight = this.getHeight();
      AnimatedScreen.restart(this.physicsMode);
   }

   public final boolean isItemMode(Screen screen) {
      boolean result;
      // Modes are compared by identity, so only this view's own screen instances match.
      if(screen == this.itemMode) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean isLineupMode(Screen screen) {
      boolean result;
      if(screen == this.lineupMode) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean isPhysicsMode(Screen screen) {
      boolean result;
      if(screen == this.physicsMode) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final void pause() {
      this.running = false;
   }

   public final void resume() {
      this.running = true;
   }

   /**
    * A pressed item holds the frames still until it is released.
    */
   public final void onItemPressed() {
      this.pause();
   }

   public final void onItemReleased() {
      this.resume();
   }

   /**
    * Outside calls are ignored; initialize installs its listener through super.
    */
   @Override
   public void setOnTouchListener(View.OnTouchListener listener) {}

   /**
    * A new handler is made on the given looper. Removing before posting keeps a single render
    * runnable queued.
    */
   public final void startUpdates(Looper looper) {
      this.handler = new Handler(looper);
      this.handler.removeCallbacks(this.updateRunnable);
      this.handler.post(this.updateRunnable);
   }

   /**
    * Safe to repeat: after the first call the handler is null and nothing is removed.
    */
   public final void stopUpdates() {
      if(this.handler != null) {
         this.handler.removeCallbacks(this.updateRunnable);
         this.handler = null;
      }

   }

   private AnimatedScreen physicsMode;
   ViewTransitionListener physicsListener;
   private StaticScreen lineupMode;
   private SelectionScreen itemMode;
   Screen[] modes;
   Screen activeMode;
   Screen selectedMode;
   float speed;
   long lastFrameTime;
   float scale;
   private Runnable updateRunnable;
   /**
    * volatile, so a write from the surface callback's thread is seen by the render thread.
    */
   volatile boolean surfaceReady;
   private final SurfaceHolder.Callback surfaceCallback;
   private View.OnTouchListener touchListener;
   boolean running;
   ArrayList effects;
   ArrayList drawables;
   ArrayList items;
   int viewWidth;
   int viewHeight;
   Handler handler;
   ScreenTouchListener viewListener;

   /**
    * The effect is offset by the size recorded at initialize or loadData. drawables keeps effects
    * and items in the order they were added.
    */
   public final void addEffect(SimpleDrawPart effect) {
      effect.setOffset(this.viewWidth, this.viewHeight);
      this.effects.add(effect);
      this.drawables.add(effect);
   }

   public final void addItem(ControllerPart item) {
      item.setOffset(this.viewWidth, this.viewHeight);
      this.items.add(item);
      this.drawables.add(item);
   }

   /**
    * Pops the active screen; does nothing when there is none.
    */
   public final void endActiveMode() {
      Screen mode = this.activeMode;
      if(mode != null) {
         mode.pop();
      }

   }

   public final ControllerPart getSelectedItem() {
      return this.itemMode.getCurrent();
   }

   public final void resetLineupMode() {
      this.lineupMode.reset();
   }

   public final void resetPhysicsMode() {
      this.physicsMode.reset();
   }

   public final void scroll(float x, float y) {
      // y is negated before it reaches the physics screen: scroll(10, 5) sets the touch point (10,
      // -5).
      this.physicsMode.setTouchPoint(x, -y);
   }

   public final void selectItem(LayoutGroup holder) {
      // Ignored for a null holder or a holder without an owner.
      if(holder != null && holder.getOwner() != null) {
         ControllerPart item = holder.getOwner();
         this.itemMode.setCurrent(item);
      }

   }

   public final void setPhysicsListener(ViewTransitionListener listener) {
      this.physicsListener = listener;
   }

   public final void setViewListener(ScreenTouchListener listener) {
      this.viewListener = listener;
   }
}
