package jp.selvedex.avsoft.android.icontrolav.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Resolves constraints-expressions in XML (by mapping Dimension to its base-value)
 * while onMeasure/onLayout taken part.
 */
public class ScalableLayoutEx$LayoutParams extends ViewGroup.LayoutParams {

  /**
   * Updated by resolve() on every evaluateLayout pass. Measuring and onLayout read them.
   */
  public final DimensionValue horizontal = new DimensionValue();
  public final DimensionValue vertical = new DimensionValue();

  // expressions
  final private LayoutConstraints xAttr;
  final private LayoutConstraints yAttr;

  public ScalableLayoutEx$LayoutParams() {
      this(Dimension.DEFAULT, Dimension.DEFAULT);
  }

  /**
   * Both axes start as FILL_PARENT with no constraints, so resolve() never replaces these
   * Dimensions.
   */
  private ScalableLayoutEx$LayoutParams(Dimension width, Dimension height) {
      super(FILL_PARENT, FILL_PARENT);
      // set layout expression parsers
      this.xAttr = null;
      this.yAttr = null;
      // set initial value
      this.horizontal.dimension = width ==null ? Dimension.DEFAULT: width;
      this.vertical.dimension =height==null? Dimension.DEFAULT: height;
  }

  public ScalableLayoutEx$LayoutParams(Context c, AttributeSet attrs) {
     super(c, attrs);
     // set layout expression parsers
     this.xAttr = new LayoutConstraints(attrs, "x");
     this.yAttr = new LayoutConstraints(attrs, "y");
  }

  public ScalableLayoutEx$LayoutParams(ViewGroup.LayoutParams source) {
     super(source);
     // Throws ClassCastException unless source is this type. The constraint objects are shared
     // with source, not parsed again.
     this.xAttr = ((ScalableLayoutEx$LayoutParams)source).xAttr;
     this.yAttr = ((ScalableLayoutEx$LayoutParams)source).yAttr;
  }

  final public Dimension getHorizontal() {
     return horizontal.dimension;
  }

  final public Dimension getVertical() {
     return vertical.dimension;
  }

  /**
   * A null constraint leaves the current Dimension unchanged.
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
