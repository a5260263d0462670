package jp.selvedex.avsoft.android.icontrolav.common;

import java.io.Serializable;

public class AvrConst$StandbyThrough implements Serializable {
	private static final long serialVersionUID = 6934428388692756830L;

	public final int param;
	public final String display;

	AvrConst$StandbyThrough(int param, String display) {
		this.param = param;
		this.display = display;
	}

	/**
	 * A deserialized instance is a fresh object, so compare by param rather than by reference.
	 */
	private Object writeReplace() {
		return new AvrConst$StandbyThrough$Mutable(this);
	}

	public boolean isLast() {
		return this.param == 1;
	}
	public boolean isNull() {
		// True for any negative param, not just NULL_THROUGH's -1.
		return this.param < 0;
	}
	public boolean isOff() {
		return this.param == 0;
	}
}
