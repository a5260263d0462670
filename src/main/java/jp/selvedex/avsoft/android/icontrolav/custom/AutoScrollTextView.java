/*
 * Shows one line of text and, when the text is wider than the view, slides it left with a
 * TranslateAnimation across its full measured width. The constructor reads text, color, size and
 * gravity from unprefixed layout attributes, with a default for each one, then builds a
 * FrameLayout container holding a single-line TextView. onSizeChanged records the width and posts
 * startRunnable on the handler. startScrolling compares the measured text width with that width,
 * and stopScrolling and resetAnimation tear the animation down. resizeContainer widens the
 * container to the text so the TextView is not cut to the view's width.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AutoScrollTextView extends FrameLayout {
    private final String textAttr = "text";
    private final String textColorAttr = "textColor";
    private final String textSizeAttr = "textSize";
    private final String textGravityAttr = "textGravity";

    /**
     * Used when textColor is missing or not in an accepted hex form; it is opaque because its top
     * byte is FF.
     */
    private final int defaultColor = 0xFFBEBEBE;
    private final int defaultTextSize = 16; // sp
    private final int defaultSizeUnit = TypedValue.COMPLEX_UNIT_SP;
    private final int defaultGravity = Gravity.CENTER;

    private final int defaultDuration = 10 * 1000; // 10sec
    private final float defaultSpeed = 100; // 100px/sec
    private final int millisPerSecond = 1000;
    /**
     * Extra space after the text: 10 dp converted to pixels, so 20 px at density 2.0. It is added
     * to textWidth, so both the scroll distance and the widened container include it.
     */
    private final float scrollPadding = 10 * getContext().getResources().getDisplayMetrics().density;

    protected TextView textView;

    protected String text;
    protected int textColor;
    protected int textSize;
    protected int textSizeUnit;

    protected FrameLayout container;

    protected TranslateAnimation animation;

    protected Handler handler;
    protected boolean scrolling;
    protected boolean paused;

    protected int scrollMode; // 0=fix time, 1=fix speed(default)
    protected int duration; // Scroll time [msec]
    protected float pixelsPerSecond; // Scroll speed [px/sec]
    /**
     * Includes scrollPadding. It is 0 when there is no text, which keeps startScrolling from
     * animating.
     */
    protected float textWidth; // [px]
    protected float scrollDistance; // [px]
    protected AutoScrollCallback listener = null;

    /**
     * It is 0 until the first onSizeChanged, and resizeContainer does nothing while it is 0.
     */
    protected int viewWidth;
    protected int gravity;

    public AutoScrollTextView(Context context, AttributeSet attrs) { super(context, attrs);

        // The body runs exactly once and only groups the attribute parsing.
        do {
            // get text
            text = attrs.getAttributeValue(null, textAttr);

            // get color
            this.parseTextColor(attrs);

            // get size
            boolean textSizeOk = false;
            // Accepts an integer followed by sp, dp, dip, px, mm or pt. "14sp" gives size 14 in
            // COMPLEX_UNIT_SP, while "14.5sp", a bare "sp" or an unknown suffix leave textSizeOk
            // false and fall back to 16 sp.
            String textSizeStr = attrs.getAttributeValue(null, textSizeAttr);
            if(textSizeStr != null){
                int l = 0;
                int unit = 0;

                // The length checks require at least one character before the suffix. Testing "dp"
                // before "dip" is harmless, because "16dip" does not end in "dp".
                if(textSizeStr.length() > 2 && textSizeStr.endsWith("sp")){
                    unit = TypedValue.COMPLEX_UNIT_SP;
                    l=2; textSizeOk = true;
                } else if(textSizeStr.length() > 2 && textSizeStr.endsWith("dp")){
                    unit = TypedValue.COMPLEX_UNIT_DIP;
                    l=2; textSizeOk = true;
                } else if(textSizeStr.length() > 3 && textSizeStr.endsWith("dip")){
                    unit = TypedValue.COMPLEX_UNIT_DIP;
                    l=3; textSizeOk = true;
                } else if(textSizeStr.length() > 2 && textSizeStr.endsWith("px")){
                    unit = TypedValue.COMPLEX_UNIT_PX;
                    l=2; textSizeOk = true;
                } else if(textSizeStr.length() > 2 && textSizeStr.endsWith("mm")){
                    unit = TypedValue.COMPLEX_UNIT_MM;
                    l=2; textSizeOk = true;
                } else if(textSizeStr.length() > 2 && textSizeStr.endsWith("pt")){
                    unit = TypedValue.COMPLEX_UNIT_PT;
                    l=2; textSizeOk = true;
                }

                if(textSizeOk){
                    String sizeStr = textSizeStr.substring(0, textSizeStr.length() - l);
                    try {
                        int size = Integer.parseInt(sizeStr);
                        this.textSize = size;
                        this.textSizeUnit = unit;
                    } catch(Exception e){
                        textSizeOk = false;
                    }
                }
            }
            if(!textSizeOk){
                this.textSize = defaultTextSize;
                this.textSizeUnit = defaultSizeUnit;
            }

            // get gravity
            this.parseGravity(attrs);
        } while(false);

        // The container sits between this view and the TextView, so resizeContainer can set its
        // width apart from this view's width.
        container = new FrameLayout(context);

        // TextView
        textView = new TextView(context);
        container.addView(textView);

        // LayoutParams
        this.addView(container);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                container.setLayoutParams(layoutParams);
        // TextView
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
        textView.setLayoutParams(layoutParams1);
        if(null != text) textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(textSizeUnit, textSize);
        // A single line keeps the text from wrapping, so the width measured below matches what is
        // drawn.
        textView.setLines(1);

        // text width.
        if(null != text) {
            // The Paint takes the TextView's resolved pixel size, so units such as sp are already
            // applied before measuring.
            Paint p = new Paint();
            p.setTextSize(textView.getTextSize());
            this.textWidth = p.measureText(this.text) + this.scrollPadding;
        } else {
            this.textWidth = 0;
        }
        this.scrolling = false;
        this.paused = false;
        // Fixed-speed mode is the default, so startScrolling derives the duration from the text
        // width at 100 px per second. The 10 s duration only applies in mode 0.
        this.scrollMode = 1; // 1=fix speed
        this.duration = defaultDuration;
        this.pixelsPerSecond = defaultSpeed;
        this.scrollDistance = 0;
        this.listener = null;
        this.animation = null;
        // The Handler is created on the constructing thread, so runnables posted to it run on that
        // thread's looper.
        handler = new Handler();


    }

    /**
     * Sets textColor from the textColor attribute. It uses defaultColor when the attribute is
     * absent, lacks the leading '#', or has a digit count other than 3, 4, 6 or 8.
     */
    private void parseTextColor(AttributeSet attrs) {
        //
        //  "#RGB", "#ARGB", "#RRGGBB" and "#AARRGGBB" are accepted.
        //  A single-digit component is repeated, so "F" is read as "FF".
        //

        boolean textColorOk = false;
        int unit=0, colorInt=0, bpc=0;
        String text;
        text = attrs.getAttributeValue(null, textColorAttr);
        if(null != text && text.length() > 0 && text.startsWith("#")) {
            String rgba = text.substring(1);
            int len = rgba.length();
            if(len >= 3 && len <= 8) {
                try {
                    // Parsing the whole string only validates the hex digits; its value is not
                    // used, and a non-hex character leaves textColorOk false.
                    long x = Long.parseLong(rgba, 16);
                    // Four or eight digits give four components of one or two digits each, and
                    // three or six digits give three. Five or seven digits match neither and fall
                    // back to the default.
                    if(len % 4 == 0)     { // #ARGB
                        bpc = len / 4; unit = 4; textColorOk = true;
                    } else if (len % 3 == 0) { // #RGB
                        bpc = len / 3; unit = 3; textColorOk = true;
                    }
                } catch (Exception e) {

                }
            }
            if (textColorOk) {
                Integer[] bits = new Integer[unit];
                for (int i = 0; i < unit; i++) {
                    // Cuts the digits into equal slices of bpc characters, so "80FF0000" gives 80,
                    // FF, 00 and 00.
                    String bit = rgba.substring(i * bpc, (i * bpc) + bpc);
                    int b = Integer.parseInt(bit, 16);
                    bits[i] = bpc == 1 ? b * 17 : b;
                }
                int a=0, r=0, g=0, b=0;
                switch(unit) {
                    // With three components the alpha is 255; the default label shares the case 3
                    // path.
                    default: case 3: r=bits[0]; g=bits[1]; b=bits[2]; a=255; break;
                    case 4: a=bits[0]; r=bits[1]; g=bits[2]; b=bits[3]; break;
                }
                // "#80FF0000" gives 0x80FF0000, which is a negative int as Android ARGB expects.
                // "#F00" gives 0xFFFF0000, because single digits are repeated.
                colorInt = (a << 24) + (r << 16) + (g << 8) + b;
                this.textColor = colorInt;
            }
        }
        if(!textColorOk) {
            this.textColor = this.defaultColor;
        }
    }
    /**
     * Splits the textGravity attribute on '|' and ORs the flag of each known name, so
     * "left|center_vertical" gives Gravity.LEFT | Gravity.CENTER_VERTICAL.
     */
    private void parseGravity(AttributeSet attrs) {
        boolean gravityOk = false;
        String value = attrs.getAttributeValue(null, textGravityAttr);
        if(value != null){
            String[] values = value.split("\\|");
            if(values.length > 0){
                int gvt = 0;
                for(int i = 0; i < values.length; ++i){

                    // Unknown names add 0. Because split always yields at least one element, a
                    // non-null value made only of unknown names sets gravity to 0 rather than to
                    // CENTER.
                    gvt |= values[i].equals("center")            ? Gravity.CENTER                 :
                           values[i].equals("center_horizontal") ? Gravity.CENTER_HORIZONTAL      :
                           values[i].equals("center_vertical")   ? Gravity.CENTER_VERTICAL        :
                           values[i].equals("left")              ? Gravity.LEFT                   :
                           values[i].equals("right")             ? Gravity.RIGHT                  :
                           values[i].equals("top")               ? Gravity.TOP                    :
                           values[i].equals("bottom")            ? Gravity.BOTTOM                 :
                           values[i].equals("fill")              ? Gravity.FILL                   :
                           values[i].equals("fill_vertical")     ? Gravity.FILL_VERTICAL          :
                           values[i].equals("fill_horizontal")   ? Gravity.FILL_HORIZONTAL        :
                           values[i].equals("clip_vertical")     ? Gravity.CLIP_VERTICAL          :
                           values[i].equals("clip_horizontal")   ? Gravity.CLIP_HORIZONTAL        : 0x00;
                }
                this.gravity = gvt;
                gravityOk = true;
            }
        }
        if(!gravityOk) {
            this.gravity = this.defaultGravity;
        }
    }

    // Widens the container to the text width when the text is wider than the view.
    static void resizeContainer(AutoScrollTextView view) {
        // Skipped until onSizeChanged has supplied a width.
        if(view.viewWidth != 0) {
            // Adding 1 after truncation covers the fractional part, so 250.4 px becomes 251.
            int textWidthPx = (int) view.textWidth + 1;
            int width = view.viewWidth > view.textWidth ? view.viewWidth : textWidthPx;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.container.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = LayoutParams.MATCH_PARENT;
            view.container.setLayoutParams(layoutParams);
        }
    }





    /**
     * Detaching the listener before cancel keeps cancel from reporting an animation end to
     * animationListener. Clearing the field makes startScrolling build a fresh animation.
     */
    private void resetAnimation() {
        if(null != animation) {
            animation.setAnimationListener(null);
            animation.cancel();
            animation.reset();
        }
        animation = null;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Consumes every touch so none is passed on to the parent.
        return true;
    }

    // Scroll starting.
    final Runnable stopRunnable = new AutoScrollStartRunnable(this);

    private final Runnable startRunnable = new AutoScrollRunnable(this);

    Animation.AnimationListener animationListener = new AutoScrollAnimationListener(this);

    public final void startScrolling()
    {
        // A running animation is torn down first, so only one animation is ever attached to the
        // TextView.
        if(this.scrolling) {
            this.stopScrolling();
        }
        float scrollDist = this.textWidth;
        // Scrolls only when the text, padding included, is wider than the view.
        if(scrollDist > this.viewWidth) {
            this.scrollDistance = scrollDist;
            this.scrolling = true; // This flag is off after Scrolling is stopped.
            if(this.scrolling) {
                if(null != this.animation) {
                    resetAnimation();
                }
                // Duration value is fixed. [msec]
                int dur = this.duration;

                // fix pixelsPerSecond.
                if(1 == this.scrollMode) {
                    // Duration in ms is distance * 1000 / speed. For example, 333.33 px at 100
                    // px/s gives 3333.3, which truncates to 3333.
                    dur = (int)(this.scrollDistance * this.millisPerSecond / this.pixelsPerSecond);
                    // For 333.33 px the remainder is 333330 % 100 = 30, so dur becomes 3334. An
                    // exact 250 px gives 250000 % 100 = 0, so dur stays 2500.
                    int surplus = (int)(this.scrollDistance * this.millisPerSecond) % (int)this.pixelsPerSecond;
                    if(surplus > 0) dur += 1; // Round up so that the animation finishes completely.
                }

                // By the end, the TextView has moved left by the whole textWidth, padding
                // included.
                this.animation = new TranslateAnimation(0, -scrollDist, 0, 0);
                this.animation.setDuration(dur);
                this.animation.setAnimationListener(this.animationListener);
                this.animation.setInterpolator(new LinearInterpolator());
                // setFillBefore applies the starting offset of 0 before the animation begins.
                this.animation.setFillBefore(true);
                // The animation is attached, then started; the invalidate below requests the draw
                // in which it runs.
                this.textView.setAnimation(this.animation);
                this.animation.start();
                this.invalidate();
            }
        } else {
            if(null != this.listener) {
                AutoScrollCallback callback = this.listener;
            }
        }
    }

    public final void stopScrolling()
    {
        // Removing a pending stopRunnable keeps it from running after scrolling has stopped.
        handler.removeCallbacks(this.stopRunnable);
        this.resetAnimation();
        this.scrolling = false;

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Removing startRunnable before posting it means several size changes before the handler
        // runs lead to a single run.
        this.viewWidth = w;
        handler.removeCallbacks(this.startRunnable);
        handler.post(this.startRunnable);
    }
}
