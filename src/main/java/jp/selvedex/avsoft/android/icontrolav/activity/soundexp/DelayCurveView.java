/*
 * Curve-band control that, when flagged, adds a delay reading under the first band's label. draw
 * shows this text only while the setting's index equals the first band's value. computeBounds
 * reserves its space whenever the control is flagged, so the bounds don't depend on the index. The
 * reading is taken from the AVR status held by CommandManager on every call.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

class DelayCurveView extends CurveBandView {
    private final boolean flagged;
    /**
     * Scratch rectangles that are refilled on every draw and bounds pass.
     */
    private final RectF labelRect = new RectF();
    private final Rect textRect = new Rect();

    DelayCurveView(SettingItem p, boolean flagged) {
        super(p, ControlBase.msFactory);
        this.flagged = flagged;
    }

    private static String delayLabel() {
        int time = CommandManager.getInstance().getAvrState().status.delayTime;
        // 99 stands for no reported delay
        return time == 99 ? "" : time + " ms";
    }

    @Override
    public final void draw(Canvas canvas, Placement position) {
        drawBands(canvas, position, this.bands);
        if (this.flagged && getParams().getIndex() == this.bands[0].band.value) {
            String delayText = delayLabel();
            BandItem firstItem = this.bands[0];
            TextPaint p = this.selectedPaint;
            float offset = firstItem.spacing;
            float translation = sinOffset(position, offset);
            position.toRect(this.labelRect);
            // Grows labelRect from the placement rectangle over the first band's label, so the
            // reading can sit below that label's bottom edge.
            unionLabelAtAngle(this.labelRect, position, offset, p, firstItem.getText());
            p.setTextSize(position.width * 0.083333336f);
            p.setTextAlign(Paint.Align.RIGHT);
            p.getTextBounds(delayText, 0, delayText.length(), this.textRect);
            // The baseline is the label's bottom plus the text height plus a gap of width/16, and
            // the text is right-aligned at 1.375 times the first band's sin offset.
            canvas.drawText(delayText, position.x + (1.375f * translation), this.labelRect.bottom + this.textRect.height() + (position.width * 0.0625f), p);
        }
        drawHighlight(canvas, position);
    }

    @Override
    public final void computeBounds(Placement position, RectF bounds) {
        super.computeBounds(position, bounds);
        if (this.flagged) {
            String label = delayLabel();
            BandItem firstItem = this.bands[0];
            TextPaint p = this.selectedPaint;
            float offset = firstItem.spacing;
            position.toRect(this.labelRect);
            unionLabelAtAngle(this.labelRect, position, offset, p, firstItem.getText());
            p.setTextSize(position.width * 0.083333336f);
            p.setTextAlign(Paint.Align.RIGHT);
            p.getTextBounds(label, 0, label.length(), this.textRect);
            // The rectangle ends at labelRect's right edge. It reaches back by the measured text
            // width and down by the text height plus the same width/16 gap that draw uses.
            this.labelRect.set(this.labelRect.right - p.measureText(label), this.labelRect.bottom, this.labelRect.right, this.labelRect.bottom + ((float) this.textRect.height()) + (position.width * 0.0625f));
            bounds.union(this.labelRect);
        }
    }
}
