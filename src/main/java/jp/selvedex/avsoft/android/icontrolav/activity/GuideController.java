/*
 * Shows and drives the four swipe guides around the current item. refresh picks each direction's
 * target from the activity's top or bottom item list and the current slot pair, and shows only the
 * arrows that have a target. onDown, onMove and onUp follow one drag: after a short delay the
 * target backgrounds appear, the mask for the dragged direction is shown, and on release a
 * selected direction starts a slide or transition. A successful move sets locked, which blocks
 * touch handling until the next refresh.
 */
package jp.selvedex.avsoft.android.icontrolav.activity;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import jp.selvedex.avsoft.android.icontrolav2014.R;

import org.calmelin.util.ObjectArray;

final class GuideController {
	final TransitionBarActivity activity;
	private GuideArrow selectedGuide;
	private float touchStartX;
	private float touchStartY;
	/**
	 * True between an unlocked onDown and the matching onUp; onMove and onUp do nothing while it
	 * is false.
	 */
	private boolean touching;
	/**
	 * Set when onUp starts a slide or transition that returns true; only refresh clears it.
	 */
	private boolean locked;
	/**
	 * GuideHideTask, posted by onDown, fades the target backgrounds in; resetGuides, onUp and a
	 * drag past the threshold cancel it while it is still pending.
	 */
	private final Runnable hideRunnable;
	private final GuideArrow leftGuide;
	private final GuideArrow rightGuide;
	private final GuideArrow topGuide;
	private final GuideArrow bottomGuide;
	final GuideArrow[] guides;

	GuideController(TransitionBarActivity t) {
		activity = t;
		// The offsets are fractions of the parent's size used to slide each background; opposite
		// directions use the same size with the opposite sign.
		leftGuide = new GuideArrow(t, R.id.guide_l, R.id.guide_l_mask,
				R.id.guide_l_arrow, 0.259375F, 0.0F);
		rightGuide = new GuideArrow(t, R.id.guide_r, R.id.guide_r_mask,
				R.id.guide_r_arrow, -0.259375F, 0.0F);
		topGuide = new GuideArrow(t, R.id.guide_t, R.id.guide_t_mask,
				R.id.guide_t_arrow, 0.0F, 0.5102041F);
		bottomGuide = new GuideArrow(t, R.id.guide_b, R.id.guide_b_mask,
				R.id.guide_b_arrow, 0.0F, -0.5102041F);
		// Every loop over guides visits them in this order: left, right, top, bottom.
		guides = (new GuideArrow[] { leftGuide, rightGuide, topGuide,
				bottomGuide });
		touching = false;
		locked = false;
		hideRunnable = new GuideHideTask(this);
	}

	private static GuideSlotGroup filterEnabled(GuideSlotGroup group) {
		return group == null ? null : (!group.isAvailable() ? null : group);
	}

	private GuideSlotGroup findAdjacent(ObjectArray list,
			GuideSlotGroup group, int direction) {
		GuideSlotGroup adjacent = TransitionBarActivity.findNextAvailable(list, group, direction);
		// Returns null when the search comes back to group itself, so an arrow never points at the
		// current item.
		return adjacent == group ? null : adjacent;
	}

	// Refreshes visibility
	public final void refresh() {
		boolean hide = false;
		// Reset comes first so a pending reveal is cancelled and the selection is cleared before
		// any target changes.
		resetGuides();
		locked = false;
		GuideSlotGroup current = TransitionBarActivity.findItemOf(activity);
		if (activity.isBarReady()
				&& (current == null || current.isAvailable())) {
			// When current is in neither list, neither branch runs and the targets and arrows from
			// the previous refresh stay as they were.
			if (TransitionBarActivity.getTopItems().indexOf(current) >= 0) {
				// Direction 1 feeds the left arrow and -1 the right one; in the top row there is
				// no bottom target, and the top target is the pair's second slot only if it is
				// available.
				leftGuide.target = findAdjacent(TransitionBarActivity.getTopItems(), current, 1);
				View view = leftGuide.activity
						.findViewById(leftGuide.arrowViewId);
				if (view != null)
					view
							.setVisibility(leftGuide.target == null ? View.INVISIBLE : View.VISIBLE);
				rightGuide.target = findAdjacent(TransitionBarActivity.getTopItems(), current, -1);
				view = rightGuide.activity
						.findViewById(rightGuide.arrowViewId);
				if (view != null)
					view
							.setVisibility(rightGuide.target == null ? View.INVISIBLE : View.VISIBLE);
				bottomGuide.target = null;
				view = bottomGuide.activity
						.findViewById(bottomGuide.arrowViewId);
				if (view != null)
					view.setVisibility(bottomGuide.target == null ? View.INVISIBLE : View.VISIBLE);
				topGuide.target = filterEnabled(TransitionBarActivity.currentSlotPair().secondSlot);
				view = topGuide.activity
						.findViewById(topGuide.arrowViewId);
				if (view != null)
					view.setVisibility(topGuide.target == null ? View.INVISIBLE : View.VISIBLE);
			} else if (TransitionBarActivity.getBottomItems().indexOf(current) >= 0) {
				// Mirror of the top-row case: the bottom arrow leads to the pair's first slot if
				// it is available, and there is no top target.
				leftGuide.target = findAdjacent(TransitionBarActivity.getBottomItems(), current, 1);
				View view = leftGuide.activity
						.findViewById(leftGuide.arrowViewId);
				if (view != null)
					view
							.setVisibility(leftGuide.target == null ? View.INVISIBLE : View.VISIBLE);
				rightGuide.target = findAdjacent(TransitionBarActivity.getBottomItems(), current, -1);
				view = rightGuide.activity
						.findViewById(rightGuide.arrowViewId);
				if (view != null)
					view
							.setVisibility(rightGuide.target == null ? View.INVISIBLE : View.VISIBLE);
				bottomGuide.target = filterEnabled(TransitionBarActivity.currentSlotPair().firstSlot);
				view = bottomGuide.activity
						.findViewById(bottomGuide.arrowViewId);
				if (view != null)
					view.setVisibility(bottomGuide.target == null ? View.INVISIBLE : View.VISIBLE);
				topGuide.target = null;
				view = topGuide.activity.findViewById(topGuide.arrowViewId);
				if (view != null)
					view.setVisibility(topGuide.target == null ? View.INVISIBLE : View.VISIBLE);
			}
		} else {
			// The bar is not ready or the current item is unavailable, so every target is cleared
			// and every arrow hidden.
			leftGuide.target = null;
			View view = leftGuide.activity.findViewById(leftGuide.arrowViewId);
			if (view != null)
				view.setVisibility(leftGuide.target == null ? View.INVISIBLE : View.VISIBLE);
			rightGuide.target = null;
			view = rightGuide.activity.findViewById(rightGuide.arrowViewId);
			if (view != null)
				view.setVisibility(rightGuide.target == null ? View.INVISIBLE : View.VISIBLE);
			bottomGuide.target = null;
			view = bottomGuide.activity.findViewById(bottomGuide.arrowViewId);
			if (view != null)
				view.setVisibility(bottomGuide.target == null ? View.INVISIBLE : View.VISIBLE);
			topGuide.target = null;
			view = topGuide.activity.findViewById(topGuide.arrowViewId);
			if (view != null)
				view.setVisibility(topGuide.target == null ? View.INVISIBLE : View.VISIBLE);
		}
		View view = activity.findViewById(R.id.guide_area);
		if (view != null) {
			GuideArrow arrows[] = guides;
			int i = arrows.length;
			boolean anyTarget = false;
			for (int j = 0; j < i; j++) {
				GuideArrow guide = arrows[j];
				anyTarget = (anyTarget || guide.getTarget() != null);
			}

			// The whole guide area is hidden when no direction has a target.
			if (!anyTarget)
				hide = true;
			view.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
		}
	}

	// Hides the guide backgrounds with a fade animation
	private void hideGuides() {
		// Only backgrounds that have a target and are showing are animated; each slides by its
		// parent-relative offset and fades out over 300 ms, and INVISIBLE is set at once so it
		// stays hidden when the animation ends.
		GuideArrow arrows[] = guides;
		int i = arrows.length;
		for (int j = 0; j < i; j++) {
			GuideArrow guide = arrows[j];
			View view = guide.activity.findViewById(guide.backgroundViewId);
			if (guide.target == null || view == null
					|| view.getVisibility() != View.VISIBLE)
				continue;
			view.setAnimation(null);
			AnimationSet animationset = new AnimationSet(true);
			animationset.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
					Animation.RELATIVE_TO_PARENT, guide.offsetX, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_PARENT, guide.offsetY));
			animationset.addAnimation(new AlphaAnimation(1.0F, 0.0F));
			animationset.setDuration(300L);
			view.startAnimation(animationset);
			view.setVisibility(View.INVISIBLE);
		}
	}
	
	// Resets visibility
	private void resetGuides() {
		// Unlike hideGuides, this hides at once without animation; clearing the animation first
		// stops any fade that is still running.
		activity.getHandler().removeCallbacks(hideRunnable);
		selectedGuide = null;
		GuideArrow arrows[] = guides;
		int i = arrows.length;
		for (int j = 0; j < i; j++) {
			GuideArrow guide = arrows[j];
			View view = guide.activity.findViewById(guide.backgroundViewId);
			if (view != null) {
				view.setAnimation(null);
				view.setVisibility(View.INVISIBLE);
			}
			view = guide.activity.findViewById(guide.maskViewId);
			if (view != null) {
				int visibility;
				// guide is never null inside this loop, so every mask ends INVISIBLE.
				if (guide == null)
					visibility = View.VISIBLE;
				else
					visibility = View.INVISIBLE;
				view.setVisibility(visibility);
			}
		}

	}
	
	public final void onMove(float x, float y) {
		if (!locked && touching) {
			// dx and dy are start minus current, so a drag to the right gives a negative dx and a
			// drag down a negative dy.
			float dx = touchStartX - x;
			float dy = touchStartY - y;
			// Below a squared distance of 1000 (about 31.6 px) no direction is selected. Example:
			// start (100,100), now (150,110) gives dx = -50 and dy = -10; 2500 + 100 = 2600
			// passes, and since 2500 > 100 and dx < 0 the right guide is selected.
			if (dx * dx + dy * dy< 1000F) {
				selectedGuide = null;
			} else {
				// Once the drag passes the threshold, the delayed reveal is cancelled if it has
				// not run yet.
				activity.getHandler().removeCallbacks(hideRunnable);
				if (dx * dx > dy * dy) {
					if (dx< 0.0F)
						selectedGuide = rightGuide;
					else
						selectedGuide = leftGuide;
				} else {
					if (dy < 0.0F)
						selectedGuide = bottomGuide;
					else
						selectedGuide = topGuide;
				}
			}
			
			// Only the selected direction's mask is shown; with no selection every mask is hidden.
			GuideArrow arrows[] = guides;
			int i = arrows.length;
			for (int j = 0; j < i; j++) {
				GuideArrow guide = arrows[j];
				View view = guide.activity.findViewById(guide.maskViewId);
				if (view != null) {
					int visibility;
					if (guide == selectedGuide)
						visibility = View.VISIBLE;
					else
						visibility = View.INVISIBLE;
					view.setVisibility(visibility);
				}
			}
		}
	}
	
	public final void onDown(float x, float y, boolean withGuides) {
		// Presses are ignored while locked, until refresh runs again.
		if (!locked) {
			resetGuides();
			// The reveal runs after 100 ms unless onMove, onUp or resetGuides cancels it first.
			if (withGuides)
				activity.getHandler().postDelayed(hideRunnable, 100L);
			touchStartX = x;
			touchStartY = y;
			touching = true;
			selectedGuide = null;
		}
	}

	public final void onUp(float x, float y) {
		if (!locked && touching) {
			activity.getHandler().removeCallbacks(hideRunnable);
			// A final onMove with the release point decides the selection, so a release inside the
			// threshold selects nothing.
			onMove(x, y);
			touching = false;
			// With no direction, or a direction without a target, the revealed backgrounds fade
			// out instead of a move.
			if (selectedGuide != null && selectedGuide.getTarget() != null) {
				// Left and right slide to their target, passing true for left and false for right;
				// the top guide calls transitionBottom and the bottom guide calls transitionTop;
				// locked is set only when the call returns true.
				if(selectedGuide == leftGuide) {
					resetGuides();
					if(activity.slideToItem(leftGuide.getTarget(), true))
					{
						locked = true;
					}
				} else if (selectedGuide == rightGuide) {
					resetGuides();
					if(activity.slideToItem(rightGuide.getTarget(), false))
					{
						locked = true;
					}
				} else if (selectedGuide == topGuide) {
					resetGuides();
					if(activity.transitionBottom())
					{
						locked = true;
					}
				} else if (selectedGuide == bottomGuide) {
					resetGuides();
					if(activity.transitionTop())
					{
						locked = true;
					}
				} else {
					hideGuides();
				}
			} else {
				hideGuides();
			}
		}
	}

}
