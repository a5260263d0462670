package jp.selvedex.avsoft.android.icontrolav.custom;

import android.util.AttributeSet;

/**
 * Per-child layout information associated with {@link ScalableLayout}.
 * 
 */
public final class ScalableLayoutParams {
	
	/**
	 * Start-position
	 */
	public final int start;
	
	/**
	 * Start-position existence
	 */
	public final boolean hasStart;
	
	/**
	 * End-position
	 */
	public final int end;
	
	/**
	 * End-position existence
	 */
	public final boolean hasEnd;
	
	/**
	 * Center-position
	 */
	public final int center;
	
	/**
	 * Center-position existence
	 */
	public final boolean hasCenter;
	
	/**
	 * Size of dimension
	 */
	public final int dimension;
	
	/**
	 * Size of dimension existence
	 */
	public final boolean hasDimension;
	
	/**
	 * Value of delta
	 */
	public final int delta;
	
	/**
	 * Gravity: 0 center, 1 fitStart, 2 fitEnd
	 */
	public final int gravity;
	
	/**
	 * Reverse of edge
	 */
	public final boolean reverse;
	
	public ScalableLayoutParams() {
		
		// All fields unset: centre gravity, zero delta, not reversed.
		this(new LayoutParamsValues());
	}
	
	ScalableLayoutParams(LayoutParamsValues values) {
		super();
		
		start = values.start;
		hasStart = values.hasStart;
		
		end = values.end;
		hasEnd = values.hasEnd;
		
		center = values.center;
		hasCenter = values.hasCenter;
		
		dimension = values.dimension;
		hasDimension = values.hasDimension;
		
		gravity = values.gravity;
		
		delta = values.delta;
		reverse = values.reverse;
		
	}
	
	public ScalableLayoutParams(AttributeSet attrs, String axis) {
		
		TaggedValue values = ScalableLayout.readWeight(attrs, "layout_" + axis
				+ "_start");
		
		// Unboxing requires readWeight to return an Integer even when the attribute is absent.
		start = (Integer) values.value;
		hasStart = values.flag;
		
		values = ScalableLayout.readWeight(attrs, "layout_" + axis + "_end");
		
		end = (Integer) values.value;
		hasEnd = values.flag;
		
		values = ScalableLayout.readWeight(attrs, "layout_" + axis + "_center");
		
		center = (Integer) values.value;
		hasCenter = values.flag;
		
		values = ScalableLayout.readWeight(attrs, "layout_" + axis
				+ "_dimension");
		
		dimension = (Integer) values.value;
		hasDimension = values.flag;
		
		values = ScalableLayout.readWeight(attrs, "layout_" + axis + "_delta");
		
		delta = (Integer) values.value;
		
		reverse = ScalableLayout.readBoolean(attrs, "layout_" + axis
				+ "_reverse");
		
		final String gravity = attrs.getAttributeValue(ScalableLayout.noNamespace,
				"layout_" + axis + "_gravity");
		
		// A missing or unrecognised gravity falls back to 0, centre.
		if ("fitStart".equals(gravity)) {
			
			this.gravity = 1;
		} else if ("fitEnd".equals(gravity)) {
			
			this.gravity = 2;
		} else {
			
			this.gravity = 0;
		}
	}
	
	/**
	 * Resolves the dimension for this child.
	 * 
	 * @param unit Measured unit (default value)
	 * 
	 * @return The unit used to measure the dimension
	 */
	public final float resolveOffset(float unit) {
		
		
		// Precedence is start and end span, then explicit dimension, then start- or end-relative.
		// For example, start 10 and end 50 give 40.
		if (hasStart && hasEnd) {
			
			return end - start;
			
		} else if (hasDimension) {
			
			return dimension;
			
		} else if (hasStart) {
			
			if (hasCenter) {
				
				return center - start;
			}
			
			// With only start, the size runs from start+delta to unit: unit 100, start 20 and
			// delta 5 give 75.
			return unit - (start + delta);
			
		} else if (hasEnd) {
			
			if (hasCenter) {
				
				return end - center;
			}
			
			return end + delta;
		}
		
		// With no position attributes, the child takes the whole unit.
		return unit;
	}
	
	/**
	 * Resolves the start coordinate of this child.
	 * 
	 * @param scale     Actual size of the parent in pixels
	 * @param reference Whether the attribute positions are mapped
	 * @param size      Reference size the attribute values are given in
	 * @param inset     Size of the child
	 *
	 * @return The start coordinate for this child
	 */
	public final int resolveStart(int scale, boolean reference, float size, int inset) {
		
		int position;
		float offset = 0f;
		
		// reference-mapping
		if (reference) {
			
			if (hasStart) {
				
				// Reference units are mapped to pixels: start 50 with size 200 and scale 400 gives
				// 100.
				position = Math.round((start + delta) * scale / size);
				
				// Reverse measures from the far edge of the parent.
				return reverse ? scale - position : position;
				
			} else if (hasEnd) {
				
				// Anchored by end, so the start lies one child size before it.
				position = Math.round((end + delta) * scale / size - inset);
				
				return reverse ? scale - position : position;
				
			} else if (hasCenter) {
				
				// Anchored by centre, so half the child size lies before it.
				position = Math.round((center + delta) * scale / size - inset * 0.5f);
				
				return reverse ? scale - position : position;
			}
			
			// Without anchors, delta only shifts the gravity placement.
			offset = (delta * scale) / size;
		}
		
		switch (gravity) {
			case 0:
			default:
				// Centred: scale 400 and inset 100 give 150.
				position = Math.round(offset + (scale - inset) * 0.5f);
				break;
				
			case 1:
				position = Math.round(offset);
				break;
				
			case 2:
				// fitEnd: scale 400 and inset 100 give 300.
				position = Math.round(offset + scale - inset);
				break;
		}
		
		// consider reverse
		if (reverse) {
			
			// Under reverse, fitStart with scale 400 and inset 100 gives a start of 400 and an end
			// of 300, so start exceeds end.
			position = scale - position;
		}
		
		return position;
	}
	
	/**
	 * Resolves the end coordinate of this child.
	 * 
	 * @param scale     Actual size of the parent in pixels
	 * @param reference Whether the attribute positions are mapped
	 * @param size      Reference size the attribute values are given in
	 * @param inset     Size of the child
	 * 
	 * @return The end coordinate for this child
	 */
	public final int resolveEnd(int scale, boolean reference, float size, int inset) {
		
		int position;
		float offset = 0f;
		
		// reference-mapping
		if (reference) {
			
			if (hasEnd) {
				
				position = Math.round((end + delta) * scale / size);
				
				return reverse ? scale - position : position;
				
			} else if (hasStart) {
				
				// Anchored by start, so the end lies one child size after it.
				position = Math.round((start + delta) * scale / size + inset);
				
				return reverse ? scale - position : position;
				
			} else if (hasCenter) {
				
				position = Math.round((center + delta) * scale / size + inset * 0.5f);
				
				return reverse ? scale - position : position;
			}
			
			offset = (delta * scale) / size;
		}
		
		switch (gravity) {
			case 0:
			default:
				// Centred: scale 400 and inset 100 give 250, matching a start of 150.
				position = Math.round(offset + (scale + inset) * 0.5f);
				break;
			case 1:
				position = Math.round(offset + inset);
				break;
			case 2:
				position = Math.round(offset + scale);
				break;
		}
		
		// consider reverse
		if (reverse) {
			
			position = scale - position;
		}
		
		return position;
	}
	
}
