/*
 * Dial for a signed level from -span to +span, with one tick per step, stepAngle radians apart,
 * mirrored on both sides of a zero mark. draw puts the level text and a dot at angle zero, ticks
 * at plus and minus i steps, and "+span" and "-span" labels at the two ends. onDrag moves the
 * level one step at a time.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextPaint;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;
import jp.selvedex.avsoft.android.icontrolav.avrcontrol.AvrController2;

class DialSpanView extends AngularControl {
    private TextPaint normalPaint = new TextPaint();
    /**
     * Picked once per instance, from the command class that is current when the instance is built.
     */
    private final float stepAngle = CommandManager.getInstance().isCurrentCommand(AvrController2.class) ? 0.24166097f : 0.3926991f;
    private TextPaint selectedPaint = new TextPaint();
    private int span;

    DialSpanView(SettingItem p, int span) {
        super(p);
        this.span = span;
        this.normalPaint.setAntiAlias(true);
        this.selectedPaint.setAntiAlias(true);
        this.normalPaint.setColor(p.getSummaryId());
        this.selectedPaint.setColor(p.getSubtitleId());
    }

    @Override
    public final void draw(Canvas canvas, Placement placement) {
        float offset;
        int level = getLevel();
        float rotation = cosOffset(placement, 0.0f);
        float translation = sinOffset(placement, 0.0f);
        drawLabel(canvas, placement, translation, rotation, this.normalPaint, level + " dB");
        drawDot(canvas, placement, translation, rotation, level == 0 ? this.normalPaint : this.selectedPaint);
        for (int i = 1; i < this.span; i++) {
            offset = 0.0f + (((float) i) * this.stepAngle);
            rotation = cosOffset(placement, offset);
            translation = sinOffset(placement, offset);
            drawStrokeLine(canvas, placement, translation, rotation, level == i ? this.normalPaint : this.selectedPaint);
            // Negating the sin offset while keeping the cos offset mirrors the tick to the
            // negative side, for level -i.
            drawStrokeLine(canvas, placement, translation * -1.0f, rotation, level == (-i) ? this.normalPaint : this.selectedPaint);
        }
        offset = 0.0f + (((float) this.span) * this.stepAngle);
        rotation = cosOffset(placement, offset);
        translation = sinOffset(placement, offset);
        drawLabel(canvas, placement, translation, rotation, level == this.span ? this.normalPaint : this.selectedPaint, "+" + this.span);
        drawLabel(canvas, placement, translation * -1.0f, rotation, level == (-this.span) ? this.normalPaint : this.selectedPaint, "-" + this.span);
        drawHighlight(canvas, placement);
    }

    @Override
    public final void computeBounds(Placement placement, RectF bounds) {
        super.computeBounds(placement, bounds);
        TextPaint paint = this.normalPaint;
        unionLabelAtAngle(bounds, placement, 0.0f, paint, getLevel() + " dB");
        float offset = ((float) this.span) * this.stepAngle;
        float translation = sinOffset(placement, offset);
        float rotation = cosOffset(placement, offset);
        unionLabel(bounds, placement, translation, rotation, paint, "+" + this.span);
        unionLabel(bounds, placement, -translation, rotation, paint, "-" + this.span);
    }

    @Override
    public final float getRotation() {
        // step angle is in radians; the rotation is returned in degrees
        return (float) (getLevel() * this.stepAngle * 180.0f / 3.141592653589793d);
    }

    @Override
    protected final boolean onDrag(float level) {
        if (level * level < this.stepAngle * this.stepAngle) {
            return false;
        }
        int c = getLevel();
        if (level >= 0.0f) {
            if (c + 1 <= this.span) {
                setStep(c + 1);
            }
        } else if (c - 1 >= -this.span) {
            setStep(c - 1);
        }
        return true;
    }
}
