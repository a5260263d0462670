/*
 * Touch handler that lets the user drag a line from this source point to one of the activity's
 * paired items. A press, only while either status is current, pauses periodic checks and audio
 * updates and resets all highlights. A move draws the line and finger marker and highlights the
 * item under the finger. A release or cancel hides them and resumes updates 3000 ms later. A
 * release over an item animates a path to it and requests its mode; elsewhere, the active paired
 * item is shown again.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.avscale;

import android.view.MotionEvent;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status.SampleRate;
import jp.selvedex.avsoft.android.icontrolav2014.R;
import org.calmelin.util.TaggedLog;

class ScreenTouchListener extends SelectableItemBase implements View.OnTouchListener {
	/**
	 * View that receives the touches, distinct from the source point view in viewId.
	 */
	int touchViewId;

	ScreenTouchListener(final AVscaleActivity activity_,
			final int viewId_, final SampleRate primaryStatus_,
			final SampleRate secondaryStatus_, final int touchViewId_) {
		super(activity_, viewId_, primaryStatus_, secondaryStatus_);
		touchViewId = touchViewId_;
	}

	/**
	 * Converts the touch from touch-view coordinates to window coordinates, then returns the first
	 * item in activity.pairedItems whose extra view contains it, or null.
	 */
	private PairedVisibilityItem findItemAt(final float x, final float y) {
		int[] touchViewLoc = new int[2];
		final View touchView = findTouchView();
		touchView.getLocationInWindow(touchViewLoc);
		AVscaleActivity.log.debug(String.format("loc(x, y)=(%s, %s)",
				touchViewLoc[0], touchViewLoc[1]));
		// Example: touch view at window (100, 200) and event (30, 40) give (130, 240). An extra
		// view at (120, 230) sized 50x20 spans 120..170 and 230..250, so it matches.
		final float _x = x + touchViewLoc[0];
		final float _y = y + touchViewLoc[1];
		for (PairedVisibilityItem item : activity.pairedItems) {
			// Items with neither status on are skipped, so they can never be hit.
			if (!item.isEitherOn()) {
				continue;
			}
			AVscaleActivity.log.debug(String.format("(x, y)=(%s, %s)",
					_x, _y));
			int[] enabledViewLoc = new int[2];
			final View enabledView = item.activity.findViewById(item.enabledViewId);
			enabledView.getLocationInWindow(enabledViewLoc);
			final int enabledViewWidth = enabledView.getWidth();
			final int enabledViewHeight = enabledView.getHeight();
			// Bounds are inclusive on every edge, so a point on a shared border goes to the
			// earlier item in the list.
			final boolean contained =
					_x >= enabledViewLoc[0] && _x <= enabledViewLoc[0] + enabledViewWidth &&
					_y >= enabledViewLoc[1] && _y <= enabledViewLoc[1] + enabledViewHeight;
			if (contained) {
				return item;
			}
		}
		return null;
	}

	private View findTouchView() {
		return activity.findViewById(touchViewId);
	}

	/**
	 * Must run once the layout is inflated, since it looks up the touch view.
	 */
	final void attachListener() {
		findTouchView().setOnTouchListener(this);
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent evt) {
		// Returning true claims the gesture; false lets later events go elsewhere.
		boolean ret = true;
		switch (evt.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			TaggedLog.verbose("OnTouchListener", "ACTION_DOWN");
			// Only when this point's status is current does a press start a drag.
			if (isEitherActive()) {
				// Stops the periodic check and audio updates so they do not overwrite highlights
				// during the drag; ACTION_UP restores both.
				activity.handler.removeCallbacks(activity.periodicCheckTask);
				activity.audioUpdateEnabled = false;
				activity.clearPathDraw();
				activity.getPathDrawView().resetLine();
				for (LabelledItem item : activity.labelledItems) {
					if (item.isEitherOn()) {
						item.animateText();
					}
				}
				// All items are cleared first, so at most the hit item and its matching labels end
				// up selected.
				for (PairedVisibilityItem item : activity.pairedItems) {
					item.setState(false, item.isEitherOn());
				}
				for (LabelledItem item : activity.labelledItems) {
					item.setState(false, item.isEitherOn());
				}
				// If no item is under the finger, the activity's active label keeps the highlight.
				final PairedVisibilityItem item = findItemAt(evt.getX(), evt.getY());
				if (item != null) {
					item.setState(true, item.isEitherOn());
					for (LabelledItem other : activity.labelledItems) {
						// Labels are matched to the item by the identity of their secondary
						// status.
						if (item.secondaryStatus == other.secondaryStatus) {
							other.setState(true, other
									.isEitherOn());
						}
					}
				} else {
					final LabelledItem label = activity.findActiveLabelledItem();
					if (label != null) {
						label.setState(true, label.isEitherOn());
					}
				}
			} else {
				// Refusing the press means no later move or up events reach this listener for that
				// gesture.
				ret = false;
				break;
			}
			break;
		}

		case MotionEvent.ACTION_MOVE: {
			TaggedLog.verbose("OnTouchListener", "ACTION_MOVE_");
			float lastX = evt.getX();
			float lastY = evt.getY();
			final float[] from = new float[2];
			// The line starts at this point's centre, which locateCenter writes into the array.
			AVscaleActivity.locateCenter(this, from);
			float fromX = from[0];
			float fromY = from[1];
			int[] touchViewLoc = new int[2];
			findTouchView().getLocationInWindow(touchViewLoc);
			lastX += touchViewLoc[0];
			lastY += touchViewLoc[1];
			activity.getPathDrawView().setLine(fromX, fromY, lastX, lastY);
			lastX = evt.getX();
			lastY = evt.getY();
			touchViewLoc = new int[2];
			findTouchView().getLocationInWindow(touchViewLoc);
			lastX += touchViewLoc[0];
			lastY += touchViewLoc[1];
			final View fingerView = activity
					.findViewById(R.id.fingerTouchPoint);
			// The finger marker is placed at the same window position as the line's end.
			activity.positionView(fingerView, lastX, lastY);
			fingerView.setVisibility(View.VISIBLE);
			for (PairedVisibilityItem item : activity.pairedItems) {
				item.setState(false, item.isEitherOn());
			}
			for (LabelledItem item : activity.labelledItems) {
				item.setState(false, item.isEitherOn());
			}
			final PairedVisibilityItem item = findItemAt(evt.getX(), evt.getY());
			if (item != null) {
				item.setState(true, item.isEitherOn());
				for (LabelledItem other : activity.labelledItems) {
					if (item.secondaryStatus == other.secondaryStatus) {
						other.setState(true, other.isEitherOn());
					}
				}
			} else {
				final LabelledItem label = activity.findActiveLabelledItem();
				if (label != null) {
					label.setState(true, label.isEitherOn());
				}
			}
			break;
		}

		// Cancel shares the cleanup with release but skips the selection step below.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			TaggedLog.verbose("OnTouchListener", "ACTION_UP");
			final View fingerView = activity
					.findViewById(R.id.fingerTouchPoint);
			fingerView.setVisibility(View.INVISIBLE);
			activity.getPathDrawView().resetLine();
			// Resumes the update check 3000 ms after release; audio updates are enabled from here until
			// the next press.
			activity.handler.postDelayed(activity.periodicCheckTask, 3000);
			activity.audioUpdateEnabled = true;
			if (evt.getAction() == MotionEvent.ACTION_CANCEL) {
				break;
			}
			final PairedVisibilityItem item = findItemAt(evt.getX(),
					evt.getY());
			if (item != null) {
				// A release over an item draws and animates the path, plays the effect there, then
				// asks the activity to switch to that item's statuses.
				activity.setLineBetween(this, item);
				activity.startPathAnimation();
				activity.playBombAt(item);
				AVscaleActivity.trySetMode(item.primaryStatus,
						item.secondaryStatus);
			} else {
				// Elsewhere, the currently active item is re-selected and animated again without
				// changing modes.
				PairedVisibilityItem _item = activity.findActivePairedItem();
				if (_item != null) {
					_item.setState(true, _item.isEitherOn());
					activity.setLineBetween(this, _item);
					activity.startPathAnimation();
					activity.playBombAt(_item);
				}
			}
			break;
		}

		// Other actions are not consumed.
		default:
			ret = false;
			break;
		}
		return ret;
	}
}
