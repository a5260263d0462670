/*
 * Lays out child views from expressions in a small Lisp dialect read from XML attributes. The
 * constructor parses the weight_width, weight_height and let attributes and stacks scopes on
 * layoutEngine. On each measure pass, evaluateLayout evaluates the weights into parentWidth and
 * parentHeight and binds them as parent-w and parent-h. It then evaluates the let values and
 * resolves every child's LayoutParams with index bound to the child's position. Children are then
 * measured with specs scaled by those weights, and onLayout places them from the resolved
 * dimensions. onLayout reads the sizes and dimensions written during measuring, so onMeasure must
 * run before it.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Layout manager that maps Dimension-data to its base data.
 *
 */
public class ScalableLayoutEx extends ViewGroup {
	public final boolean scalable = false;

    /**
     * Attributes are looked up with a null namespace, so they are matched by their plain,
     * unprefixed names.
     */
    static final String namespace = null;

    /**
     * Yields true only for a value Boolean.parseBoolean accepts, "true" in any case. A missing
     * attribute gives null, which parses to false, and any throwable is swallowed, also giving
     * false.
     */
    static boolean parseBooleanAttr(AttributeSet attrs, String name) {
        boolean isScalable = false;
        try {
            String value = attrs.getAttributeValue(namespace, name);
            isScalable = Boolean.parseBoolean(value);
        } catch (Throwable ignore) {
            // NOP
        }
        return isScalable;
    }

    /**
     * Scope stack used to evaluate every expression: builtins at the bottom, then the sibling
     * functions, then the parent-size scope, then the let scope.
     */
    final Environment layoutEngine = new ViewLayoutEngine(this);
    /**
     * Parsed weight expressions; null when the attribute is absent, because parse returns null for
     * null text.
     */
    private final LispValue weightWidthExpr;
    private final LispValue weightHeightExpr;

    // true if attribute is set
    private final boolean  weightWidthSet;
    private final boolean  weightHeightSet;
    /**
     * Evaluated weights, written by evaluateLayout and read while measuring and in onLayout; they
     * stay 0 on an axis whose weight is not set.
     */
    private       int      parentWidth;
    private       int      parentHeight;
    private final SymbolBinding bindings;
    /**
     * Names and forms from the let attribute; null when the attribute is absent, which tells
     * evaluateLayout to skip the let step.
     */
    private final ConstantTable letBindings;

    // constructor
    public ScalableLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each sibling function receives this layout twice, so its expressions can inspect the
        // other children of the same parent.
        bindings = new BindingsBuilder()
                    .put("sibling-count",       new SiblingCountFn(this))
                    .put("sibling-x-start",     new SiblingXStartFn(     this, this))
                    .put("sibling-x-end",       new SiblingXEndFn(       this, this))
                    .put("sibling-x-dimension", new SiblingXDimensionFn( this, this))
                    .put("sibling-x-delta",     new SiblingXDeltaFn(     this, this))
                    .put("sibling-y-start",     new SiblingYStartFn(     this, this))
                    .put("sibling-y-end",       new SiblingYEndFn(       this, this))
                    .put("sibling-y-dimension", new SiblingYDimensionFn( this, this))
                    .put("sibling-y-delta",     new SiblingYDeltaFn(     this, this))
                    .build();

        // The order fixes the stack depth. The last two empty scopes are placeholders that the
        // first evaluateLayout call pops and replaces with real parent-size and let scopes.
        layoutEngine.bind(SimpleLisp.builtins);          // (+ 1 2)
        layoutEngine.bind(bindings); 					// sibling-count, etc
        layoutEngine.bind(new BindingsBuilder().build()); // parent-w, parent-h
        layoutEngine.bind(new BindingsBuilder().build()); // let bindings

        String widthExpr = attrs.getAttributeValue(namespace, "weight_width"); //$NON-NLS-1$
        weightWidthExpr = SimpleLisp.parse(widthExpr);
        // The flags follow whether the attribute exists, not what parsing produced.
        weightWidthSet  = (widthExpr != null);
        String heightExpr = attrs.getAttributeValue(namespace, "weight_height"); //$NON-NLS-1$
        weightHeightExpr = SimpleLisp.parse(heightExpr);
        weightHeightSet  = (heightExpr != null);
        String letExpr = attrs.getAttributeValue(namespace, "let"); //$NON-NLS-1$
        letBindings = SimpleLisp.parseLetBindings(letExpr);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return (p instanceof LayoutParams);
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
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
       return new LayoutParams(p);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
       // Children are placed in this view's own coordinates, starting at 0, so the l, t, r and b
       // arguments are not used. Each edge comes from the child's resolved DimensionValue, given
       // the available span, the weight flag, the evaluated weight and the child's measured size.
       final int count = getChildCount();

       final int parentLeft = 0;
       final int parentTop  = 0;
       final int parentRight = parentLeft + getMeasuredWidth();
       final int parentBottom = parentTop + getMeasuredHeight();
       for (int i = 0; i < count; i++) {
          final View child = getChildAt(i);
          final LayoutParams lp = (LayoutParams) child.getLayoutParams();
          int childWidth = child.getMeasuredWidth();
          int childHeight = child.getMeasuredHeight();
          // Arguments are left, top, right, bottom, so the horizontal and vertical start and end
          // calls alternate.
          child.layout(
        		lp.horizontal.resolveStart( parentRight - parentLeft, weightWidthSet,  parentWidth,  childWidth),
        		lp.vertical.resolveStart(   parentBottom - parentTop, weightHeightSet, parentHeight, childHeight),
        		lp.horizontal.resolveEnd(   parentRight - parentLeft, weightWidthSet,  parentWidth,  childWidth),
        		lp.vertical.resolveEnd(     parentBottom - parentTop, weightHeightSet, parentHeight, childHeight)
        		);
       }
    }

    /**
     * Utility function to initialize parentWidth, parentHeight, the let bindings
     * and the layout parameters of each child
     */
    private final void evaluateLayout() {
        // These stay null on an axis with no weight, so parent-w or parent-h is then bound to
        // null.
        IntegerValue paramW = null;
        IntegerValue paramH  = null;
        // The unbinds pair with the scopes left on the stack by the previous call, or by the
        // constructor's placeholders, so the stack depth is the same at the end of every call. The
        // let scope is popped only when one was pushed.
        if (this.letBindings != null) {
            layoutEngine.unbind();
        }
        layoutEngine.unbind();
        // ---------------------------------
        // get parent screen size special.
        // ---------------------------------
        if (this.weightWidthSet) {
            // The weight expression must yield an IntegerValue; anything else fails the cast,
            // which happens outside eval's wrapping.
            parentWidth = SimpleLisp.asInt((IntegerValue)SimpleLisp.eval(layoutEngine, weightWidthExpr));
            paramW = new IntegerValue(parentWidth);
        }
        if (this.weightHeightSet) {
            parentHeight = SimpleLisp.asInt((IntegerValue)SimpleLisp.eval(layoutEngine, weightHeightExpr));
            paramH = new IntegerValue(parentHeight);
        }
        SymbolBinding parentParamHolder = new BindingsBuilder()
                                              .put("parent-w", paramW)
                                              .put("parent-h", paramH)
                                              .build();
        // Bound before the let step, so let forms and child expressions can refer to parent-w and
        // parent-h.
        layoutEngine.bind(parentParamHolder);
        // ------------------
        // do let here
        // ------------------
        if (this.letBindings != null) {
            ConstantTable let = this.letBindings;
            Scope e = layoutEngine; {
                // make new container
                final MutableBindings localVars = new MutableBindings();
                // prepare new formal parameters
                int bindings = Math.min(let.paramNames.size(), let.bodyForms.size());
                // localVars is bound while it is being filled, so a later let form can use an
                // earlier variable, e.g. (a 10) then (b (+ a 5)) gives b = 15.
                e.bind(localVars); {
                    for (int i = 0 ; i < bindings ; ++i) {
                        Symbol var = let.paramNames.get(i);
                        // When the table's booleans map has an entry under the variable's name,
                        // that value is evaluated in place of the parsed form.
                        LispValue substitute = let.booleans.containsKey(var.name)
                                                 ? let.booleans.get(var.name)
                                                 : let.bodyForms.get(i);
                        localVars.put(var, SimpleLisp.eval(e,substitute));
                    }
                } e.unbind();
                // The same table is bound again so the let values stay visible to child
                // expressions; the next call pops it.
                layoutEngine.bind(localVars);
            }
        }
        // ------------------
        // for each children
        // ------------------
        final MutableBindings viewParamHolder = new MutableBindings();
        layoutEngine.bind(viewParamHolder);
        {
           int count = getChildCount();
           // replace parameter
           for (int i = 0; i < count; ++i) {
              // set parameters
              final View child = getChildAt(i);
              final LayoutParams lp = (LayoutParams) child.getLayoutParams();
              viewParamHolder.put("index", new IntegerValue(i));
              lp.resolve(layoutEngine);
           }

        }
        // Pops only the per-child scope, leaving the parent and let scopes for the next call to
        // remove.
        layoutEngine.unbind();
    }

    /**
     * Calls evaluateLayout to initialize parentWidth/parentHeight and
     * measure using WRAP_CONTENT/FILL_PARENT size recursively.
     *
     * @param width A parameter should be EXACTLY or AT_MOST
     * @param height A parameter should be EXACTLY or AT_MOST
     */
    final protected void measureChildrenExact(int width, int height) {
       // Must run first so that parentWidth, parentHeight and each child's resolved dimensions are
       // current before the specs are built.
       evaluateLayout();
       int count = getChildCount();
       for (int i = 0; i < count; ++i) {
          final View child = getChildAt(i);
          // get layout parameter

          final LayoutParams layoutParam = (LayoutParams) child.getLayoutParams();
          // width and height are the sizes onMeasure computed, not encoded measure specs.
          child.measure(
        		makeChildMeasureSpec(width,  weightWidthSet,  parentWidth,  layoutParam.width, layoutParam.getHorizontal()),
                makeChildMeasureSpec(height, weightHeightSet, parentHeight, layoutParam.height, layoutParam.getVertical()));
       }
    }

    /**
     * FILL_PARENT gives EXACTLY the parent size. WRAP_CONTENT gives AT_MOST that size, or
     * UNSPECIFIED when it is 0. Any other value is used as an exact pixel size. With a weight set,
     * the size is scaled by baseValue.resolveOffset(parentValue)/parentValue, e.g. parent 720, weight
     * 480, evaluated 240 gives round(720*240/480) = 360.
     */
    final private static int makeChildMeasureSpec(int parentDimension, boolean weightSet,
    										float parentValue,int childDimension,ScalableLayoutParams baseValue){
    	int measureMode = MeasureSpec.EXACTLY;
    	int measureSize = 0;
    	switch(childDimension){
    	 case ViewGroup.LayoutParams.FILL_PARENT:
    		 measureSize = parentDimension;
    		 if(weightSet){
    			 // A 0 pixel parent in FILL_PARENT still yields EXACTLY 0.
    			 measureSize = Math.round(parentDimension * baseValue.resolveOffset(parentValue) / parentValue);
    		 }
    		 break;
    	 case ViewGroup.LayoutParams.WRAP_CONTENT:
            measureSize = parentDimension;
            measureMode = MeasureSpec.AT_MOST;
            // A zero parent size gives UNSPECIFIED, so the child picks its own size; no weight
            // scaling is applied in that case.
            if (measureSize == 0) {
                measureMode = MeasureSpec.UNSPECIFIED;
            }else if(weightSet){
    		    measureSize = Math.round(parentDimension * baseValue.resolveOffset(parentValue) / parentValue);
    	    }
    		break;
    	 default:
    		 // An explicit pixel size is passed through EXACTLY and is never scaled by the weight.
    		 measureSize = childDimension;
    		break;
    	}
    	return MeasureSpec.makeMeasureSpec(measureSize, measureMode);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
       int widthSize = MeasureSpec.getSize(widthMeasureSpec);
       int heightSize = MeasureSpec.getSize(heightMeasureSpec);

       int widthMode = MeasureSpec.getMode(widthMeasureSpec);
       int heightMode = MeasureSpec.getMode(heightMeasureSpec);
       int measuredWidth = 0;
       int measuredHeight = 0;
       boolean widthWrap = false;
       boolean heightWrap = false;
       // EXACTLY takes the given size. AT_MOST and UNSPECIFIED mark the axis as wrapping, starting
       // at 0 and growing to the largest child.
       switch (widthMode) {
          case MeasureSpec.EXACTLY:
             measuredWidth = widthSize;
             break;
          case MeasureSpec.AT_MOST:
          case MeasureSpec.UNSPECIFIED:
             widthWrap = true;
          }
          switch (heightMode) {
          case MeasureSpec.EXACTLY:
             measuredHeight = heightSize;
             break;
          case MeasureSpec.AT_MOST:
          case MeasureSpec.UNSPECIFIED:
             heightWrap = true;
          }
       // The spec size is passed on even for UNSPECIFIED, so a 0 there makes WRAP_CONTENT children
       // measure UNSPECIFIED.
       if (widthWrap || heightWrap) {
          // if parent is WRAP_CONTENT and size is unknown, measure children
          // to get size
          evaluateLayout();
          final int count = getChildCount();
          for (int i = 0; i < count; i++) {
             final View child = getChildAt(i);
             final LayoutParams lp = (LayoutParams) child.getLayoutParams();
             child.measure(
               makeChildMeasureSpec(
            		   widthSize,
            		   weightWidthSet,
            		   parentWidth,
            		   lp.width,
            		   lp.getHorizontal()),
               makeChildMeasureSpec(
            		   heightSize,
            		   weightHeightSet,
            		   parentHeight,
            		   lp.height,
            		   lp.getVertical()));
             // Only a wrapping axis takes the widest child, e.g. children 100 and 150 wide give
             // 150. An exact axis keeps its given size.
             if (widthWrap && measuredWidth < child.getMeasuredWidth()) {
                measuredWidth = child.getMeasuredWidth();
             }
             if (heightWrap
                   && measuredHeight < child.getMeasuredHeight()) {
                measuredHeight = child.getMeasuredHeight();
             }
          }
       } else {
          // Both axes are exact, so children are measured against those exact sizes.
          measureChildrenExact(measuredWidth, measuredHeight);
       }
       setMeasuredDimension(measuredWidth, measuredHeight);
    }

	/**
	 * Stays 0 until a width weight is set and a measure pass has evaluated it.
	 */
	public final int getParentWidth() {
		return parentWidth;
	}

	public final int getParentHeight() {
		return parentHeight;
	}

	public final boolean isWeightWidthSet() {
		return weightWidthSet;
	}

	public final boolean isWeightHeightSet() {
		return weightHeightSet;
	}

	public final ConstantTable getLetBindings(){
		return this.letBindings;
	}

	/**
	 * Resolves constraints-expressions in XML (by mapping Dimension to its base-value)
	 * while onMeasure/onLayout taken part.
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {

	  /**
	   * Each holds the child's current dimension for one axis, which resolve replaces with the
	   * result of the constraint expressions.
	   */
	  public final DimensionValue horizontal = new DimensionValue();
	  public final DimensionValue vertical = new DimensionValue();

	  // expressions
	  final private LayoutConstraints xAttr;
	  /**
	   * null for params not built from XML; resolve then leaves the dimensions as they are.
	   */
	  final private LayoutConstraints yAttr;

	  public LayoutParams() {
	      this(new ScalableLayoutParams(), new ScalableLayoutParams());
	  }

	  private LayoutParams(ScalableLayoutParams width, ScalableLayoutParams height) {
	      // Params made in code fill the parent on both axes by default.
	      super(FILL_PARENT, FILL_PARENT);
	      // set layout expression parsers
	      this.xAttr = null;
	      this.yAttr = null;
	      // set initial value
	      this.horizontal.dimension = width ==null ? new ScalableLayoutParams(): width;
	      this.vertical.dimension =height==null? new ScalableLayoutParams(): height;
	  }

	  /**
	   * Only the constraint parsers are set here; the dimensions keep DimensionValue's initial
	   * values until resolve first runs.
	   */
	  public LayoutParams(Context c, AttributeSet attrs) {
	     super(c, attrs);
	     // set layout expression parsers
	     this.xAttr = new LayoutConstraints(attrs, "x");
	     this.yAttr = new LayoutConstraints(attrs, "y");
	  }

	  public LayoutParams(ViewGroup.LayoutParams source) {
	     super(source);
	     // When source is this type the constraint objects are shared with source, not parsed
	     // again. Any other kind gets no constraints and the default Dimensions.
	     boolean own = (source instanceof LayoutParams);
	     this.xAttr = own ? ((LayoutParams)source).xAttr : null;
	     this.yAttr = own ? ((LayoutParams)source).yAttr : null;
	     if (!own) {
	         this.horizontal.dimension = new ScalableLayoutParams();
	         this.vertical.dimension = new ScalableLayoutParams();
	     }
	  }

	  final public ScalableLayoutParams getHorizontal() {
	     return horizontal.dimension;
	  }

	  final public ScalableLayoutParams getVertical() {
	     return vertical.dimension;
	  }

	  /**
	   * Called by evaluateLayout for each child with index bound, so results can depend on the
	   * child's position.
	   */
	  final public void resolve(Scope e) {
	  	if(xAttr != null){
	  		this.horizontal.dimension = this.xAttr.resolve(e);
	  	}
	  	if(yAttr != null){
	  		this.vertical.dimension   = this.yAttr.resolve(e);
	  	}
	  }
	}
}
