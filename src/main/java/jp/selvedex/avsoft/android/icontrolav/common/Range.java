/*
 * A mutable location and length pair that accepts any ints, negatives included. customCopy returns
 * a separate instance, and isEqual and isEqualRange compare by value rather than identity.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import java.io.Serializable;

public class Range implements Serializable {

	private static final long serialVersionUID = 569269489394796200L;

	private int location;
	private int length;
	
	public Range(int location, int length) {
		super();
		this.setLocation(location);
		this.setLength(length);
	}

	public Range customCopy() {
		return new Range(getLocation(), getLength());
	}
	
	public int getLength() {
		return this.length;
	}

	public int getLocation() {
		return this.location;
	}

	public boolean isEqual(int a, int b) {
		return getLocation() == a && getLength() == b;
	}
	
	/**
	 * Throws NullPointerException when range is null.
	 */
	public boolean isEqualRange(Range range) {
		return getLocation() == range.getLocation() && getLength() == range.getLength();
	}

	public void setLength(int i) {
		this.length = i;
	}

	public void setLocation(int i) {
		this.location = i;
	}
}
