/*
 * Draws a playback seek bar whose position is a value from 0.0 to 1.0, shown as two markers and a
 * thumb whose drawable changes while dragging. Touches go to a SeekBarTouchListener installed
 * through the superclass, and setOnTouchListener throws so it cannot be replaced. The static
 * helpers change dragging, position and dragPosition and notify the SeekBarListener. startDrag
 * saves the position and moveDrag follows the x coordinate. endDrag finishes the drag, and
 * cancelDrag finishes it by restoring the saved position. setPosition ignores updates during a
 * drag, so outside position updates do not move the thumb while it is dragged.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2014.R;

public class PlaybackSeekBar extends View {

    /**
     * Constructor
     */
    public PlaybackSeekBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // on touch event
        super.setOnTouchListener(touchListener);
    }

    /**
     * Change position of thumb.
     */
    public final void setPosition(final float pos) {
    	// Values outside 0.0 to 1.0 are dropped. NaN is dropped too, because both comparisons are
    	// false for it.
    	if (dragging || !(pos >= 0.0f && pos <= 1.0f)) return;
        position = pos;
        invalidate();
    }

    /**
     * Set change listener.
     */
    public final void setChangeListener(SeekBarListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Is dragging?
     */
    public final boolean isDragging() {
        return dragging;
	}

    /**
     * Get current position.
     */
    public final float getPosition() {
		return position;
	}

    // Drag start
    static void startDrag(PlaybackSeekBar bar) {
        bar.dragPosition = bar.position;
        bar.dragging = true;
        bar.invalidate();
        if (bar.changeListener != null) {
            bar.changeListener.onSeekStart();
        }
    }

    // Is the x coordinate on the thumb?
    static boolean isOnThumb(PlaybackSeekBar bar, float x) {
        // With width 300 px, thumb 20 px and position 0.5, the centre is 150, so x from 140 to 160
        // hits the thumb.
        PositionIndicator thumb = bar.currentThumb();
        float center = positionToX(thumb.seekBar, thumb.seekBar.position);
        float thumbWidth = thumb.getScaledWidth();
        int left = Math.round(center - thumbWidth * 0.5f);
        int right = Math.round(thumbWidth * 0.5f + center);
        return x >= left && x <= right;
    }

    // Drag end
    static void endDrag(PlaybackSeekBar bar) {
        if (bar.dragging) {
            bar.dragging = false;
            bar.invalidate();
            if (bar.changeListener != null) {
                bar.changeListener.bindSeekBar(bar);
            }
        }
    }

    // Drag move
    static void moveDrag(PlaybackSeekBar bar, float x) {
        if (bar.dragging) {
            float thumbWidth = bar.currentThumb().getScaledWidth();
            // This is the inverse of positionToX, clamped. With width 300 and thumb 20, x 160
            // gives (160 - 10) / 280 ≈ 0.536, and x 5 clamps to 0.
            float pos = (x - 0.5f * thumbWidth) / (bar.getWidth() - thumbWidth);
            bar.position = pos < 0.0f ? 0.0f : pos > 1.0f ? 1.0f : pos;
            bar.invalidate();
            if (bar.changeListener != null) {
                // The listener is notified on every move while dragging.
                bar.changeListener.onSeekStop();
            }
        }
    }

    // Position [0.0-1.0] to x coordinate of the thumb center
    static float positionToX(PlaybackSeekBar bar, float pos) {
        float thumbWidth = bar.currentThumb().getScaledWidth();
        // Keeps the whole thumb inside the view: position 0 puts the centre half a thumb from the
        // left edge, and 1 puts it half a thumb from the right edge.
        return (bar.getWidth() - thumbWidth) * pos + 0.5f * thumbWidth;
    }

    // Drag cancel: restore the position from the drag start
    static void cancelDrag(PlaybackSeekBar bar) {
        if (bar.dragging) {
            // Puts back the value saved by startDrag, undoing every move of this drag.
            bar.position = bar.dragPosition;
            bar.dragging = false;
            bar.invalidate();
            if (bar.changeListener != null) {
                bar.changeListener.bindSeekBar(bar);
            }
        }
    }


    // Draw
    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        leftMarker.draw(canvas);
        rightMarker.draw(canvas);
        // Markers are always drawn; the thumb only while the view is enabled.
        if (isEnabled()) {
            currentThumb().draw(canvas);
        }
    }

    // Touch event
    private final OnTouchListener touchListener = new SeekBarTouchListener(this);

    /**
     * Listener
     */
    SeekBarListener changeListener;

    /**
     * Marker
     */
	private final SeekBarIndicator leftMarker = new ThickIndicator(this, this);
	private final SeekBarIndicator rightMarker = new ThinIndicator(this, this);

    /**
     * Thumb
     */
    final PositionIndicator currentThumb() {
        // The dragging flag picks the drawable, so code that changes dragging must invalidate, as
        // the helpers do.
        return dragging ? thumbOn : thumbOff;
    }
    private final PositionIndicator thumbOn = new PositionIndicator(this, R.drawable.avr14_32k_ip_io_5103);
    private final PositionIndicator thumbOff = new PositionIndicator(this, R.drawable.avr14_32k_ip_io_5102);


    // Value
    boolean dragging = false;
    float position = 0.5f;   // Current position [0.0-1.0]
    /**
     * Written by startDrag and read back by cancelDrag.
     */
    float dragPosition;         // Position when the drag started [0.0-1.0]

    // Not support
    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        // Throws so the touchListener set in the constructor stays in place.
        throw new UnsupportedOperationException();
    }
}
