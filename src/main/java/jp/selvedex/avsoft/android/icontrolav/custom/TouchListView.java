package jp.selvedex.avsoft.android.icontrolav.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * ListView whose rows are dragged to a new place while reorder mode is on. A picture of the
 * pressed row follows the finger; each time it passes another row the range listener moves the
 * item there, and on release the offset listener gets the start and end positions.
 */
public class TouchListView extends ListView {
	final ListView listView = this;
	final Rect flingRect = new Rect();
	boolean flingEnabled;
	private final GestureDetector gestureDetector;
	private OnRangeChangeListener rangeListener;
	private OnOffsetListener offsetListener;
	private boolean reorderMode;
	private int startPosition = INVALID_POSITION;
	private int dragPosition = INVALID_POSITION;
	private Bitmap dragImage;
	private int touchOffset;
	private float dragTop;

	public TouchListView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.gestureDetector = new GestureDetector(context, new TouchListGestureListener(this));
	}

	public final void setOnRangeChangeListener(final OnRangeChangeListener listener) {
		this.rangeListener = listener;
	}

	public final void setOnOffsetListener(final OnOffsetListener listener) {
		this.offsetListener = listener;
	}

	/**
	 * Turning it off drops a row that is being dragged.
	 */
	public final void setReorderMode(final boolean on) {
		this.reorderMode = on;
		if (!on) {
			stopDrag();
		}
	}

	public final boolean isDragging() {
		return this.dragPosition != INVALID_POSITION;
	}

	/**
	 * Position the dragged item has reached, INVALID_POSITION when no row is dragged.
	 */
	public final int getDragPosition() {
		return this.dragPosition;
	}

	/**
	 * Drops the dragged row where it is and reports the move.
	 */
	public final void stopDrag() {
		if (isDragging()) {
			final int from = this.startPosition;
			final int to = this.dragPosition;
			this.startPosition = INVALID_POSITION;
			this.dragPosition = INVALID_POSITION;
			this.dragImage = null;
			invalidateViews();
			if (this.offsetListener != null) {
				this.offsetListener.onOffsetChanged(from, to);
			}
		}
	}

	final void handleFling() {
		stopDrag();
	}

	final void finishFling() {
		invalidateViews();
	}

	@Override
	public boolean onInterceptTouchEvent(final MotionEvent event) {
		if (this.reorderMode && event.getAction() == MotionEvent.ACTION_DOWN) {
			final int position = pointToPosition((int) event.getX(), (int) event.getY());
			if (position != INVALID_POSITION) {
				final View row = getChildAt(position - getFirstVisiblePosition());
				this.dragImage = Bitmap.createBitmap(Math.max(row.getWidth(), 1), Math.max(row.getHeight(), 1), Bitmap.Config.ARGB_8888);
				row.draw(new Canvas(this.dragImage));
				this.touchOffset = (int) event.getY() - row.getTop();
				this.dragTop = row.getTop();
				this.startPosition = position;
				this.dragPosition = position;
				this.gestureDetector.onTouchEvent(event);
				// The adapter now binds the dragged row invisible.
				invalidateViews();
				return true;
			}
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		if (!isDragging()) {
			return super.onTouchEvent(event);
		}
		this.gestureDetector.onTouchEvent(event);
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE: {
				this.dragTop = event.getY() - this.touchOffset;
				final int position = pointToPosition((int) event.getX(), (int) event.getY());
				if (position != INVALID_POSITION && position != this.dragPosition) {
					final int from = this.dragPosition;
					// Set first, so that the rows bound by the move already hide the new position.
					this.dragPosition = position;
					if (this.rangeListener != null) {
						this.rangeListener.onRangeChanged(from, position);
					}
				}
				invalidate();
				break;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				stopDrag();
				break;
		}
		return true;
	}

	@Override
	protected void dispatchDraw(final Canvas canvas) {
		super.dispatchDraw(canvas);
		if (this.dragImage != null) {
			canvas.drawBitmap(this.dragImage, 0, this.dragTop, null);
		}
	}
}
