/*
 * Two-option switch drawn as a pair of text labels above the control: option 0 on the left, option
 * 1 on the right. A touch up toggles the step between 0 and 1, and isMaxed() decides which label
 * gets which paint. isInteractive reports false, and selecting the control opens the simple sound
 * setting screen when a callback is present.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.MotionEvent;

class PairedLabelView extends ControlBase {
    private String[] labels = new String[2];
    private TextPaint labelPaint = new TextPaint();
    private TextPaint altLabelPaint = new TextPaint();
    private Paint backgroundPaint = new Paint();
    private Rect textBounds = new Rect();

    PairedLabelView(SettingItem p) {
        // Needs at least two options; both labels are read once, at construction.
        this(p, p.getOption(0).label, p.getOption(1).label);
    }

    private PairedLabelView(SettingItem p, String label0, String label1) {
        super(p);
        this.labels[0] = label0;
        this.labels[1] = label1;
        this.labelPaint.setAntiAlias(true);
        this.altLabelPaint.setAntiAlias(true);
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        this.altLabelPaint.setTextAlign(Paint.Align.CENTER);
        this.labelPaint.setColor(p.getSummaryId());
        this.altLabelPaint.setColor(p.getSubtitleId());
        this.backgroundPaint.setColor(-1073741824);
        clearFlag();
    }

    @Override
    public final boolean isInteractive() {
        return false;
    }

    @Override
    public final void draw(Canvas canvas, Placement placement) {
        // With width 120, the radius is 60 and the text size is 16, so the labels are centred at x
        // minus or plus 45, with the baseline at y - 72.
        float radius = placement.width / 2.0f;
        float textSize = 16.0f * radius / 60.0f;
        this.labelPaint.setTextSize(textSize);
        this.altLabelPaint.setTextSize(textSize);
        // While isMaxed() is true the two paints swap, so each label takes the other color.
        canvas.drawText(this.labels[0], placement.x - (radius * 3.0f) / 4.0f, placement.y - (radius * 6.0f) / 5.0f, isMaxed() ? this.altLabelPaint : this.labelPaint);
        canvas.drawText(this.labels[1], (radius * 3.0f) / 4.0f + placement.x, placement.y - (radius * 6.0f) / 5.0f, isMaxed() ? this.labelPaint : this.altLabelPaint);
        drawHighlight(canvas, placement);
    }

    @Override
    public final void computeBounds(Placement placement, RectF bounds) {
        super.computeBounds(placement, bounds);
        Paint paint = this.labelPaint;
        float radius = placement.width / 2.0f;
        // Same size as in draw, because 16 * radius / 60 equals width * 0.1333.
        paint.setTextSize(placement.width * 0.13333334f);
        paint.getTextBounds(this.labels[0], 0, this.labels[0].length(), this.textBounds);
        // The labels are centre-aligned, so half of each measured width extends past its centre.
        bounds.left = Math.min(bounds.left, (placement.x - (3.0f * radius) / 4.0f) - paint.measureText(this.labels[0]) / 2.0f);
        paint.getTextBounds(this.labels[1], 0, this.labels[1].length(), this.textBounds);
        bounds.right = Math.max(bounds.right, paint.measureText(this.labels[1]) / 2.0f + (placement.x + (3.0f * radius) / 4.0f));
        // top is assigned rather than unioned: one text height above the baseline, using the
        // bounds of labels[1] from the last getTextBounds call.
        bounds.top = placement.y - (((6.0f * radius) / 5.0f) + ((float) this.textBounds.height()));
    }

    @Override
    public final boolean onGesture(TouchEvent event, Placement placement) {
        // Only up toggles between steps 0 and 1; other actions are consumed without change.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                setStep(isMaxed() ? 0 : 1);
                break;
        }
        return true;
    }

    @Override
    final String getLevelText() {
        // Level 0 or 1 picks the matching label; the modulo wraps larger levels, so level 3 gives
        // labels[1].
        return this.labels[getLevel() % this.labels.length];
    }

    @Override
    void onSelect() {
        SoundExpHost cb = getCallback();
        if (cb != null) {
            SoundSettingSimpleActivity.start(cb.getBaseActivity(), getParams());
        }
    }
}
