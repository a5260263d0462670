package jp.selvedex.avsoft.android.icontrolav.common;

import java.io.Serializable;

/**
 * Serialized form of StandbyThrough. readResolve builds a new StandbyThrough on read, not a shared
 * constant.
 */
class AvrConst$StandbyThrough$Mutable implements Serializable {
	private static final long serialVersionUID = 7278318650312079341L;

	int param;
	String display;

	AvrConst$StandbyThrough$Mutable(AvrConst$StandbyThrough in) {
		this.param = in.param;
		this.display = in.display;
	}

	private Object readResolve() {
		return new AvrConst$StandbyThrough(this.param, this.display);
	}
}
