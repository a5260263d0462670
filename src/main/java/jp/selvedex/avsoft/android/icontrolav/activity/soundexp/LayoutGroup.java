/*
 * Arranges several ItemRenderer parts around a main part at index 0, keeps their combined bounds
 * inside a frame, and routes touches to the part under the finger. In layoutParts, the subclass's
 * arrangeParts fills in positions, the part bounds are merged, and the whole group is shifted so
 * the content box fits frameRect; the main part's final placement goes to outAbsProps.
 * dispatchTouch picks a part with a circular hit test and keeps it for the rest of the gesture.
 * computeDragPosition reads the content size and frame centre left by the last layoutParts, so it
 * must run after it.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;

public abstract class LayoutGroup {

	/**
	 * Results of the last layoutParts: content box size, the main part's offset from the box
	 * centre, and the clamped box centre. computeDragPosition reads them.
	 */
	private float contentOffsetX, contentOffsetY, contentWidth, contentHeight, frameX, frameY;
	private RectF boundsRect, partRect;
	/**
	 * Copy of the position requested in the last layoutParts.
	 */
	private Placement origin;

	protected RectF frameRect = new RectF();
	protected float offsetX, offsetY;
	/**
	 * Parallel arrays: partPositions[i] is where parts[i] sits, and index 0 is the owner's main
	 * part.
	 */
	ItemRenderer[] parts;
	Placement[] partPositions;
	ControllerPart owner = null;
	/**
	 * Index of the part that took the current touch, or -1.
	 */
	int lastHit = -1;

	LayoutGroup(ItemRenderer[] parts) {
		origin = new Placement((byte) 0);
		boundsRect = new RectF();
		partRect = new RectF();
		this.parts = parts;
		partPositions = new Placement[parts.length];
		for (int i = 0; i < partPositions.length; i++)
			partPositions[i] = new Placement((byte) 0);
	}

	/**
	 * Returns the first part, in index order, whose circle of diameter width contains the point,
	 * edge included; the local halfWidth holds the squared radius. Example: width 100 at (50, 50)
	 * and point (80, 90) give a squared distance of 2500, equal to 2500, so it hits.
	 */
	private int hitTestPart(final float x, final float y) {
		for (int i = 0; i < partPositions.length; i++) {
			final Placement p = partPositions[i];
			final float halfWidth = p.width * p.width / 4;
			if ((p.x - x) * (p.x - x) + (p.y - y) * (p.y - y) <= halfWidth)
				return i;			
		}

		return -1;
	}

	// Points the event at the part under it; after the first touch the last hit part keeps it.
	static void dispatchTouch(LayoutGroup group, TouchEvent event) {
		int hit;
		// Only down re-tests. Later events keep the part hit at start, so a drag stays on it
		// after leaving its circle. With no earlier hit, they test again.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				hit = group.hitTestPart(event.getX(), event.getY());
				break;
			default:
				hit = group.lastHit;
				if (hit < 0)
					hit = group.hitTestPart(event.getX(), event.getY());
				break;
		}
		// With no part hit, both fields are cleared so handlers do not act on an earlier target.
		if (hit < 0)
			{
			event.hitRenderer = null;
			event.hitArea = null;
		}
		else
			{
			event.hitRenderer = group.parts[hit];
			event.hitArea = group.partPositions[hit];
		}
		group.lastHit = hit;
	}

	void onDetach() {
	}

	void onReset() {
	}

	final ItemRenderer getFirstPart() {
		return parts[0];
	}

	protected final ItemRenderer[] getParts() {
		return parts;
	}

	abstract void arrangeParts(Placement[] parts);

	/**
	 * The default frame runs from the origin to offsetX/offsetY, the size the owner received in
	 * setOffset; width and height are not used here.
	 */
	protected void computeFrameRect(float width, float height, RectF outRect) {
		outRect.left = 0;
		outRect.right = offsetX;
		outRect.top = 0;
		outRect.bottom = offsetY;
	}

	/**
	 * Null parts are skipped. Each part after the first also gets drawSelected with shadow before
	 * its plain draw.
	 */
	final void drawParts(Canvas c) {
		for (int i = 0; i < parts.length; i++) {
			if (parts[i] != null) {
				if (i != 0) // Remember getFirstPart() is main part - we don't draw it twice
					parts[i].drawSelected(c, partPositions[i], true);
				parts[i].draw(c, partPositions[i]);	
			}
		}
	}

	protected final ControllerPart getOwner() {
		return owner;
	}

	/**
	 * Positions all parts for the requested visualProps and writes the main part's final placement
	 * to outAbsProps. It must run before computeDragPosition and before touches, whose hit test
	 * reads partPositions.
	 */
	public final void layoutParts(Placement visualProps, Placement outAbsProps) {
		origin.set(visualProps);

		arrangeParts(partPositions);
		// Bounds start from the main part's rectangle, not an empty one, so the union is not
		// pulled toward (0, 0).
		parts[0].computeBounds(partPositions[0], boundsRect);
		for (int i = 1; i < partPositions.length; i++) {
			parts[i].computeBounds(partPositions[i], partRect);
			if (partRect.left < boundsRect.left)
				boundsRect.left = partRect.left;
			if (partRect.right > boundsRect.right)
				boundsRect.right = partRect.right;
			if (partRect.top < boundsRect.top)
				boundsRect.top = partRect.top;
			if (partRect.bottom > boundsRect.bottom)
				boundsRect.bottom = partRect.bottom;
		}

		contentWidth = boundsRect.right - boundsRect.left;
		contentHeight = boundsRect.bottom - boundsRect.top;

		// Distance of the main part from the content box centre. Example: a box spanning x 0..200
		// with the main part at x 50 gives -50.
		contentOffsetX = partPositions[0].x - (boundsRect.left + boundsRect.right) / 2;
		contentOffsetY = partPositions[0].y - (boundsRect.top + boundsRect.bottom) / 2;

		Log.d("pioneer", "mDrawable(" + contentWidth + "," + contentHeight + ")");

		final Placement absProps = origin;

		// Determine maximum frame bounds given configuration
		final RectF frameRect = this.frameRect;
		computeFrameRect(contentWidth, contentHeight, frameRect);

		// Box centre that would put the main part exactly on the requested origin.
		final float centerX = absProps.x - contentOffsetX, centerY = absProps.y - contentOffsetY;
		final float mLayoutX = centerX - contentWidth / 2, mLayoutY = centerY - contentHeight / 2;
		final float mLayoutRight = contentWidth + mLayoutX, mLayoutBottom = contentHeight + mLayoutY;

		// Shifts the box inside the frame on each axis; if the box is wider than the frame, the
		// left edge wins. Example: frame 0..480, width 200, origin 0 and offset -50 give centre 50
		// and left edge -50 < 0, so frameX becomes 100.
		if (mLayoutX < frameRect.left)
			frameX = frameRect.left + contentWidth / 2;
		else if (mLayoutRight > frameRect.right)
			frameX = frameRect.right - contentWidth / 2;
		else
			frameX = centerX;

		if (mLayoutY < frameRect.top)
			frameY = frameRect.top + contentHeight / 2;
		else if (mLayoutBottom > frameRect.bottom)
			frameY = frameRect.bottom - contentHeight / 2;
		else
			frameY = centerY;

		Log.d("pioneer", "mFrameXY(" + frameX + "," + frameY + ")");

		// One shift for all parts keeps their arrangement. Continuing the example with the main
		// part arranged at 50: the delta is 100 - 50 - 50 = 0, so the main part ends at 50 instead
		// of the requested 0.
		final float frameDeltaX = frameX + contentOffsetX - partPositions[0].x;
		final float frameDeltaY = frameY + contentOffsetY - partPositions[0].y;

		for (int i = 0; i < partPositions.length; i++) {
			final Placement p = partPositions[i];
			p.x += frameDeltaX;
			p.y += frameDeltaY;
			Log.d("pioneer", "absProps = " + p.x + "," + p.y);
		}

		outAbsProps.set(partPositions[0]);
	}

	/**
	 * Pushes the unclamped point further from the origin, in the same direction, by half the
	 * content diagonal plus the distance the frame moved in layoutParts. Example: content 60×80
	 * gives 50 and a shift of (3, 4) adds 5, so a point 10 right of the origin moves to 65 right.
	 * A point exactly at the origin is returned unchanged.
	 */
	public void computeDragPosition(SoundExpItem context, Placement unclamped, Placement out) {
		final float halfContentDiagonal = (float)Math.sqrt(contentWidth*contentWidth + contentHeight*contentHeight) / 2;

		final float originDx = frameX - origin.x;
		final float originDy = frameY - origin.y;
		final float desiredRadius = halfContentDiagonal + (float)Math.sqrt(originDx * originDx + originDy * originDy);

		final float dx = unclamped.x - origin.x;
		final float dy = unclamped.y - origin.y;
		final float distanceFromOrigin = (float)Math.sqrt(dx * dx + dy * dy);

		out.set(unclamped);
		if (distanceFromOrigin > 0) {
			out.x += dx * desiredRadius / distanceFromOrigin;
			out.y += dy * desiredRadius / distanceFromOrigin;
		}
	}
}
