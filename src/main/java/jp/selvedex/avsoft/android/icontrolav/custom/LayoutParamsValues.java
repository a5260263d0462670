/*
 * Mutable holder for one axis's layout values, each position paired with a flag telling whether it
 * was set; the ScalableLayoutParams constructor copies every field into its final fields.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

public final class LayoutParamsValues {
	
	public int start = 0;
	public boolean hasStart = false;
	
	public int end = 0;
	public boolean hasEnd = false;
	
	public int center = 0;
	public boolean hasCenter = false;
	
	public int dimension = 0;
	public boolean hasDimension = false;
	
	/**
	 * 0 centers the child, 1 fits it to the start and 2 to the end, as ScalableLayoutParams
	 * resolves it.
	 */
	public int gravity = 0;
	
	public int delta = 0;
	public boolean reverse = false;
}
