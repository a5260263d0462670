package jp.selvedex.avsoft.android.icontrolav.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ScalableLayout$LayoutParams extends ViewGroup.LayoutParams {

	public final ScalableLayoutParams widthSpec;
	public final ScalableLayoutParams heightSpec;

	public ScalableLayout$LayoutParams() {
	    this(new ScalableLayoutParams(), new ScalableLayoutParams());
	}

	private ScalableLayout$LayoutParams(ScalableLayoutParams widthSpec, ScalableLayoutParams heightSpec) {
		// By default, both axes fill the parent and use default specs.
		super(MATCH_PARENT, MATCH_PARENT);
		this.widthSpec = widthSpec;
		this.heightSpec = heightSpec;
	}

	public ScalableLayout$LayoutParams(Context context, AttributeSet attrs) {
		super(context, attrs);
	    // The width spec is read from attributes under the key "x" and the height spec under "y".
	    this.widthSpec = new ScalableLayoutParams(attrs, "x");
	    this.heightSpec = new ScalableLayoutParams(attrs, "y");
	}

	public ScalableLayout$LayoutParams(ViewGroup.LayoutParams source) {
		super(source);
	    // The source must be a ScalableLayout$LayoutParams. Both specs are shared with it, not
	    // copied.
	    this.widthSpec = ((ScalableLayout$LayoutParams)source).widthSpec;
	    this.heightSpec = ((ScalableLayout$LayoutParams)source).heightSpec;
	}
}
