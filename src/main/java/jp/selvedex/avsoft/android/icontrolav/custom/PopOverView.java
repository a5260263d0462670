/*
 * Shows a balloon with optional wrapped text and added child views, placed above or below a
 * pointer inside a bounded area, with an arrow aimed at the pointer. onSizeChanged derives the
 * bounds from the view size, re-measures the text through setPopOverText and then places the
 * balloon through setPointerPosition. setPointerPosition reads the bounds, the text metrics and
 * the cached child sizes, so it and attachTo need that first size change. Child views go in
 * through addContentView, which keeps childWidths and childHeights in step with the children by
 * index; clearContent empties all three together. A touch-down while visible hides the balloon,
 * notifies the listener and moves the balloon to this view's bottom-right corner.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * An expandable information balloon which moves to the specified point to
 * display annotation for points on display.
 */
public class PopOverView extends FrameLayout {

	/**
	 * The text to show, starting from the popover_text attribute; it may be null, and then the
	 * text view is hidden.
	 */
	protected String text;

	protected int viewWidth, viewHeight;
	protected int maxWidth, maxHeight;

	/**
	 * Pointer position relative to the top-left of bounds; -1 marks an unset value that
	 * onSizeChanged replaces with the middle of the bounds.
	 */
	protected int pointerX, pointerY;
	/**
	 * Relative y where the balloon starts when it is shown below the pointer.
	 */
	protected int pointerYOrigin;

	protected int totalWidth = 0, totalHeight = 0;
	/**
	 * Last positive arrow and frame sizes; setPointerPosition keeps the old values while the views
	 * still report zero, as they do before their first layout.
	 */
	protected int arrowWidth = 0, arrowHeight = 0;
	protected int frameSize = 0;
	protected int contentWidth = 0, contentHeight = 0;
	protected int textWidth = 0, lineHeight = 0;

	protected int maxChildWidth = 0, childHeightSum = 0;
	/**
	 * One entry per child of innerContentLayout, in the same order, each holding the last positive
	 * size seen; setPointerPosition uses it when a child reports zero. setPointerPosition expects
	 * an entry for every child, so children must be added through addContentView.
	 */
	protected ArrayList<Integer> childWidths = new ArrayList<Integer>();
	protected ArrayList<Integer> childHeights = new ArrayList<Integer>();

	protected int centerX, centerY;
	/**
	 * Allowed area for the balloon in this view's coordinates; null until onSizeChanged first
	 * runs.
	 */
	protected Rect bounds;
	/**
	 * Measured pixel width of each newline-separated line of text; null when there is no text.
	 */
	protected float[] lineWidths;

	/**
	 * Ten density-independent pixels converted to pixels (20 px at density 2) and added to the
	 * widest text line; getContext() works here because field initializers run after the super
	 * constructor.
	 */
	private final float padding = 10.f
			* getContext().getResources().getDisplayMetrics().density;

	private FrameLayout popOverLayout;
	private View   upArrowLayout;
	private View   upArrowImage;
	private View   downArrowLayout;
	private View   downArrowImage;
	private View   topFrameCenterArea;
	private View   bottomFrameCenterArea;
	private LinearLayout contentLayout;
	private TextView textView;
	private LinearLayout innerContentLayout;

	/** A listener for touch event to this view */
	private SimpleCallback touchListener;

	/**
	 * Generate a PopOverView with the specified attrs affected to the layout.
	 *
	 * @param context   A context of Activity
	 * @param attrs     Attributes added to this view
	 */
	public PopOverView(Context context, AttributeSet attrs) {
		super(context, attrs);

		text = attrs.getAttributeValue(null, "popover_text");
		// A missing attribute makes parseInt(null) throw, so either coordinate falls back to -1,
		// the unset marker.
		try {
			pointerX = Integer.parseInt(attrs.getAttributeValue(null, "popover_x"));
		} catch (Exception e) {
			pointerX = -1;
		}
		try {
			pointerY = Integer.parseInt(attrs.getAttributeValue(null, "popover_y"));
		} catch (Exception e) {
			pointerY = -1;
		}

		pointerYOrigin = pointerY;

	    LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout to this view and returns this view,
        // so the balloon root is then looked up by id.
        popOverLayout = (FrameLayout)inflater.inflate(R.layout.layout_popover, this).findViewById(R.id.LayoutPopOver);
        upArrowImage           = popOverLayout.findViewById(R.id.ImagePopOverUpArrow);
        upArrowLayout          = popOverLayout.findViewById(R.id.LayoutPopOverUpArrow);
        // Both arrow containers stay visible, and only the arrow images are toggled later.
        upArrowLayout.setVisibility(View.VISIBLE);
        downArrowImage         = popOverLayout.findViewById(R.id.ImagePopOverDownArrow);
        downArrowLayout        = popOverLayout.findViewById(R.id.LayoutPopOverDownArrow);
        downArrowLayout.setVisibility(View.VISIBLE);
        topFrameCenterArea     = popOverLayout.findViewById(R.id.LayoutPopOverTopFrameCenterArea);
        bottomFrameCenterArea  = popOverLayout.findViewById(R.id.LayoutPopOverBottomFrameCenterArea);
        contentLayout          = (LinearLayout)popOverLayout.findViewById(R.id.LayoutPopOverContent);
        textView               = (TextView)popOverLayout.findViewById(R.id.TextPopOver);
        innerContentLayout     = (LinearLayout)popOverLayout.findViewById(R.id.LayoutPopOverInnerContent);

        touchListener = null;
	}

	/**
	 * Clear the content view of this layout.
	 */
	public final void clearContent() {
		// Clearing the size lists together with the children keeps them aligned by index.
		innerContentLayout.removeAllViews();
		childWidths.clear();
		childHeights.clear();
	}

	/**
	 * Set the position of the pointer on the display.
	 *
	 * @param leftMargin    Specified position on the place where x positioned.
	 * @param topMargin     Specified position on the place where y positioned.
	 * @param originalY     Position where the balloon starts when it is shown below the pointer.
	 */
	public final void setPointerPosition(int leftMargin, int topMargin, int originalY) {

		// The stored pointer is relative to bounds and never negative; pointerYOrigin is not
		// clamped.
		pointerX = Math.max(leftMargin - bounds.left, 0);
		pointerY = Math.max(topMargin - bounds.top, 0);
		pointerYOrigin = originalY - bounds.top;

		int leftBounds = bounds.left;
		int topBounds = bounds.top;
		int rightBounds = bounds.right;
		int bottomBounds = bounds.bottom;

		int XMargin = leftMargin;
		int YMargin = topMargin;
		int originMargin = originalY;

		// Working copies stay in absolute coordinates: x is clamped on both sides, y only at the
		// top and the start y only at the bottom.
		XMargin = (XMargin < leftBounds) ? leftBounds : XMargin;
		XMargin = (XMargin > rightBounds) ? rightBounds : XMargin;
		YMargin = (YMargin < topBounds) ? topBounds : YMargin;
		originMargin = (originMargin > bottomBounds) ? bottomBounds : originMargin;

		int w1 = upArrowImage.getWidth();
		int h1 = upArrowLayout.getHeight();
		int w2 = downArrowImage.getWidth();
		int h2 = downArrowLayout.getHeight();
		// Uses the larger of the two arrows so either direction fits; the cached values are
		// replaced only when both width and height are positive.
		w1 = (w1 > w2) ? w1 : w2;
		h1 = (h1 > h2) ? h1 : h2;
		arrowWidth = (w1 > 0 && h1 > 0) ? w1 : arrowWidth;
		arrowHeight = (w1 > 0 && h1 > 0) ? h1 : arrowHeight;

		int v1 = topFrameCenterArea.getHeight();
		int v2 = bottomFrameCenterArea.getHeight();
		// frameSize is the top plus the bottom frame height, and it serves as the frame allowance
		// on both axes.
		frameSize = (v1 > 0 && v2 > 0) ? v1 + v2 : frameSize;

		LinearLayout.LayoutParams params1;
		int child = innerContentLayout.getChildCount();
		int branch = 0;
		maxChildWidth = 0;
		childHeightSum = 0;
		for (int i = 0; i < child; ++i) {
			View v = innerContentLayout.getChildAt(i);
			int visibilityFlag = v.getVisibility();
			// Children that are GONE add nothing and keep their cached sizes.
			if (View.GONE == visibilityFlag) {
				// Do nothing.
			} else {
				branch = v.getWidth();
				v1 = v.getHeight();
				// A zero size, as before layout, falls back to the cached size at the same index.
				branch = (branch > 0) ? branch : childWidths.get(i);
				v1 = (v1 > 0) ? v1 : childHeights.get(i);
				if (branch > 0) {
					// Replaces the entry at i in place so the list stays index-aligned.
					childWidths.remove(i);
					childWidths.add(i, branch);
					if (branch > maxChildWidth) {
						maxChildWidth = branch;
					}
				}
				if (v1 > 0) {
					childHeights.remove(i);
					childHeights.add(i, v1);
					childHeightSum += v1;
				}
			}
			branch = 0;
		}

		int bodyWidth = maxChildWidth;
		// The body is as wide as the widest child or the text, whichever is larger; for example,
		// children 180 and 240 wide with textWidth 200 give 240.
		bodyWidth = (bodyWidth > textWidth) ? bodyWidth : textWidth;

		FrameLayout.LayoutParams params;
		// The content and both frame centre strips get the same width so the frame lines up with
		// the body.
		params = new FrameLayout.LayoutParams(contentLayout.getLayoutParams());
		params.width = bodyWidth;
		contentLayout.setLayoutParams(params);

		params1 = new LinearLayout.LayoutParams(topFrameCenterArea.getLayoutParams());
		params1.width = bodyWidth;
		topFrameCenterArea.setLayoutParams(params1);

		params1 = new LinearLayout.LayoutParams(bottomFrameCenterArea.getLayoutParams());
		params1.width = bodyWidth;
		bottomFrameCenterArea.setLayoutParams(params1);

		// Number of wrapped text lines times the line height
		int psize = 0;
		int height = 0;
		if (lineWidths != null) {

			psize = 0;
			for (int i = 0; i < lineWidths.length; ++i) {
				// Each line takes w / (bodyWidth + 1) + 1 rows, and the compound assignment
				// truncates the running total to int after each add. For example, widths 250 and
				// 50 with bodyWidth 100 add 3.48 (total 3) and then 1.50 (total 4), so the text
				// takes four rows.
				psize += lineWidths[i] / (bodyWidth + 1) + 1.f;
			}
			// split drops a trailing empty line, so a text ending in a newline gets one extra row.
			if (text != null && text.lastIndexOf("\n") == (text.length() - 1)) {
				++psize;
			}
			height = psize * lineHeight;
		}

		height += childHeightSum;
		this.contentWidth = bodyWidth;
		this.contentHeight = height;

		// The width leaves out the arrow; the height includes arrowHeight because the arrow sits
		// above or below the body.
		this.totalWidth = contentWidth + frameSize;
		this.totalHeight = contentHeight + arrowHeight + frameSize;

		// The balloon goes below the pointer only when it does not fit above
		// and there is more room below; otherwise it is shown above.
		boolean pointingUp;
		int offsetMargin = 0;
		View pointer;

		// Example: with topBounds 0, YMargin 100 and totalHeight 150 the balloon cannot fit above
		// (100 - 150 <= 0); with bottomBounds 800 and originMargin 120 there are 680 > 100 pixels
		// below, so it goes below with the up arrow.
		if (YMargin - totalHeight <= topBounds && bottomBounds - originMargin > YMargin - topBounds) {
			pointingUp = true;
			upArrowImage.setVisibility(View.VISIBLE);
			downArrowImage.setVisibility(View.GONE);
			pointer = upArrowImage;
		} else {
			pointingUp = false;
			// centerY is half the view height, so this is about the distance from the pointer to
			// the bottom edge; with bottom gravity the balloon's lower edge lands at the pointer.
			offsetMargin = 2 * centerY - YMargin;
			upArrowImage.setVisibility(View.GONE);
			downArrowImage.setVisibility(View.VISIBLE);
			pointer = downArrowImage;
			originMargin = 0;
		}

		// The balloon is centred on the pointer, shifted left if its right edge overflows, then
		// clamped to the left bound, which wins when the balloon is wider than the bounds.
		// Example: XMargin 900, totalWidth 300 and rightBounds 950 give 750, whose right edge 1050
		// overflows, so left becomes 650.
		int left = XMargin - totalWidth / 2;
	    if (left + totalWidth > rightBounds) {
	        left = rightBounds - totalWidth;
	    }
	    if (left < leftBounds) {
	        left = leftBounds;
	    }
	    int pos = XMargin - arrowWidth / 2;
	    // The arrow is centred on the pointer but kept inside the bounds inset by half the frame
	    // size on each side.
	    pos = (pos >= leftBounds + frameSize / 2)
	    		? (pos + arrowWidth <= rightBounds - frameSize / 2)
	    				? pos
	    				: rightBounds - frameSize / 2 - arrowWidth
	    		: leftBounds + frameSize / 2;

	    FrameLayout.LayoutParams layoutParams;
        layoutParams = (FrameLayout.LayoutParams)popOverLayout.getLayoutParams();
        // Below the pointer, the balloon takes a top margin from the start y with top gravity;
        // above it, a bottom margin from offsetMargin with bottom gravity.
        if (pointingUp) {
	        layoutParams.setMargins(left, originMargin, 0, 0);
	        layoutParams.gravity = Gravity.TOP;
        } else {
            layoutParams.setMargins(left, 0, 0, offsetMargin);
            layoutParams.gravity = Gravity.BOTTOM;
        }
        popOverLayout.setLayoutParams(layoutParams);

        ViewGroup.MarginLayoutParams marginLayoutParams;
        marginLayoutParams = (ViewGroup.MarginLayoutParams)pointer.getLayoutParams();
        // The arrow's left margin is measured from the balloon's left edge.
        marginLayoutParams.setMargins(pos - left, 0, 0, 0);
        pointer.setLayoutParams(marginLayoutParams);
	}

	/**
	 * Attach the specified view as a content of this view.
	 *
	 * @param contentView   The view to attach to this PopOver layout
	 */
	public final void addContentView(View contentView) {
		innerContentLayout.addView(contentView);
		// Sizes are recorded at add time and are often zero until the view is laid out;
		// setPointerPosition refreshes them.
		childWidths.add(contentView.getWidth());
		childHeights.add(contentView.getHeight());
	}

    /**
     * Measures each newline-separated line with a Paint at the text view's size and sets textWidth
     * to the widest line plus padding, capped at maxWidth - frameSize; setPointerPosition must run
     * afterwards for the new size to take effect.
     */
    public final void setPopOverText(String text) {
    	// Metrics are cleared first so a null text leaves no old line data for setPointerPosition.
    	this.lineWidths = null;
    	this.lineHeight = 0;

    	this.text = text;
        if (this.text != null) {

            textView.setText(this.text);
            textView.setVisibility(View.VISIBLE);

        	Paint paint = new Paint();
        	paint.setTextSize(textView.getTextSize());

        	Paint.FontMetrics metrics = paint.getFontMetrics();
        	// A line's height is the font's bottom minus its top.
        	lineHeight = (int)(metrics.bottom - metrics.top);

        	// split drops trailing empty strings; setPointerPosition adds a row for a final
        	// newline.
        	String ssx[] = text.split("\n");
        	lineWidths = new float[ssx.length];
        	for (int i = 0; i < lineWidths.length; ++i) {
        		lineWidths[i] = paint.measureText(ssx[i]);
        	}

        	float psize = 0.f;
        	for (int i = 0; i < lineWidths.length; ++i) {
        		if (psize < lineWidths[i]) {
        			psize = lineWidths[i];
        		}
        	}

        	textWidth = (int)(psize + padding);

        	// The cap keeps the text within the widest body the bounds allow once the frame is
        	// added.
        	int size = maxWidth - frameSize;
        	textWidth = (textWidth > size) ? size : textWidth;
        } else {

            textView.setText("");
            textView.setVisibility(View.GONE);

        	textWidth = 0;
        }
    }

	/**
	 * Points the balloon at the given view, from the middle of its top edge, or of its bottom
	 * edge when the balloon goes below it. Like setPointerPosition, this needs a first size change.
	 *
	 * @param anchor    A view shown in the same window
	 */
	public final void attachTo(View anchor) {
		int[] own = new int[2];
		int[] at = new int[2];
		getLocationInWindow(own);
		anchor.getLocationInWindow(at);
		// Both locations are window coordinates, so their difference is the anchor's position
		// inside this view; the pointer x is the anchor's horizontal middle, and the start y for a
		// balloon shown below is the anchor's bottom.
		int top = at[1] - own[1];
		setPointerPosition(at[0] - own[0] + anchor.getWidth() / 2, top, top + anchor.getHeight());
	}

	/**
	 * Hides the balloon.
	 */
	public final void dismiss() {
		// Only hides the balloon; the last placement is kept.
		setVisibility(View.INVISIBLE);
	}

	/**
	 * Drops the text and the content views.
	 */
	public final void reset() {
		// Neither call places the balloon again; setPointerPosition or attachTo applies the new
		// size.
		setPopOverText(null);
		clearContent();
	}

	/**
	 * Set a listener for touch event to this view
	 * @param listener  Callback for touch event
	 */
    public final void setTouchListener(SimpleCallback listener){
        this.touchListener = listener;
    }

    @Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);

		viewWidth = width;
		viewHeight = height;

		centerX = width / 2;
		centerY = height / 2;

		// Example: a 1000 x 600 view gives maxWidth 900 and bounds from (50, 0) to (950, 600),
		// which is the full height and a centred 90% of the width.
		maxWidth = (int)((double)width * 0.9);
		maxHeight = (int)((double)height * 1.0);

		bounds = new Rect(centerX - maxWidth / 2,
				 centerY - maxHeight / 2,
				 centerX + maxWidth / 2,
				 centerY + maxHeight / 2);

		// Unset pointer coordinates default to the middle of the bounds.
		if (pointerX < 0) {
			pointerX = maxWidth / 2;
		}
		if (pointerY < 0) {
			pointerY = maxHeight / 2;
		}
		// A resize resets the start y to the pointer y, dropping any earlier originalY.
		pointerYOrigin = pointerY;

		// The text is measured again because the width cap depends on maxWidth; the pointer is
		// turned back into absolute coordinates, with the same y for the pointer and the start.
		this.setPopOverText(text);
		this.setPointerPosition(pointerX + bounds.left, pointerY + bounds.top, pointerY + bounds.top);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

        // Masking removes the pointer index bits before the action is compared.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            // Only a visible balloon reacts: it hides, notifies the listener, and moves its
            // top-left to this view's bottom-right corner.
            if (getVisibility() == View.VISIBLE) {
                setVisibility(View.INVISIBLE);
                if(touchListener != null){
                    this.touchListener.onUpdate();
                }

                FrameLayout.LayoutParams layoutParams;
                layoutParams = (FrameLayout.LayoutParams)popOverLayout.getLayoutParams();
                layoutParams.setMargins(viewWidth, viewHeight, 0, 0);
                layoutParams.gravity = Gravity.TOP;
                popOverLayout.setLayoutParams(layoutParams);
            }
            break;
        default:
            break;
        }

        // True is returned for every action, so this view keeps the whole gesture.
        return true;
    }

}
