/*
 * Animates the view's items as circle bodies in a PhysicsWorld. On an entry that needs a reset,
 * the world is rebuilt, every drawable gets its placement, and each effect becomes a box in the
 * world. Each frame, onFrame first launches one more item every 200 ms until all are launched.
 * After that it relaunches one item every 2000 ms in round-robin order, then steps the world. The
 * ItemSpin bodies write their positions back into the placements that draw reads, and draw
 * highlights the cycled item with its remaining time.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.graphics.Canvas;

import java.util.Iterator;
import java.util.List;

final class AnimatedScreen extends Screen {
    /**
     * Number of items launched so far in the opening phase; when it reaches the item count,
     * onFrame switches to cycling.
     */
    private int launchIndex;
    /**
     * Set by setTouchPoint and cleared by onFrame, so a touch only changes gravity at the next
     * frame step.
     */
    private boolean pendingTouch;
    final SoundExpViewBase base;
    /**
     * Start of the current launch or cycle interval; draw also reads it to compute the countdown.
     */
    private long phaseStartMillis;
    /**
     * Grows on every cycle and is only used modulo the item count, so it wraps across the list.
     */
    private int cycleIndex;
    /**
     * True until the next onEnter rebuilds the world; onResume sets it again.
     */
    boolean needsReset;
    private float touchY;
    private long lastSwitchMillis;
    private float touchX;
    private PhysicsWorld spring;

    AnimatedScreen(SoundExpViewBase view) {
        super(view);
        this.needsReset = true;
        this.spring = new PhysicsWorld();
        this.pendingTouch = false;
        this.base = view;
    }

    /**
     * The view dropped its items (initialize): this page is its one screen again, rebuilt at
     * entry, and laid out once more on the new items when its entry is told (resetLayout).
     */
    static void restart(AnimatedScreen screen) {
        screen.base.activeMode = screen.base.selectedMode = null;
        screen.needsReset = true;
        screen.push();
    }

    /**
     * Removing the item's old body first keeps each item to one body in the world.
     */
    private void animateItem(ControllerPart item) {
        if (item.circleBody != null) {
            this.spring.removeCircle(item.circleBody);
        }

        Placement placement = item.placementFor(this);
        item.setPlacement(placement);
        Placement reset = item.placementFor(this);
        // The body's radius is half the placement width, for example 30 for a width of 60.
        item.circleBody = new ItemSpin(this, reset.width / 2.0F, item);
        // World y is flipped from view y: with a view height of 800, a placement y of 100 becomes
        // 700.
        this.spring.addCircle(placement.x, (float) this.base.viewHeight - placement.y, item.circleBody);
    }

    final void setTouchPoint(float x, float y) {
        this.touchX = x;
        this.touchY = y;
        this.pendingTouch = true;
    }

    @Override
    final void onFrame(int deltaMillis) {
        long now = System.currentTimeMillis();
        if (this.pendingTouch) {
            this.pendingTouch = false;
            this.spring.setGravity(this.touchX, this.touchY);
        }

        long elapsed;
        if (this.launchIndex < this.base.items.size()) {
            elapsed = now - this.lastSwitchMillis;
            // A negative difference, when the clock was set back, is raised by Long.MAX_VALUE, so
            // it counts as the interval having passed.
            if (elapsed < 0L) {
                elapsed += 9223372036854775807L;
            }

            // With three items, they launch 200, 400 and 600 ms after entry, and cycling starts
            // 2000 ms after the last launch.
            if (elapsed >= 200L) {
                this.animateItem((ControllerPart) this.base.items.get(this.launchIndex++));
                this.phaseStartMillis = this.lastSwitchMillis = now;
            }
        } else {
            elapsed = now - this.phaseStartMillis;
            if (elapsed < 0L) {
                elapsed += 9223372036854775807L;
            }

            if (elapsed >= 2000L) {
                // The item at cycleIndex modulo the size is relaunched, then cycleIndex advances:
                // with three items, indexes 0, 1, 2, 0 and so on.
                ControllerPart item = (ControllerPart) this.base.items.get(this.cycleIndex++ % this.base.items.size());
                this.animateItem(item);
                this.phaseStartMillis = now;
            }
        }

        // Milliseconds are turned into seconds for the physics step, so 16 ms becomes 0.016.
        this.spring.step((float) deltaMillis * 0.001F);
    }

    @Override
    final void draw(Canvas canvas) {
        long elapsed = System.currentTimeMillis() - this.phaseStartMillis;
        if (elapsed < 0L) {
            elapsed += 9223372036854775807L;
        }

        canvas.drawRGB(0, 0, 0);
        Iterator iterator = this.base.drawables == null ? null : this.base.drawables.iterator();

        while (iterator != null && iterator.hasNext()) {
            SoundExpItem item;
            // The highlighted item is the one at cycleIndex modulo the size, which is item 0
            // during the launch phase.
            if ((item = (SoundExpItem) iterator.next()) == this.base.items.get(this.cycleIndex % this.base.items.size())) {
                ((ControllerPart) item).drawFrame(canvas, item.placementFor(this), 2000L - elapsed);
            } else {
                // Every other item is drawn plainly at its placement for this screen.
                item.draw(canvas, item.placementFor(this), false);
            }
        }

    }

    @Override
    final void onEnter(Screen previous) {
        super.onEnter(previous);
        this.phaseStartMillis = System.currentTimeMillis();
        if (this.needsReset) {
            this.needsReset = false;
            // Launch and cycle counters restart together, so the launch phase replays from the
            // first item.
            this.launchIndex = this.cycleIndex = 0;
            this.lastSwitchMillis = this.phaseStartMillis;
            SoundExpViewBase.clearRunning(this.base);
            float shortSide = (float) this.base.viewWidth < (float) this.base.viewHeight ? (float) this.base.viewWidth : (float) this.base.viewHeight;
            // The world is taller than the view by the shorter side times scale: a 480 by 800 view
            // with a scale of 0.5 gives a height of 1040.
            this.spring.createWorld((float) this.base.viewWidth, (float) this.base.viewHeight + shortSide * this.base.scale);
            List items;
            if ((items = this.base.items) != null) {
                Iterator itemIterator = items.iterator();

                // Bodies from the old world are dropped, so animateItem never removes them from
                // the new one.
                while (itemIterator.hasNext()) {
                    ((ControllerPart) itemIterator.next()).circleBody = null;
                }
            }

            Iterator drawableIterator = this.base.drawables == null ? null : this.base.drawables.iterator();

            while (drawableIterator != null && drawableIterator.hasNext()) {
                SoundExpItem drawable;
                (drawable = (SoundExpItem) drawableIterator.next()).setPlacement(drawable.placementFor(this));
            }

            Iterator effectIterator = this.base.effects == null ? null : this.base.effects.iterator();

            while (effectIterator != null && effectIterator.hasNext()) {
                SimpleDrawPart effect;
                PhysicsWorld world = this.spring;
                Placement placement = (effect = (SimpleDrawPart) effectIterator.next()).placementFor(this);
                // The box's half extents are half the effect's width and height, and its y is
                // flipped like the circles.
                BoxWall box = new BoxWall(placement.x, (float) this.base.viewHeight - placement.y, placement.width / 2.0F, placement.height / 2.0F);
                world.addBox(box);
            }

        }
    }

    @Override
    final void onResume() {
        // The flag is set even when this screen is not active, so the next entry rebuilds the
        // world.
        this.needsReset = true;
        if (this == this.base.activeMode) {
            this.onEnter((Screen) null);
        }

    }
}
