/*
 * Base class for round dial controls. The static and drawing helpers place ticks, dots and labels
 * on a circle around props.x/props.y by angle. Each union helper grows a RectF by the area its
 * drawing twin would cover, so a layout can size the control before drawing it. Touch handling
 * turns the finger position into an angle about the same centre and passes signed angle changes to
 * the subclass's onDrag. Between down and up or cancel, value changes from setValue and
 * onValueChanged are held in pendingValue and applied only on release. The label helpers share one
 * scratch rectangle and change the size and alignment of the paint they are given.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.MotionEvent;

abstract class AngularControl extends ControlBase {

	/**
	 * True from a down until the following up or cancel; while it is set, incoming value changes
	 * are parked in pendingValue instead of being applied.
	 */
	private boolean dragging = false;
	private int pendingValue;
	/**
	 * Reference angle for the next move, in radians within (-π, π]; it is updated only when onDrag
	 * consumes a delta.
	 */
	private float angle;
	/**
	 * Scratch rectangle reused by every label measurement, so each label helper overwrites it.
	 */
	private final Rect textBounds = new Rect();

	AngularControl(SettingItem params) {
		super(params);
	}

	/**
	 * Angle of the vector (x, y) from the positive x axis, in (-π, π], counterclockwise as seen on
	 * screen. acos gives the magnitude, and the sign flips for y > 0 because screen y grows
	 * downward. Examples: (1, 0) gives 0, (0, -1) gives π/2, (0, 1) gives -π/2 and (-1, 0) gives
	 * π.
	 */
	private static float angleOf(float x, float y) {
		return ((y > 0 ? -1 : 1) * (float)Math.acos(x / Math.sqrt(x*x + y*y)));
	}

	/**
	 * Horizontal offset of the point at this angle on a circle of radius width/2. Angle 0 is
	 * straight up and positive angles turn clockwise, because callers add this to x and subtract
	 * cosOffset from y. Example: angle π/2 with width 120 gives 60, the rightmost point.
	 */
	protected static float sinOffset(Placement props, double angle) {
		return (float)(Math.sin(angle) * props.width / 2);
	}

	/**
	 * Vertical counterpart of sinOffset. Callers subtract it from props.y, so a positive value
	 * lies above the centre; angle 0 with width 120 gives 60.
	 */
	protected static float cosOffset(Placement props, double angle) {
		return (float)(Math.cos(angle) * props.width / 2);
	}

	/**
	 * Fills a square about width/120 on each side, centred at 1.125 times the offset vector, just
	 * outside the circle.
	 */
	protected static void drawDot(Canvas c, Placement props, float sinOffset, float cosOffset, Paint paint) {
		final float left = props.x + sinOffset * 1.125f - props.width * 0.0083333336f / 2;
		final float top = props.y - cosOffset * 1.125f - props.width * 0.0083333336f / 2;
		c.drawRect(left, top, left + props.width * 0.0083333336f, top + props.width * 0.0083333336f, paint);
	}

	protected static void drawStrokeLine(Canvas c, Placement props, float sinOffset, float cosOffset, Paint paint) {
		// Sets the stroke width on the caller's paint to width/60, then draws a radial tick from
		// the circle (1.0×) out to 1.3× the offset.
		paint.setStrokeWidth(props.width * 0.016666668f);
		c.drawLine(props.x + sinOffset, props.y - cosOffset, props.x + sinOffset * 1.3f, props.y - cosOffset * 1.3f,
			paint);
	}

	/**
	 * Places text at 1.375× the offset, just beyond the tick from drawStrokeLine, and leaves the
	 * paint with the chosen alignment and size.
	 */
	protected final void drawLabel(Canvas c, Placement props, float sinOffset, float cosOffset, TextPaint paint, String text) {
		float textY = props.y - cosOffset * 1.375f;
		// Aligns the text so it grows away from the dial: left-aligned on the right half,
		// right-aligned on the left half, centred at exactly top or bottom.
		if (sinOffset > 0)
			paint.setTextAlign(Paint.Align.LEFT);
		else if (sinOffset < 0)
			paint.setTextAlign(Paint.Align.RIGHT);
		else
			paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(props.width * 0.13333334f);
		// For points below the centre, the baseline moves down by the text height, so the label
		// hangs below the point instead of overlapping the dial.
		if (cosOffset < 0) {
			paint.getTextBounds(text, 0, text.length(), textBounds);
			textY += textBounds.height();
		}
		c.drawText(text, props.x + sinOffset * 1.375f, textY, paint);
	}

	/**
	 * Grows dest to cover the given rectangle; the parameter order is top, left, bottom, right. It
	 * only ever expands, so dest must already hold a starting rectangle.
	 */
	private static void unionRect(RectF dest, float top, float left, float bottom, float right) {
		dest.left = Math.min(dest.left, left);
		dest.right = Math.max(dest.right, right);
		dest.top = Math.min(dest.top, top);
		dest.bottom = Math.max(dest.bottom, bottom);
	}

	/**
	 * Adds the same square that drawDot draws to the bounds.
	 */
	protected static void unionDot(RectF dest, Placement props, float sinOffset, float cosOffset) {
		final float left = props.x + sinOffset * 1.125f - props.width * 0.0083333336f / 2;
		final float top = props.y - cosOffset * 1.125f - props.width * 0.0083333336f / 2;
		unionRect(dest, top, left, top + props.width * 0.0083333336f, left + props.width * 0.0083333336f);
	}

	/**
	 * Bounding-box twin of drawLabel with the same size and anchor. The horizontal extent follows
	 * the same three alignment cases using measureText; the vertical extent adds the measured text
	 * height above, below or centred on the anchor.
	 */
	protected final void unionLabel(RectF unionBounds, Placement props, float barSinOffset, float barCosOffset, TextPaint paint,
		String text) {
		paint.setTextSize(props.width * 0.13333334f);
		paint.getTextBounds(text, 0, text.length(), textBounds);
		final float textX = props.x + barSinOffset * 1.375f;
		final float textY = props.y - barCosOffset * 1.375f;
		final float tw = paint.measureText(text);
		final float th = textBounds.height();

		if (barSinOffset > 0)
			unionBounds.right = Math.max(unionBounds.right, textX + tw);
		else if (barSinOffset < 0)
			unionBounds.left = Math.min(unionBounds.left, textX - tw);
		else {
			unionBounds.right = Math.max(unionBounds.right, textX + tw / 2);
			unionBounds.left = Math.min(unionBounds.left, textX - tw / 2);
		}

		if (barCosOffset > 0)
			unionBounds.top = Math.min(unionBounds.top, textY - th);
		else if (barCosOffset < 0)
			unionBounds.bottom = Math.max(unionBounds.bottom, textY + th);
		else {
			unionBounds.bottom = Math.max(unionBounds.bottom, textY + th / 2);
			unionBounds.top = Math.min(unionBounds.top, textY - th / 2);
		}
	}

	/**
	 * Anchors the text at the dial's left edge when sign is negative and at its right edge
	 * otherwise, and leaves the paint with the matching size and alignment.
	 */
	protected final void unionSideLabel(RectF unionBounds, Placement props, float sign, Paint paint, String text) {
		final float textX = 1.425f * sign + props.x + (sign < 0 ? -1 : 1) * props.width / 2;
		paint.setTextSize(props.width * 0.13333334f);
		paint.setTextAlign(sign < 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
		paint.getTextBounds(text, 0, text.length(), textBounds);
		final float tw = paint.measureText(text);
		unionRect(unionBounds, textBounds.top, sign < 0 ? textX : textX + tw,
			textBounds.bottom, sign < 0 ? textX + tw : textX);
	}

	protected final void unionLabelAtAngle(RectF unionBounds, Placement props, float angle, TextPaint paint, String text) {
		float cosOffset = cosOffset(props, angle), sinOffset = sinOffset(props, angle);
		unionLabel(unionBounds, props, sinOffset, cosOffset, paint, text);
	}

	/**
	 * Covers a bar running vertically from 1.125× to 1.425× the cos offset and horizontally from
	 * 1.125× the sin offset to half a dial width beyond 1.425× of it, on the same side. All four
	 * sides are padded by the stroke width.
	 */
	protected static void unionBar(RectF unionBounds, Placement props, float sinOffset, float cosOffset) {
		final float lineWidth = props.width * 0.016666668f;
		final float barY = props.y - cosOffset * 1.425f;
		final float barY2 = props.y - cosOffset * 1.125f;
		final float sideX = props.x + sinOffset * 1.425f;
		final float sideX2 = sinOffset * 1.125f + props.x;
		final float sideX3 = (sinOffset < 0 ? -1 : 1) * props.width / 2 + sideX;
		unionRect(unionBounds, Math.min(barY, barY2) - lineWidth, Math.min(sideX2, sideX3) - lineWidth, Math.max(barY, barY2) + lineWidth,
			Math.max(sideX2, sideX3) + lineWidth);
	}

	/**
	 * Receives the signed angle change since the last consumed position, positive for clockwise
	 * finger motion. Returning true resets the reference angle; returning false keeps it, so small
	 * movements add up until the subclass acts on them.
	 */
	protected abstract boolean onDrag(float angle);

	@Override
	public final boolean onGesture(TouchEvent event, Placement props) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				dragging = true;
				pendingValue = getLevel();
				// Down starts a drag. It snapshots the current level and the starting angle.
				angle = angleOf(event.getX() - props.x, event.getY() - props.y);
				break;

			case MotionEvent.ACTION_UP:
				// End of drag - set control to the value found while dragging
			case MotionEvent.ACTION_CANCEL:
				// Release (up or cancel) applies whatever value arrived during the drag.
				dragging = false;
				// Calls the base setter directly. pendingValue still holds the level read at down
				// unless a change arrived in between, so a drag with no updates re-applies the
				// starting level.
				super.setValue(pendingValue);
				break;

			case MotionEvent.ACTION_MOVE:
				// Finger angle around the dial centre, in the same frame as the angle captured at
				// down.
				final float a = angleOf(event.getX() - props.x, event.getY() - props.y);
				// Folds the difference into (-π, π], so crossing the ±π seam goes the short way
				// round. Example: reference 3.0 and finger -3.0 give a raw 6.0, which exceeds π
				// and becomes about -0.28.
				float delta = (angle - a) % ((float)Math.PI * 2);
				if (delta > Math.PI)
					delta -= (float)Math.PI * 2;
				else if (delta <= -Math.PI)
					delta += (float)Math.PI * 2;
				if (onDrag(delta))
					angle = a;
				break;
		}

		// Every event counts as handled, including actions this switch ignores.
		return true;
	}

	@Override
	final void setValue(int level) {
		// Ignore if we're dragging - we'll apply the value afterwards
		if (dragging)
			pendingValue = level;
		else
			super.setValue(level);
	}

	/**
	 * The base class handles the step first, then the same index is written into the setting item
	 * so the two agree.
	 */
	@Override
	final void setStep(int index) {
		super.setStep(index);
		getParams().setCurrentIndex(index);
	}

	/**
	 * Draws the tick and then the label. The stroke line sets the stroke width first, and
	 * drawLabel then sets alignment and size on the same paint.
	 */
	protected final void drawLabeledDot(Canvas c, Placement props, float sinOffset, float cosOffset, TextPaint paint,
		String text) {
		drawStrokeLine(c, props, sinOffset, cosOffset, paint);
		drawLabel(c, props, sinOffset, cosOffset, paint, text);
	}

	/**
	 * Bounding-box twin of drawLabeledDot: the tick's endpoints at 1.0× and 1.3× padded by the
	 * stroke width, then the label's extent.
	 */
	protected final void unionLabeledDot(RectF unionBounds, Placement props, float sinOffset, float cosOffset, TextPaint paint, String text) {
		final float lineWidth = props.width * 0.016666668f;
		final float x1 = props.x + sinOffset, x2 = props.x + sinOffset * 1.3f;
		final float y1 = props.y - cosOffset, y2 = props.y - cosOffset * 1.3f;
		unionRect(unionBounds, Math.min(y1, y2) - lineWidth, Math.min(x1, x2) - lineWidth,
			Math.max(y1, y2) + lineWidth, Math.max(x1, x2) + lineWidth);
		unionLabel(unionBounds, props, sinOffset, cosOffset, paint, text);
	}

	@Override
	public final void onValueChanged(SettingItem source, int index, int level) {
		// SettingItem.updateIndex passes (old, new) and has already stored the new index. During a
		// drag, that new index becomes the pending value, and the old index is put back and forwarded.
		if (dragging) {
			pendingValue = source.getIndex();
			source.setCurrentIndex(index);
			level = index;
		}

		super.onValueChanged(source, index, level);
	}
}
