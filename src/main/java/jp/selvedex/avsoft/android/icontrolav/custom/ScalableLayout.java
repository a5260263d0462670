/*
 * Measures and places children from per-axis specs, each resolved against this layout's own weight
 * for that axis. The constructor reads the weights from weight_width and weight_height, or from
 * x_weight and y_weight when those are missing, and remembers the background drawable id.
 * onMeasure measures children with specs from makeChildMeasureSpec and wraps to the largest child
 * on each axis that is not given an exact size. onLayout asks each child's width and height specs
 * for its start and end edges. clearBackground, restoreBackground and setBackgroundResource share
 * the remembered id and a flag that says whether it is shown.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * ScalableLayout is a base class that is inherited to mount the frame UI as a
 * ViewGroup.
 * By defining or inheriting this class, View can be resized and placed according to
 * the ratio assigned to each element.
 *
 * Child elements of this layout are laid out by {@link LayoutParams}.
 */
public class ScalableLayout extends ViewGroup {

    /**
     * Weight totals and whether each one was read; a missing attribute gives 0 and false.
     */
    protected float widthScale;
    protected boolean widthWeighted;
    protected float heightScale;
    protected boolean heightWeighted;

    private int backgroundResId = 0;
    /**
     * Whether the remembered background is currently applied; starts true.
     */
    private boolean backgroundApplied = true;

    public final boolean fixedLayout = false;

	/**
	 * Attributes are looked up without a namespace.
	 */
	static final String noNamespace = null;

	// コンストラクタ
	/**
	 * Reads the width and height weights and the background resource from the
	 * given attributes.
	 */
	public ScalableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		TaggedValue<Integer> result;
		String attrWidth = "weight_width";
		String attrHeight = "weight_height";

		// The alias result is kept even when it also fails, which gives 0 and false.
		if (!(result = readWeight(attrs, attrWidth)).flag) {
			result = readWeight(attrs, "x_weight");
		}
		this.widthScale = result.value;
		this.widthWeighted = result.flag;

		if (!(result = readWeight(attrs, attrHeight)).flag) {
			result = readWeight(attrs, "y_weight");
		}
		this.heightScale = result.value;
		this.heightWeighted = result.flag;

		String ssx = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background");
		if (ssx != null) {
			// substring(1) drops the leading '@'; getIdentifier returns 0 when no such drawable
			// exists.
			backgroundResId = getResources().getIdentifier(ssx.substring(1), "drawable", context.getPackageName());
		}
	}

	/**
	 * MATCH_PARENT gives EXACTLY and WRAP_CONTENT gives AT_MOST on the parent size, scaled by
	 * resolveOffset(weightScale) / weightScale when weighted; an explicit size is used exactly.
	 * Example: parent 600, weight 12 and a spec resolving to 4 give 600 * 4 / 12 = 200.
	 */
	private static int makeChildMeasureSpec(int measuredSize, boolean weightFlag, float weightScale, int sizeSpec, ScalableLayoutParams scale) {
		int specSize = measuredSize;
		int specMode = 0;

		switch (sizeSpec) {

		case LayoutParams.MATCH_PARENT:
			specMode = MeasureSpec.EXACTLY;
			if (weightFlag) {
				float value = scale.resolveOffset(weightScale);
				specSize = Math.round(specSize * value / weightScale);
			}
			break;

		case LayoutParams.WRAP_CONTENT:
			if (specSize == 0) {
				// No size available: let the child measure itself freely.
				specMode = MeasureSpec.UNSPECIFIED;
			} else {
				specMode = MeasureSpec.AT_MOST;
				if (weightFlag) {
					float value = scale.resolveOffset(weightScale);
					specSize = Math.round(specSize * value / weightScale);
				}
			}
			break;

		default: /* actual value */
			specMode = MeasureSpec.EXACTLY;
			specSize = sizeSpec;
			break;
		}

		return MeasureSpec.makeMeasureSpec(specSize, specMode);
	}

	/**
	 * A missing attribute makes parseInt(null) throw, so the result carries flag false and value
	 * 0; flag true means the value came from the attribute.
	 */
	static TaggedValue<Integer> readWeight(AttributeSet attrs, String attr) {
		boolean flag = false;
		int value = 0;

		try {
			value = Integer.parseInt(attrs.getAttributeValue(noNamespace, attr));
			flag = true;
		} catch (Exception e) {
		}

		return new TaggedValue<Integer>(flag, value);
	}

	/**
	 * Boolean.parseBoolean gives true only for "true" in any letter case, and false for anything
	 * else, including null.
	 */
	static boolean readBoolean(AttributeSet attrs, String attr) {
		boolean value = false;
		try {
			value = Boolean.parseBoolean(attrs.getAttributeValue(noNamespace, attr));
		} catch (Throwable e) {
		}
		return value;
	}

	/**
	 * Measures every child against the given parent size; onMeasure uses it when both axes are
	 * exact.
	 */
	protected final void measureScaledChildren(int width, int height) {
		View child = null;
		ScalableLayoutParams scaleX = null;
		ScalableLayoutParams scaleY = null;

		for (int i = 0, length = getChildCount(); i < length; ++i) {
			child = this.getChildAt(i);
			scaleX = ((LayoutParams)child.getLayoutParams()).widthSpec;
			scaleY = ((LayoutParams)child.getLayoutParams()).heightSpec;

			child.measure(
					ScalableLayout.makeChildMeasureSpec(width, widthWeighted, widthScale, ((LayoutParams)child.getLayoutParams()).width, scaleX),
					ScalableLayout.makeChildMeasureSpec(height, heightWeighted, heightScale, ((LayoutParams)child.getLayoutParams()).height, scaleY));
		}
	}

    // ===================================================================
    // Background

    public final void clearBackground() {

		// The id is kept, so restoreBackground can apply it again.
		if (backgroundApplied || backgroundResId != 0) {
			super.setBackgroundResource(0);
			backgroundApplied = false;
		}
    }

    public final void restoreBackground() {

		// Does nothing while the background is already shown or no id is remembered.
		if (!backgroundApplied && backgroundResId != 0) {
			super.setBackgroundResource(backgroundResId);
			backgroundApplied = true;
		}
    }

    @Override
    public void setBackgroundResource(int resid) {

		// The id is always remembered but applied only while the background is shown; otherwise it
		// waits for restoreBackground.
		backgroundResId = resid;
		if (backgroundApplied) {
			super.setBackgroundResource(resid);
		}
    }

    // ===================================================================
    // ViewGroup override

    @Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
		// Other params are converted through generateLayoutParams(ViewGroup.LayoutParams).
		return (params instanceof LayoutParams);
	}

    @Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams();
	}

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    	return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
    	return new LayoutParams(params);
    }

    @Override
	protected void onLayout(boolean fixed, int l, int t, int r, int b) {
		View child = null;
		LayoutParams layoutParams = null;
		int width = 0;
		int height = 0;

		for (int i = 0, length = this.getChildCount(); i < length; ++i) {
			child = this.getChildAt(i);
			layoutParams =((LayoutParams)child.getLayoutParams());

			// Children are placed against this layout's measured size, not against the l, t, r and
			// b edges.
			width = getMeasuredWidth();
			height = getMeasuredHeight();

			child.layout(layoutParams.widthSpec.resolveStart(width, widthWeighted, widthScale, child.getMeasuredWidth()),
					layoutParams.heightSpec.resolveStart(height, heightWeighted, heightScale, child.getMeasuredHeight()),
					layoutParams.widthSpec.resolveEnd(width, widthWeighted, widthScale, child.getMeasuredWidth()),
					layoutParams.heightSpec.resolveEnd(height, heightWeighted, heightScale, child.getMeasuredHeight()));
		}
	}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		View child = null;
		int width = 0;
		int height = 0;

		int measuredWidth  = MeasureSpec.getSize(widthMeasureSpec);
		int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

		boolean flagX = true;
		boolean flagY = true;

		// An exact axis takes the given size; an UNSPECIFIED or AT_MOST axis starts at 0 and grows
		// to the largest child.
		switch (MeasureSpec.getMode(widthMeasureSpec)) {
		case MeasureSpec.UNSPECIFIED:
		case MeasureSpec.AT_MOST:
			flagX = true;
			width = 0;
			break;
		case MeasureSpec.EXACTLY:
			flagX = false;
			width = measuredWidth;
			break;
		}

		switch (MeasureSpec.getMode(heightMeasureSpec)) {
		case MeasureSpec.UNSPECIFIED:
		case MeasureSpec.AT_MOST:
			flagY = true;
			height = 0;
			break;
		case MeasureSpec.EXACTLY:
			flagY = false;
			height = measuredHeight;
			break;
		}

		// Wrap to the largest child in any direction that is not fixed
		if (flagX || flagY) {

			for (int i = 0, length = getChildCount(); i < length; ++i) {
				child = getChildAt(i);
				final ScalableLayoutParams widthSpec = ((LayoutParams)child.getLayoutParams()).widthSpec;
				final ScalableLayoutParams heightSpec = ((LayoutParams)child.getLayoutParams()).heightSpec;

				// Children are measured against the raw spec sizes; an axis with spec size 0 turns
				// a WRAP_CONTENT child's spec into UNSPECIFIED.
				child.measure(
						ScalableLayout.makeChildMeasureSpec(measuredWidth, widthWeighted, widthScale, ((LayoutParams)child.getLayoutParams()).width, widthSpec),
						ScalableLayout.makeChildMeasureSpec(measuredHeight, heightWeighted, heightScale, ((LayoutParams)child.getLayoutParams()).height, heightSpec));

				if (flagX && width < child.getMeasuredWidth()) {
					width = child.getMeasuredWidth();
				}
				if (flagY && height < child.getMeasuredHeight()) {
					height = child.getMeasuredHeight();
				}
			}
		} else {
			// With both axes exact, children are measured once against the final size.
			this.measureScaledChildren(width, height);
		}

		setMeasuredDimension(width, height);
    }

	public static class LayoutParams extends ViewGroup.LayoutParams {

		/**
		 * Per-axis placement specs; the default constructor fills the parent on both axes with
		 * default specs.
		 */
		public final ScalableLayoutParams widthSpec;
		public final ScalableLayoutParams heightSpec;

		public LayoutParams() {
		    this(new ScalableLayoutParams(), new ScalableLayoutParams());
		}

		private LayoutParams(ScalableLayoutParams widthSpec, ScalableLayoutParams heightSpec) {
			super(MATCH_PARENT, MATCH_PARENT);
			this.widthSpec = widthSpec;
			this.heightSpec = heightSpec;
		}

		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
		    // The specs are built from the child's XML attributes, with "x" for the width and "y"
		    // for the height.
		    this.widthSpec = new ScalableLayoutParams(attrs, "x");
		    this.heightSpec = new ScalableLayoutParams(attrs, "y");
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		    // A LayoutParams source shares both specs with it, not copied. Any other
		    // source gets default specs.
		    this.widthSpec = (source instanceof LayoutParams) ? ((LayoutParams)source).widthSpec : new ScalableLayoutParams();
		    this.heightSpec = (source instanceof LayoutParams) ? ((LayoutParams)source).heightSpec : new ScalableLayoutParams();
		}
	}
}
