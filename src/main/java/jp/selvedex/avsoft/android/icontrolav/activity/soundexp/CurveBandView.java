/*
 * Draws a setting's options as bands at angles around a dial and turns drags into steps between
 * neighbouring bands. A BandLayoutFactory fixes each band's angle step. A band's angle is the
 * running sum of the steps up to and including its own, and drawBands, computeBounds, getRotation
 * and onDrag each recompute it that way. The band whose value equals getLevel() is drawn with
 * selectedPaint, and the others with normalPaint.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

class CurveBandView extends AngularControl {
    /**
     * Bands in drawing order; this order fixes the running angle sums and which neighbours onDrag
     * can step to.
     */
    protected final BandItem[] bands;
    private final TextPaint normalPaint = new TextPaint();
    /**
     * Subclasses reuse this paint for extra text, and drawBands changes its stroke and text
     * settings, so those settings carry over to later drawing.
     */
    protected final TextPaint selectedPaint = new TextPaint();

    CurveBandView(SettingItem p, BandLayoutFactory factory) {
        this(p, createBands(p, factory));
    }

    /**
     * Calls the factory once per option and passes the option count, so a factory can place the
     * first band relative to the total.
     */
    private static BandItem[] createBands(SettingItem p, BandLayoutFactory f) {
        BandItem[] configs = new BandItem[p.getOptionCount()];
        for (int i = 0; i < configs.length; i++) {
            configs[i] = f.createBand(configs.length, i, p.getOption(i));
        }
        return configs;
    }

    private CurveBandView(SettingItem p, BandItem[] configs) {
        super(p);
        this.bands = configs;
        this.selectedPaint.setAntiAlias(true);
        this.normalPaint.setAntiAlias(true);
        this.selectedPaint.setColor(p.getSummaryId());
        this.normalPaint.setColor(p.getSubtitleId());
    }

    @Override
    public void draw(Canvas canvas, Placement position) {
        drawBands(canvas, position, this.bands);
        drawHighlight(canvas, position);
    }

    /**
     * Accumulates the band steps into an angle. A band with showLabel false always gets a text
     * label. A band with showLabel true gets only a tick, unless it is at the current level, when
     * it also gets a callout.
     */
    protected final void drawBands(Canvas canvas, Placement position, BandItem[] items) {
        int c = getLevel();
        float offset = 0.0f;
        float rotation;
        float translation;
        for (int i = 0; i < items.length; i++) {
            TextPaint paint;
            BandItem item = items[i];
            if (c == item.band.value) {
                paint = this.selectedPaint;
            } else {
                paint = this.normalPaint;
            }
            offset += item.spacing;
            rotation = cosOffset(position, offset);
            translation = sinOffset(position, offset);
            if (!item.showLabel) {
                drawLabel(canvas, position, translation, rotation, paint, item.getText());
            } else if (c == item.band.value) {
                drawStrokeLine(canvas, position, translation, rotation, paint);
                float startX = position.x + 1.425f * translation;
                float startY = position.y - 1.425f * rotation;
                paint.setStrokeWidth(position.width * 0.016666668f);
                paint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawLine(startX, startY, position.x + 1.125f * translation, position.y - 1.125f * rotation, paint);
                canvas.drawLine(startX, startY, startX + (translation < 0.0f ? -1 : 1) * position.width / 2.0f, startY, paint);
                String label = item.getText();
                paint.setTextSize(position.width * 0.13333334f);
                paint.setTextAlign(translation < 0.0f ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float labelX = 1.425f * translation + position.x;
                canvas.drawText(label, (translation < 0.0f ? -1 : 1) * position.width / 2.0f + labelX, position.y - 1.425f * rotation - (position.width * 0.041666668f), paint);
            } else {
                drawStrokeLine(canvas, position, translation, rotation, paint);
            }
        }
    }

    @Override
    public void computeBounds(Placement position, RectF bounds) {
        super.computeBounds(position, bounds);
        TextPaint paint = this.selectedPaint;
        BandItem[] items = this.bands;
        float offset = 0.0f;
        for (BandItem item : items) {
            offset += item.spacing;
            float rotation = cosOffset(position, offset);
            float translation = sinOffset(position, offset);
            if (!item.showLabel) {
                unionLabel(bounds, position, translation, rotation, paint, item.getText());
            } else {
                unionDot(bounds, position, translation, rotation);
                unionBar(bounds, position, translation, rotation);
                unionLabelAtAngle(bounds, position, translation, paint, item.getText());
            }
        }
    }

    @Override
    public final float getRotation() {
        BandItem[] items = this.bands;
        int c = getLevel();
        float offset = 0.0f;
        for (BandItem item : items) {
            offset += item.spacing;
            if (item.band.value == c) {
                return (float) Math.toDegrees((double) offset);
            }
        }
        return 0.0f;
    }

    @Override
    final String getLevelText() {
        BandItem[] items = this.bands;
        int c = getLevel();
        for (BandItem item : items) {
            if (item.band.value == c) {
                return item.getText();
            }
        }
        return "";
    }

    @Override
    protected final boolean onDrag(float rotation) {
        BandItem[] items = this.bands;
        int c = getLevel();
        for (int i = 0; i < items.length; i++) {
            BandItem item = items[i];
            if (item.band.value == c) {
                if (i != 0) {
                    float diff = -item.spacing;
                    if ((diff * rotation > 0.0f) && rotation * rotation > diff * diff) {
                        setStep(items[i - 1].band.value);
                        return true;
                    }
                }
                if (i + 1 < items.length) {
                    float diff2 = items[i + 1].spacing;
                    if ((diff2 * rotation > 0.0f) && rotation * rotation > diff2 * diff2) {
                        setStep(items[i + 1].band.value);
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
