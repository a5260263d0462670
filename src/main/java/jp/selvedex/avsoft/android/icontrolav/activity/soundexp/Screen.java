/*
 * The base class for the view's pages, kept in two linked stacks. The parent and selectedMode
 * links change at once in push and pop. The below and activeMode links change later, when
 * PushScreenTask or PopScreenTask runs on the view's handler, or inline if there is no handler.
 * After an entry, transitionTarget holds the previous screen, and stepTransition and
 * drawTransition move items between the two screens' placements until 300 ms have passed. Touches
 * are hit-tested here in phase 0, then sent back for phase 1.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.graphics.Canvas;
import android.util.Log;

import java.util.Iterator;

abstract class Screen {
	/**
	 * Picks this screen's slot in every item's placements array, so it must be below
	 * view.modes.length.
	 */
	int index;
	/**
	 * The screen that was active when this one became active; it is restored by pop.
	 */
	Screen below;
	/**
	 * The screen that was selected when push ran; pop makes it selected again.
	 */
	private Screen parent;
	/**
	 * The previous screen while a transition runs, or null when none is running.
	 */
	Screen transitionTarget;
	long enteredMillis;
	private Runnable enterTask;
	private Runnable exitTask;
	final SoundExpViewBase view;

	Screen(SoundExpViewBase view) {
		this.transitionTarget = null;
		this.enterTask = new PushScreenTask(this);
		this.exitTask = new PopScreenTask(this);
		this.view = view;
	}

	/**
	 * With no handler, the task runs right away on the caller's thread.
	 */
	private void postOrRun(Runnable task) {
		if (this.view.handler != null) {
			this.view.handler.post(task);
		} else {
			task.run();
		}

	}

	void notifyListener(Screen target, boolean animated) {
		// Runs later through the view's post, as a TransitionTask.
		this.view.post(new TransitionTask(this, target, animated));
	}

	// Draws every item at its interpolated placement while a transition is running.
	final boolean drawTransition(Canvas canvas) {
		if (this.transitionTarget == null) {
			return false;
		}

		canvas.drawRGB(0, 0, 0);
		Iterator iterator = this.view.drawables == null ? null : this.view.drawables
				.iterator();

		while (iterator != null && iterator.hasNext()) {
			SoundExpItem item = (SoundExpItem) iterator.next();
			item.draw(canvas, item.getAccumulator(), false);
		}
		return true;
	}

	// Eases every item from its placement on the previous screen to its placement here over 300 ms.
	final boolean stepTransition() {
		if (this.transitionTarget == null) {
			return false;
		}

		// A negative difference is raised by Long.MAX_VALUE, so it exceeds 300 and ends the
		// transition.
		long elapsed = System.currentTimeMillis() - this.enteredMillis;
		if (elapsed < 0L) {
			elapsed += 9223372036854775807L;
		}

		if (elapsed > 300L) {
			// The end is reported with animated false before the target is cleared.
			this.notifyListener(this.transitionTarget, false);
			this.transitionTarget = null;
			return false;
		}

		double progress = elapsed * 1.0 / 300.0;
		// The squared progress starts slowly: at 150 ms the progress is 0.5 and the items have
		// moved 0.25 of the way.
		double eased = progress * progress;
		Iterator iterator = this.view.drawables == null ? null : this.view.drawables
				.iterator();

		while (iterator != null && iterator.hasNext()) {
			SoundExpItem item = (SoundExpItem) iterator.next();
			Placement from = item.placementFor(this.transitionTarget);
			Placement to = item.placementFor(this);
			Placement current = item.getAccumulator();
			current.set(to);
			current.x -= from.x;
			current.y -= from.y;
			current.width -= from.width;
			current.height -= from.height;
			current.angle -= from.angle;
			// take the shorter way round
			current.angle %= 360.0F;
			// Going from 350° to 10°, the difference of -340 becomes 20, so the item turns 20°
			// forward.
			if (current.angle < -180.0F) {
				current.angle += 360.0F;
			} else if (current.angle > 180.0F) {
				current.angle -= 360.0F;
			}

			float factor = (float) eased;
			current.x *= factor;
			current.y *= factor;
			current.width *= factor;
			current.height *= factor;
			current.angle = factor * current.angle;
			current.x += from.x;
			current.y += from.y;
			current.width += from.width;
			current.height += from.height;
			// The result is from plus eased times the difference, for every one of the five
			// fields.
			current.angle = from.angle + current.angle;
		}
		return true;
	}

	void onFrame(int deltaMillis) {
	};

	void draw(Canvas canvas){}

	void onTouch(TouchEvent event) {
		Iterator iterator = this.view.drawables == null ? null : this.view.drawables
				.iterator();

		ItemRenderer hitRenderer = null;
		Placement hitArea = null;

		Placement placement;
		while (iterator != null && iterator.hasNext()) {
			SoundExpItem item;
			placement = (item = (SoundExpItem) iterator.next()).placementFor(this);
			// An item is hit inside the circle of half its width: a width of 100 gives a squared
			// radius of 2500.
			float radiusSquared = placement.width * placement.width / 4.0F;
			float dx = event.getX() - placement.x;
			float dy = event.getY() - placement.y;
			if (dx * dx + dy * dy <= radiusSquared) {
				hitRenderer = item.renderer;
				hitArea = placement;
				// The first hit in drawables order wins.
				break;
			}
		}

		// If another screen became active meanwhile, the touch is dropped.
		if(event.screen == event.view.activeMode) {
			event.hitRenderer = hitRenderer;
			if (hitArea != null) {
				// A copy is stored, so later placement changes do not alter what phase 1 receives.
				event.hitArea = new Placement(hitArea);
			}

			// Phase 1 is handled when the same event runs again after view.post.
			event.phase = 1;
			event.view.post(event);
		}
		else
		{
			Log.v("pioneer", "SoundExpView: discard TouchEvent 2");
		}
	}

	void onEnter(Screen previous) {}

	void onResume() {}

	void onExit() {}

	public final Screen getParent() {
		return this.parent;
	}

	final void push() {
		// The current selection is saved as parent before this screen replaces it.
		this.parent = this.view.selectedMode;
		this.view.selectedMode = this;
		this.postOrRun(this.enterTask);
	}

	/**
	 * Shows this page: the page showing lays its items out again (onResume), another is pushed.
	 */
	final void reset() {
		if (this == this.view.selectedMode) {
			this.onResume();
		} else {
			this.push();
		}
	}

	final void pop() {
		// The selection changes at once; activeMode only changes when exitTask runs.
		this.view.selectedMode = this.parent;
		this.parent = null;
		this.postOrRun(this.exitTask);
	}
}
