/*
 * Draws a nine-band equalizer on a SurfaceHolder canvas, where each band's level is one of 25
 * vertical slots. The user changes levels by dragging a band marker, or by sweeping a finger
 * across the plot so the bands it crosses snap to the stroke. advance() renders one frame
 * (background layer, band markers, an optional highlight bar, the blue stroke and its trailing
 * dots) and then moves the mode state machine on using the shared step counter. onTouchEvent
 * switches between ready, curve drawing, band dragging and fading, and tells the update listener
 * when a gesture ends; setLooping starts a scripted intro sweep (mode 0, then 5, then 1) or a
 * fade-out. Geometry comes from a 320×374 reference layout and is rebuilt in onSizeChanged, which
 * carries band target values across the rebuild.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.emphasis;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.concurrent.ConcurrentLinkedQueue;

import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public class EmphasisViewFingerEQ extends EmphasisViewBase {
    /**
     * One options object, created in the static block and reused by every decodeBitmap call.
     */
    static final BitmapFactory.Options bitmapOptions;
    Path path;
    private RectF plotRect;
    /**
     * Recent stroke points drawn as dot images, oldest at the head; advance reads it through
     * toArray, newest last.
     */
    ConcurrentLinkedQueue<PointF> trailPoints;
    /**
     * Last finger position during a curve stroke; dispatchTouchToBands compares it with the next
     * position before it is overwritten.
     */
    private PointF touchPoint;
    /**
     * Nine drawers: indices 0–2 green, 3–5 blue, 6–8 pink. computeBandPositions rebuilds the
     * array, so every size change replaces all nine objects.
     */
    private FingerEqPointDrawer[] bands;
    FingerEqBitmaps lineGreen;
    FingerEqBitmaps lineBlue;
    FingerEqBitmaps linePink;
    private Renderable[] layers4;
    private Renderable touchLayer;
    // -1 idle, 0 intro sweep, 1 ready, 2 drawing a curve, 3 dragging a band, 4 fading out, 5 finishing the intro
    int mode;
    /**
     * Index into bands of the marker being dragged in mode 3, or -1 when none is.
     */
    int activeBand;
    private EmphasisUpdateListener updateListener;
    private Paint fillPaint;
    private Paint linePaint;
    FingerEqBitmapHolder dotCache;
    /**
     * Width scaled from 13 reference units out of 320, e.g. 26 for a 640-pixel-wide view.
     */
    float xScale;
    float viewWidth;
    float centerY;
    float bandStep;
    float plotTop;
    float plotBottom;
    float bandGap;
    /**
     * Horizontal slot positions in fixed reference pixels centred on 205; setSize does not rescale
     * them.
     */
    float[] bandX;
    /**
     * Vertical slot positions for band levels: index 0 at the plot top, 24 at the plot bottom and
     * 12 at centerY, so a larger index is lower on screen.
     */
    float[] bandY;
    
    /**
     * Reference layout in pixels. The methods below write these same numbers (320, 374, 205, 68,
     * 342, 13, 10, 2, 32) as literals, so editing a field here alone changes nothing.
     */
    private final float refHeight = 374.0F;
    private final float refWidth = 320.0F;
    private final float refMidY = 205.0F;
    private final float refBandHeight = 13.0F;
    private final float refStep = 10.0F;
    private final float refGap = 2.0F;
    private final float refDotSmall = 14.0F;
    private final float refDotLarge = 17.0F;
    private final float refPlotLeft = 137.0F;
    private final float refPlotTop = 68.0F;
    private final float refPlotBottom = 342.0F;
    private final float refPlotMid = 178.0F;
    private final float refTouchW = 32.0F;
    private final float refTouchH = 32.0F;
    /**
     * Twelve slots on each side of the centre slot give the 25 used as array sizes below, again
     * written as literals.
     */
    private final int halfBands = 12;
    private final int pointCount = 25;
    private final int trailLimit = 6;
    private final int frameDelayA = 12;
    private final int fadeFrames = 18;
    private final int stepFrames = 8;
    private final int alphaBase = 120;
    private final int colorBlue = 190;
    private final int bandCountMax = 4;
    private final float strokeWidth = 4.0F;
    private final int stateNone = -1;
    private final int stateZero = 0;
    private final int stateOne = 1;
    private final int stateTwo = 2;
    private final int stateThree = 3;
    private final int stateFour = 4;
    private final int stateFive = 5;

    public EmphasisViewFingerEQ(Context context) {
        super(context);
        this.mode = -1;
        this.activeBand = -1;
        this.updateListener = null;
        // The three bitmap sets and the background layer are built before initDrawing, because
        // computeBandPositions hands the bitmap sets to each band drawer.
        this.lineGreen = new FingerEqBitmaps(this, R.drawable.finger_eq_line_green, new int[]{R.drawable.avr11_32k_ip_dl_890, R.drawable.avr11_32k_ip_dl_891, R.drawable.avr11_32k_ip_dl_892, R.drawable.avr11_32k_ip_dl_893}, new int[]{R.drawable.avr11_32k_ip_dl_881, R.drawable.avr11_32k_ip_dl_882, R.drawable.avr11_32k_ip_dl_883}, new int[]{R.drawable.avr11_32k_ip_dl_902, R.drawable.avr11_32k_ip_dl_903, R.drawable.avr11_32k_ip_dl_904});
        this.lineBlue = new FingerEqBitmaps(this, R.drawable.finger_eq_line_blue, new int[]{R.drawable.avr11_32k_ip_dl_894, R.drawable.avr11_32k_ip_dl_895, R.drawable.avr11_32k_ip_dl_896, R.drawable.avr11_32k_ip_dl_897}, new int[]{R.drawable.avr11_32k_ip_dl_884, R.drawable.avr11_32k_ip_dl_885, R.drawable.avr11_32k_ip_dl_886}, new int[]{R.drawable.avr11_32k_ip_dl_905, R.drawable.avr11_32k_ip_dl_906, R.drawable.avr11_32k_ip_dl_907});
        this.linePink = new FingerEqBitmaps(this, R.drawable.finger_eq_line_pink, new int[]{R.drawable.avr11_32k_ip_dl_898, R.drawable.avr11_32k_ip_dl_899, R.drawable.avr11_32k_ip_dl_900, R.drawable.avr11_32k_ip_dl_901}, new int[]{R.drawable.avr11_32k_ip_dl_887, R.drawable.avr11_32k_ip_dl_888, R.drawable.avr11_32k_ip_dl_889}, new int[]{R.drawable.avr11_32k_ip_dl_908, R.drawable.avr11_32k_ip_dl_909, R.drawable.avr11_32k_ip_dl_910});
        // touchLayer is the only entry in layers4, so it is the only layer advance draws before
        // the band markers.
        this.touchLayer = new FingerEqBackgroundLayer(this, this);
        this.layers4 = new Renderable[]{this.touchLayer};
        initDrawing();
        setLayers(this.layers4);
    }

    /**
     * Same setup as the single-argument constructor, for use when the view is inflated from XML
     * with attributes.
     */
    public EmphasisViewFingerEQ(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mode = -1;
        this.activeBand = -1;
        this.updateListener = null;
        this.lineGreen = new FingerEqBitmaps(this, R.drawable.finger_eq_line_green, new int[]{R.drawable.avr11_32k_ip_dl_890, R.drawable.avr11_32k_ip_dl_891, R.drawable.avr11_32k_ip_dl_892, R.drawable.avr11_32k_ip_dl_893}, new int[]{R.drawable.avr11_32k_ip_dl_881, R.drawable.avr11_32k_ip_dl_882, R.drawable.avr11_32k_ip_dl_883}, new int[]{R.drawable.avr11_32k_ip_dl_902, R.drawable.avr11_32k_ip_dl_903, R.drawable.avr11_32k_ip_dl_904});
        this.lineBlue = new FingerEqBitmaps(this, R.drawable.finger_eq_line_blue, new int[]{R.drawable.avr11_32k_ip_dl_894, R.drawable.avr11_32k_ip_dl_895, R.drawable.avr11_32k_ip_dl_896, R.drawable.avr11_32k_ip_dl_897}, new int[]{R.drawable.avr11_32k_ip_dl_884, R.drawable.avr11_32k_ip_dl_885, R.drawable.avr11_32k_ip_dl_886}, new int[]{R.drawable.avr11_32k_ip_dl_905, R.drawable.avr11_32k_ip_dl_906, R.drawable.avr11_32k_ip_dl_907});
        this.linePink = new FingerEqBitmaps(this, R.drawable.finger_eq_line_pink, new int[]{R.drawable.avr11_32k_ip_dl_898, R.drawable.avr11_32k_ip_dl_899, R.drawable.avr11_32k_ip_dl_900, R.drawable.avr11_32k_ip_dl_901}, new int[]{R.drawable.avr11_32k_ip_dl_887, R.drawable.avr11_32k_ip_dl_888, R.drawable.avr11_32k_ip_dl_889}, new int[]{R.drawable.avr11_32k_ip_dl_908, R.drawable.avr11_32k_ip_dl_909, R.drawable.avr11_32k_ip_dl_910});
        this.touchLayer = new FingerEqBackgroundLayer(this, this);
        this.layers4 = new Renderable[]{this.touchLayer};
        initDrawing();
        setLayers(this.layers4);
    }

    // Decodes a drawable resource with shared, purgeable bitmap options.
    static Bitmap decodeBitmap(Resources resources, int resId) {
        // The options object is static, so these flags apply to every bitmap decoded through this
        // method.
        bitmapOptions.inInputShareable = true;
        bitmapOptions.inPurgeable = true;
        return BitmapFactory.decodeResource(resources, resId, bitmapOptions);
    }

    /**
     * Snaps every band whose index lies between the column of the previous finger point and the
     * column of the new one; the view width is split into ten equal columns for nine bands.
     */
    private void dispatchTouchToBands(float x, float y) {
        if (this.touchPoint != null) {
            // Column of the previous point. For example, x = 70 on a 320-wide view gives 700/320 =
            // 2; a new x = 165 gives 5, so bands 2, 3 and 4 are snapped.
            int i = (int) (this.touchPoint.x * 10.0f / this.viewWidth);
            int i2 = (int) ((10.0f * x) / this.viewWidth);
            // An x equal to viewWidth yields column 10, which is folded into 9 so the range stays
            // within the nine bands.
            if (i2 == 10) {
                i2--;
            }
            if (i == 10) {
                i--;
            }
            int min = Math.min(i2, i);
            int max = Math.max(i2, i);
            // Movement inside one column (max equal to min), or a range that leaves the array,
            // snaps nothing.
            if (max - min > 0 && min >= 0 && min < this.bands.length && max > 0 && max <= this.bands.length) {
                for (int i3 = min; i3 < max; i3++) {
                    this.bands[i3].snapToTouch(this.touchPoint.x, this.touchPoint.y, x, y);
                }
            }
        }
    }

    /**
     * Rescales reference measurements to the real view size. For a 640×748 view, bandStep is 20,
     * bandGap 4 and centerY 410, and the plot spans 136 to 684.
     */
    private void setSize(int width, int height) {
        this.xScale = (width * 13.0f) / 320.0f;
        this.bandStep = (height * 10.0f) / 374.0f;
        this.bandGap = (height * 2.0f) / 374.0f;
        this.viewWidth = width;
        this.centerY = (height * 205.0f) / 374.0f;
        this.plotTop = (height * 68.0f) / 374.0f;
        this.plotBottom = (height * 342.0f) / 374.0f;
        Log2.debug("TMP", "FingerEQ : " + width + "x" + height + " [" + this.plotTop + "-" + this.plotBottom + "]");
        // The plot spans the full width vertically between plotTop and plotBottom; touch handling
        // clamps y to it.
        this.plotRect = new RectF(0.0F, this.plotTop, this.viewWidth, this.plotBottom);
    }

    /**
     * Drops the oldest point once four are queued, so additions through this method never grow the
     * trail past four points.
     */
    private void addTrailPoint(PointF pointF) {
        if (this.trailPoints.size() == 4) {
            this.trailPoints.poll();
        }
        this.trailPoints.offer(pointF);
    }

    /**
     * Coordinates are truncated to whole pixels before the test. RectF.contains excludes the right
     * and bottom edges, so a y equal to plotBottom counts as outside and is then clamped to that
     * same value.
     */
    private boolean isInsidePlot(float x, float y) {
        return this.plotRect.contains((int) x, (int) y);
    }

    /**
     * Creates paints, path and queues, and lays out the bands for the 320×374 reference size, so
     * positions exist before the first onSizeChanged.
     */
    private void initDrawing() {
        this.path = new Path();
        this.path.reset();
        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStrokeJoin(Paint.Join.ROUND);
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        this.linePaint.setStrokeWidth(4.0f);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.fillPaint = new Paint();
        this.fillPaint.setAlpha(255);
        this.fillPaint.setColor(Color.BLACK);
        this.fillPaint.setStyle(Paint.Style.FILL);
        setSize(320, 374);
        // Must follow setSize, because bandY is derived from centerY, bandStep and bandGap.
        computeBandPositions();
        this.dotCache = new FingerEqBitmapHolder(this, (byte) 0);
        this.touchPoint = new PointF();
        this.trailPoints = new ConcurrentLinkedQueue<>();
    }

    /**
     * Builds the 25 slot positions outward from index 12 and creates fresh band drawers.
     */
    private void computeBandPositions() {
        this.bandX = new float[25];
        this.bandX[12] = 205.0f;
        for (int i = 0; i < 12; i++) {
            // Offset of slot i from the centre is half a step plus i times (step + gap). At i = 0
            // this gives 5; at i = 11 it gives 115 + 22 = 137, so bandX runs from 68 to 342.
            float offset = ((i * 2 + 1) * 10.0f) / 2.0f + i * 2.0f;
            this.bandX[(12 - i) + -1] = 205.0f - offset;
            this.bandX[(i + 12) + 1] = offset + 205.0f;
        }
        this.bandY = new float[25];
        this.bandY[12] = this.centerY;
        for (int i2 = 0; i2 < 12; i2++) {
            // Same spacing vertically. At the reference height this puts bandY[0] at 68 and
            // bandY[24] at 342, exactly plotTop and plotBottom, and the scaling keeps that match
            // at any height.
            float offset = ((i2 * 2 + 1) * this.bandStep) / 2.0f + i2 * this.bandGap;
            this.bandY[(12 - i2) + -1] = this.centerY - offset;
            this.bandY[(i2 + 12) + 1] = offset + this.centerY;
        }
        this.bands = new FingerEqPointDrawer[]{new FingerEqPointDrawer(this, 0, this.lineGreen), new FingerEqPointDrawer(this, 1, this.lineGreen), new FingerEqPointDrawer(this, 2, this.lineGreen), new FingerEqPointDrawer(this, 3, this.lineBlue), new FingerEqPointDrawer(this, 4, this.lineBlue), new FingerEqPointDrawer(this, 5, this.lineBlue), new FingerEqPointDrawer(this, 6, this.linePink), new FingerEqPointDrawer(this, 7, this.linePink), new FingerEqPointDrawer(this, 8, this.linePink)};
    }

    /**
     * Called when a touch gesture ends; it does nothing when no listener is set.
     */
    private void notifyUpdateListener() {
        if (this.updateListener != null) {
            this.updateListener.onUpdate();
        }
    }

    /**
     * Calls applyTarget on each non-null drawer; it is used wherever the stroke and trail are
     * discarded.
     */
    private void resetBands() {
        int length = this.bands.length;
        for (int i = 0; i < length; i++) {
            FingerEqPointDrawer bandPoint = this.bands[i];
            if (bandPoint != null) {
                bandPoint.applyTarget();
            }
        }
    }

    /**
     * Renders one frame and advances the state machine. The canvas is posted in finally; step is
     * then incremented while the view is enabled, or reset to 0 when it is not.
     */
    @Override
    protected final void advance() {
        Canvas canvas = null;
        try {
            canvas = getHolder().lockCanvas();
            if (canvas != null) {
                canvas.drawRGB(0, 0, 0);
                for (Renderable draw : this.layers4) {
                    draw.draw(canvas);
                }
                if (isEnabled() && -1 != this.mode) {
                    // Intro sweep: on each of the first nine steps, one more band joins the path
                    // at its x position and slot height; step 0 starts the path and later steps
                    // extend it.
                    if (this.mode == 0 && this.step >= 0 && this.step < this.bands.length) {
                        int currentIndex = this.bands[this.step].getCurrentIndex();
                        float position = this.bands[this.step].getPosition();
                        float y = this.bandY[currentIndex];
                        if (this.step == 0) {
                            this.path.moveTo(position, y);
                        } else {
                            this.path.lineTo(position, y);
                            // The poll before each offer keeps the queue length as it was after
                            // step 0, so the dot follows the sweep's newest point.
                            this.trailPoints.poll();
                        }
                        this.trailPoints.offer(new PointF(position, y));
                    }
                    // While a band is dragged, its background image is stretched across the full
                    // view width and centred vertically on the band's current slot.
                    if (3 == this.mode && this.activeBand != -1) {
                        Bitmap bitmap = null;
                        FingerEqPointDrawer bandPoint = this.bands[this.activeBand];
                        if (bandPoint != null) {
                            bitmap = bandPoint.bitmaps.getBackground();
                        }
                        if (bitmap != null) {
                            int currentIndex = bandPoint.getCurrentIndex();
                            if (currentIndex >= 0 && currentIndex < this.bandY.length) {
                                int bitmapHeight = bitmap.getHeight();
                                int width = bitmap.getWidth();
                                canvas.drawBitmap(bitmap, new Rect(0, 0, width, bitmapHeight), new RectF(0.0f, this.bandY[currentIndex] - (bitmapHeight / 2.0f), (float) getWidth(), this.bandY[currentIndex] + (bitmapHeight / 2.0f)), null);
                            }
                        }
                    }
                    // Every band draws its frame and its animated overlay each frame; both calls
                    // receive the mode, and the second also receives the step.
                    for (FingerEqPointDrawer bandPoint2 : this.bands) {
                        if (bandPoint2 != null) {
                            bandPoint2.drawFrame(canvas, this.mode);
                            bandPoint2.drawAnimated(canvas, this.step, this.mode);
                        }
                    }
                    int alpha;
                    boolean drawTrail;
                    // Chooses the stroke opacity and whether the stroke is drawn at all; modes 1,
                    // 3 and 5 draw no stroke.
                    switch (this.mode) {
                        case 0:
                            if (this.step >= 0 && this.step < this.bands.length) {
                                alpha = 255;
                                drawTrail = true;
                                break;
                            }
                            // After the sweep, the intro fades the stroke from step 9 to step 18.
                            // (step − 18) / (9 − 18) gives 1 at step 9, about 0.56 at step 13
                            // (alpha 141) and 0 at step 18.
                            alpha = (int) (((double) (this.step - 18) / (this.bands.length - 18)) * 255.0d);
                            drawTrail = true;
                            break;
                        case 2:
                            alpha = 255;
                            drawTrail = true;
                            break;
                        case 4:
                            // Fade-out over six frames with integer math: step 0 gives 255, step 3
                            // gives 255 − 127 = 128, and step 6 gives 0.
                            alpha = 255 - this.step * 255 / 6;
                            drawTrail = true;
                            break;
                        default:
                            alpha = 0;
                            drawTrail = false;
                            break;
                    }
                    if (drawTrail) {
                        // The stroke colour stays fixed; alpha applies to both the line and its
                        // glow.
                        this.linePaint.setARGB(alpha, 8, 120, 190);
                        this.linePaint.setShadowLayer(6.0f, 0.0f, 0.0f, Color.argb(alpha, 18, 130, 200));
                        canvas.drawPath(this.path, this.linePaint);
                    }
                    if (drawTrail) {
                        Bitmap bitmap2 = this.dotCache.getBitmap();
                        if (this.trailPoints.size() > 0 && bitmap2 != null) {
                            Paint paint = new Paint();
                            Object[] toArray = this.trailPoints.toArray();
                            int length = toArray.length;
                            Rect rect = new Rect(0, 0, bitmap2.getWidth(), bitmap2.getHeight());
                            RectF rectF = new RectF();
                            int n = 1;
                            // Walks the trail newest first, so n = 1 is the last point queued.
                            while (n <= length) {
                                PointF pointF = (PointF) toArray[length - n];
                                if (pointF != null) {
                                    // Each older dot loses a fifth of the stroke alpha. With alpha
                                    // 255 the dots go from about 204 for the newest down to about
                                    // 51 for the fourth.
                                    int dotAlpha = (int) (alpha * (1.0d - n * 0.2d));
                                    // Older dots also shrink: n = 2 scales to 1 − 1/8 = 0.875, n =
                                    // 3 to about 0.857 and n = 4 to about 0.833.
                                    float scale = n == 1 ? 1.0f : 1.0f - (1.0f / (10 - n));
                                    // Dot size is 32 reference pixels scaled to the view, e.g.
                                    // 64×64 on a 640×748 view.
                                    float dotWidth = 32.0f * getWidth() / 320.0f;
                                    float dotHeight = 32.0f * getHeight() / 374.0f;
                                    rectF.set(pointF.x - ((dotWidth * scale) / 2.0f), pointF.y - ((dotHeight * scale) / 2.0f), ((dotWidth * scale) / 2.0f) + pointF.x, pointF.y + ((scale * dotHeight) / 2.0f));
                                    paint.setAlpha(dotAlpha);
                                    canvas.drawBitmap(bitmap2, rect, rectF, paint);
                                }
                                n++;
                            }
                        }
                    }
                    // Mode transitions run after drawing; each one resets step to 0 so the next
                    // state counts from the start.
                    switch (this.mode) {
                        case 0:
                            if (this.step >= 18) {
                                // After 18 steps the intro hands over to mode 5, which draws no
                                // stroke and waits six more frames.
                                this.mode = 5;
                                this.step = 0;
                                break;
                            }
                            break;
                        case 4:
                            if (this.step >= 6) {
                                // Fade-out is finished: the stroke and trail are discarded, bands
                                // take their targets, and the view returns to ready.
                                this.path.rewind();
                                this.trailPoints.clear();
                                resetBands();
                                this.mode = 1;
                                this.step = 0;
                                break;
                            }
                            break;
                        case 5:
                            if (this.step >= 6) {
                                this.path.rewind();
                                this.trailPoints.clear();
                                resetBands();
                                this.mode = 1;
                                this.step = 0;
                                // Unlike the fade-out, the end of the intro calls notifyListener
                                // rather than the update listener.
                                notifyListener();
                                break;
                            }
                            break;
                        // In modes 1, 2 and 3, step wraps back to 0 once it reaches 12, so it
                        // stays between 0 and 12.
                        default:
                            if (this.step >= 12) {
                                this.step = 0;
                                break;
                            }
                            break;
                    }
                }
            }
        } finally {
            if (canvas != null) {
                getHolder().unlockCanvasAndPost(canvas);
            }
        }
        // Runs even when no canvas could be locked, so step still advances on frames that draw
        // nothing.
        if (isEnabled()) {
            this.step++;
        } else {
            this.step = 0;
        }
    }

    public final void setUpdateListener(EmphasisUpdateListener eqChangeListener) {
        this.updateListener = eqChangeListener;
    }

    /**
     * Starting the loop runs the intro: bands get a fixed curve shape and the sweep begins.
     * Stopping the loop starts the fade-out. Both restart step at 0.
     */
    @Override
    public final void setLooping(boolean looping) {
        super.setLooping(looping);
        if (looping) {
            this.mode = 0;
            this.activeBand = -1;
            // The pen starts at band 0's x position on slot 2, the same slot band 0 is given
            // below.
            this.path.moveTo(this.bands[0].getPosition(), this.bandY[2]);
            if (!(this.bands == null || this.bands.length == 0)) {
                int length = this.bands.length;
                for (int i = 0; i < length; i++) {
                    int index;
                    // Fixed intro levels per band are slots 2, 3, 5, 9, 14, 18, 21, 22 and 22,
                    // falling from near the top to near the bottom; a band beyond the ninth would
                    // get slot 0.
                    switch (i) {
                        case 0:
                            index = 2;
                            break;
                        case 1:
                            index = 3;
                            break;
                        case 2:
                            index = 5;
                            break;
                        case 3:
                            index = 9;
                            break;
                        case 4:
                            index = 14;
                            break;
                        case 5:
                            index = 18;
                            break;
                        case 6:
                            index = 21;
                            break;
                        case 7:
                            index = 22;
                            break;
                        case 8:
                            index = 22;
                            break;
                        default:
                            index = 0;
                            break;
                    }
                    this.bands[i].setCurrentIndex(index);
                }
            }
        } else {
            this.mode = 4;
        }
        this.step = 0;
    }

    /**
     * Sets target slots from the array; bands with no matching entry, or every band when the array
     * is null, get slot 12, the centre. For example, five values set bands 0–4 and put bands 5–8
     * at 12.
     */
    public final void setBandValues(int[] values) {
        int min;
        int length = values != null ? values.length < this.bands.length ? values.length : this.bands.length : 0;
        for (min = 0; min < length; min++) {
            FingerEqPointDrawer bandPoint = this.bands[min];
            if (bandPoint != null) {
                bandPoint.setTargetIndex(values[min]);
            }
        }
        min = length;
        while (min < this.bands.length) {
            FingerEqPointDrawer bandPoint2 = this.bands[min];
            if (bandPoint2 != null) {
                bandPoint2.setTargetIndex(12);
            }
            min++;
        }
    }

    /**
     * Fills the caller's array with target slots. An array shorter than nine gets 12 in every
     * element without reading any band; one longer than nine gets 12 after the ninth entry; null
     * is ignored.
     */
    public final void getBandValues(int[] values) {
        int i = 0;
        int length = this.bands.length;
        if (values != null) {
            if (values.length < length) {
                for (int j = 0; j < values.length; j++) {
                    values[j] = 12;
                }
                return;
            }
            while (i < length) {
                FingerEqPointDrawer bandPoint = this.bands[i];
                if (bandPoint != null) {
                    values[i] = bandPoint.getTargetIndex();
                } else {
                    values[i] = 12;
                }
                i++;
            }
            while (length < values.length) {
                values[length] = 12;
                length++;
            }
        }
    }

    /**
     * Queues ResetDotsRunnable on the handler before the base start runs.
     */
    @Override
    public final void start() {
        this.handler.post(new ResetDotsRunnable(this));
        super.start();
    }

    /**
     * The base stop runs first; ClearTrailRunnable is then queued on the handler.
     */
    @Override
    public final void stop() {
        super.stop();
        this.handler.post(new ClearTrailRunnable(this));
    }

    /**
     * Queues ResetStateRunnable so it runs later on the handler's thread.
     */
    public final void scheduleReset() {
        this.handler.post(new ResetStateRunnable(this));
    }

    /**
     * Targets are saved before the rebuild because computeBandPositions replaces every band
     * drawer; only target slots are carried over to the new drawers.
     */
    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        int[] savedValues = new int[this.bands.length];
        getBandValues(savedValues);
        setSize(width, height);
        computeBandPositions();
        setBandValues(savedValues);
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    /**
     * Consumes every event, but while the intro runs (modes 0 and 5) touches change nothing.
     * Actions are compared unmasked, so secondary-pointer actions fall through every branch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        float x;
        float y;
        if (!(this.mode == 0 || 5 == this.mode)) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // A touch during the fade-out ends it at once, applying targets just as the fade's
                // end would.
                if (4 == this.mode) {
                    this.path.rewind();
                    this.trailPoints.clear();
                    resetBands();
                }
                x = motionEvent.getX();
                y = motionEvent.getY();
                // Only y is clamped into the plot; an x outside the view is left as is and handled
                // by the column test below.
                if (!isInsidePlot(x, y)) {
                    if (y < this.plotRect.top) {
                        y = this.plotRect.top;
                    } else if (y > this.plotRect.bottom) {
                        y = this.plotRect.bottom;
                    }
                }
                this.path.rewind();
                this.trailPoints.clear();
                // Column under the finger, normally 0 to 10. The band whose index equals the
                // column is tested first, then the one to its left; column 0 tests only band 0,
                // column 9 only band 8, and column 10 none.
                int i = (int) ((10.0f * x) / this.viewWidth);
                int hitBand = (i < 0 || i > this.bands.length) ? -1 : i == 0 ? this.bands[i].hitTest(x, y) ? i : -1 : i == this.bands.length ? this.bands[i - 1].hitTest(x, y) ? i - 1 : -1 : this.bands[i].hitTest(x, y) ? i : this.bands[i - 1].hitTest(x, y) ? i - 1 : -1;
                if (hitBand != -1) {
                    this.activeBand = hitBand;
                    this.mode = 3;
                } else {
                    // No marker was hit, so the touch starts a free stroke, and touchPoint becomes
                    // the reference for the first band crossing.
                    this.touchPoint.set(x, y);
                    this.path.moveTo(x, y);
                    addTrailPoint(new PointF(x, y));
                    this.mode = 2;
                }
            } else if (MotionEvent.ACTION_MOVE == motionEvent.getAction()) {
                x = motionEvent.getX();
                y = motionEvent.getY();
                switch (this.mode) {
                    case 2:
                        if (!isInsidePlot(x, y)) {
                            if (y < this.plotRect.top) {
                                y = this.plotRect.top;
                            } else if (y > this.plotRect.bottom) {
                                y = this.plotRect.bottom;
                            }
                        }
                        // Bands are snapped using the previous touchPoint before it is updated, so
                        // the crossed range runs from the last point to this one.
                        dispatchTouchToBands(x, y);
                        this.touchPoint.set(x, y);
                        this.path.lineTo(x, y);
                        addTrailPoint(new PointF(x, y));
                        break;
                    case 3:
                        if (this.activeBand >= 0 && this.activeBand < this.bands.length) {
                            FingerEqPointDrawer bandPoint = this.bands[this.activeBand];
                            if (bandPoint != null) {
                                // Dragging passes the raw y; no plot clamp is applied on this
                                // path.
                                bandPoint.dragTo(y);
                                break;
                            }
                        }
                        break;
                    default:
                        break;
                }
            } else if (MotionEvent.ACTION_UP == motionEvent.getAction() || MotionEvent.ACTION_CANCEL == motionEvent.getAction()) {
                if (3 == this.mode) {
                    this.mode = 1;
                    this.activeBand = -1;
                    this.step = 0;
                    notifyUpdateListener();
                } else if (2 == this.mode) {
                    this.mode = 4;
                    this.step = 0;
                    notifyUpdateListener();
                }
            }
        }
        return true;
    }

    static {
        // Created once when the class loads, so all instances share these decode options.
        bitmapOptions = new BitmapFactory.Options();
    }
}
