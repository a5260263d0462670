/*
 * Shrinks the text of its first child TextView to the largest size that still fits the view's
 * width and height. The search runs between a minimum and a maximum pixel size read from the
 * textMinSize and textMaxSize attributes. The constructor turns both attributes into pixels
 * through parseTextSize and installs hierarchyListener through the superclass; the public
 * setOnHierarchyChangeListener throws, so that listener cannot be replaced. On each size change,
 * fitText bisects the size range, and textOverflows sets each trial size on the TextView and
 * measures it.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AutoSmallTextView extends FrameLayout {


    /** Attribute */
    private final String minSizeAttr = "textMinSize"; // "{value}sp", "{value}dp", "{value}dip", "{value}pt", "{value}px"
    private final String maxSizeAttr = "textMaxSize"; // "{value}sp", "{value}dp", "{value}dip", "{value}pt", "{value}px"

    /** Default. */
    private final String defaultMinSize = "8dp";
    // maxSize is not default setting.

    float maxSize;
    private float minSize; // Limit value.

    String maxSizeValue; // Attribute text.



    /** Various measure. */
    private final Rect textBounds = new Rect();
    private final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();


    /**
     * Constructor.
     * @param context
     * @param attrs
     */
    public AutoSmallTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // minimum size.
        float minSizeFloat = 0f;
        String minSizeStr = attrs.getAttributeValue(null, minSizeAttr);
        if(null != minSizeStr){
            minSizeFloat = this.parseTextSize(minSizeStr);
        }
        // A missing, unparsable or zero minimum falls back to 8 dp, which is 16 px at density 2.0.
        if(minSizeStr == null || 0f == minSizeFloat) {
            // default.
            minSizeFloat = this.parseTextSize(this.defaultMinSize);
        }
        this.minSize = minSizeFloat;

        // maximum size.
        maxSizeValue = attrs.getAttributeValue(null, maxSizeAttr);
        if(null != maxSizeValue) {
            this.maxSize = this.parseTextSize(this.maxSizeValue);
            if(0f == this.maxSize) maxSizeValue = null;
        }
        if(maxSizeValue != null) {
            // Bounds given in reverse are swapped, so minSize <= maxSize.
            if(this.maxSize < minSizeFloat) { // 逆だったら入れ替え
                float tmp = this.maxSize;
                this.maxSize = minSizeFloat;
                this.minSize = tmp;
            }
        }

        super.setOnHierarchyChangeListener(this.hierarchyListener);
    }

    /**
     * Returns the size in pixels by letting a throwaway TextView convert it, so "12dp" gives 24 at
     * density 2.0. An unknown suffix or a non-integer number gives 0.
     */
    private float parseTextSize(String str)
    {
        boolean sizeOk = false;
        int unit = TypedValue.COMPLEX_UNIT_SP;
        int textSize = 0;
        int l = 0;

        if(null != str){
            if(str.length() > 2 && str.endsWith("sp")){
                unit = TypedValue.COMPLEX_UNIT_SP;
                l=2; sizeOk = true;
            } else if(str.length() > 2 && str.endsWith("dp")){
                unit = TypedValue.COMPLEX_UNIT_DIP;
                l=2; sizeOk = true;
            } else if(str.length() > 3 && str.endsWith("dip")){
                unit = TypedValue.COMPLEX_UNIT_DIP;
                l=3; sizeOk = true;
            } else if(str.length() > 2 && str.endsWith("px")){
                unit = TypedValue.COMPLEX_UNIT_PX;
                l=2; sizeOk = true;
            } else if(str.length() > 2 && str.endsWith("mm")){
                unit = TypedValue.COMPLEX_UNIT_MM;
                l=2; sizeOk = true;
            } else if(str.length() > 2 && str.endsWith("pt")){
                unit = TypedValue.COMPLEX_UNIT_PT;
                l=2; sizeOk = true;
            }
            if(sizeOk){
                String sizeStr = str.substring(0, str.length() - l);
                try {
                    int size = Integer.parseInt(sizeStr);
                    textSize = size;
                } catch(Exception e){
                    sizeOk = false;
                }
            }
        }

        if(!sizeOk){
            textSize = 0;
        }

        int sizeUnit = unit;
        int size = textSize;
        TextView tv = new TextView(this.getContext());
        tv.setTextSize(sizeUnit, size);
        return tv.getTextSize();
    }

    private final OnHierarchyChangeListener hierarchyListener = new AutoSmallHierarchyListener(this);

    final void fitText(TextView textView, int maxWidth, int maxHeight) {
        float minSize = this.minSize;
        float maxSize = this.maxSize;

        // Bisection stops once the range is within half a dp, which is 1 px at density 2.0.
        final float threshold = getResources().getDisplayMetrics().density * 0.5f;
        // Bail if the range is empty, the minimum size overflows or the maximum size already fits.
        if (minSize >= maxSize
            || textOverflows(textView, maxWidth, maxHeight, minSize)
            || !textOverflows(textView, maxWidth,  maxHeight, maxSize)
         ) {
            // Each textOverflows call leaves its trial size on the TextView. A return here
            // therefore leaves minSize set when even it overflows, and maxSize when that already
            // fits.
            return;
        }
        // Binary search for size.
        for (;;) {
            // For example, between 16 and 48 px, 32 fits and becomes the minimum, 40 overflows and
            // becomes the maximum, and so on until the gap is at most the threshold.
            float size = (minSize + maxSize) / 2;
            if (textOverflows(textView, maxWidth,  maxHeight, size)) {
                maxSize = size;
                continue;
            }
            // The loop only returns right after a trial that fits, so the TextView is left at a
            // size that fits.
            minSize = size;
            if (maxSize - minSize <= threshold) {
                return;
            }
        }
    }

    /**
     * Sets the trial size on the TextView and measures with its own Paint. textBounds and
     * fontMetrics are reused fields, and each call overwrites them.
     */
    private boolean textOverflows(TextView textView, float maxWidth, float maxHeight, float textSize) {
        final String str = textView.getText().toString();
        final Paint paint = textView.getPaint();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        paint.getTextBounds(str, 0, str.length(), this.textBounds);
        paint.getFontMetrics(this.fontMetrics);
        // Text counts as overflowing if either measure of a dimension exceeds its limit.
        float textWidth = Math.max(this.textBounds.width(), paint.measureText(str));
        float fontHeight = Math.max(this.textBounds.height(), this.fontMetrics.bottom - this.fontMetrics.top); // FontMetrics.bottom（height）対策
        boolean over = textWidth > maxWidth  // 横幅
                       || fontHeight > maxHeight; // 高さ
        return over;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Fitting applies only when the first child is a TextView.
        View TextViewObj = this.getChildAt(0); // TextView必定
        if(null == TextViewObj || !(TextViewObj instanceof TextView)) return;
        fitText((TextView) TextViewObj, w, h);
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // Throws so the hierarchyListener installed by the constructor stays in place.
        throw new RuntimeException("AutoSmallTextView: setOnHierarchyChangeListener() is not supported");
    }
}
