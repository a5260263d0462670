/*
 * Fixed, ordered priority levels run from VERY_LOW (-2) to MAXIMUM (5), with NORMAL as DEFAULT.
 * Ordering and equality rest only on the integer value, so a priority built through the package
 * constructor with value 0 compares and equals NORMAL.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

public final class DownloadPriority implements Comparable<DownloadPriority> {
	
	public static final DownloadPriority VERY_LOW = new DownloadPriority(-2);
	public static final DownloadPriority LOW = new DownloadPriority(-1);
	public static final DownloadPriority NORMAL = new DownloadPriority(0);
	public static final DownloadPriority HIGH = new DownloadPriority(1);
	public static final DownloadPriority HIGHER = new DownloadPriority(2);
	public static final DownloadPriority HIGHEST = new DownloadPriority(3);
	public static final DownloadPriority CRITICAL = new DownloadPriority(4);
	public static final DownloadPriority MAXIMUM = new DownloadPriority(5);
	
	public static final DownloadPriority DEFAULT = NORMAL;
	
	final int value;
	
	private DownloadPriority(int value) {
		this.value = value;
	}
	
	/**
	 * Package-level route to arbitrary values, such as a version number; the byte argument is not
	 * read.
	 */
	DownloadPriority(int value, byte unused) {
		this(value);
	}
	
	private int difference(DownloadPriority other) {
		return value - other.value;
	}
	
	/**
	 * Example: HIGH.isAtLeast(NORMAL) gives 1 - 0 = 1, so true; LOW.isAtLeast(NORMAL) gives -1, so
	 * false.
	 */
	public final boolean isAtLeast(DownloadPriority other) {
		return difference(other) >= 0;
	}
	
	@Override
	public final int compareTo(DownloadPriority other) {
		return difference(other);
	}
	
	@Override
	public final boolean equals(Object o) {
		if (o == null || !(o instanceof DownloadPriority)) {
			return false;
		}
		return this.value == ((DownloadPriority) o).value;
	}
}
