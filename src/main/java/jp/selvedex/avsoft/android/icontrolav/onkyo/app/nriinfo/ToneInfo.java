package jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo;

import java.util.HashMap;

/**
 * Tone control range of one speaker group from the NRI info: the id names the group, min/max/step
 * give the range, and the optional flags are a bitmap read by NriInfoApplier.
 */
public final class ToneInfo extends ParamRangeInfo {

	/** スピーカーグループ種別 */
	public enum TypeEnum {
		FRONT,
		CENTER,
		SURROUND,
		SUBWOOFER,
	}

	/** 種別（id が既知の名前でなければ null） */
	private TypeEnum type;
	/** フラグ（無い場合は 0） */
	private int      flags;

	private ToneInfo() { }

	/**
	 * Returns null when the range is missing or invalid (see ParamRangeInfo.load).
	 */
	public static ToneInfo fromMap(HashMap map) {
		ToneInfo res = new ToneInfo();
		return !res.load(map) ? null : res;
	}

	@Override
	protected boolean load(HashMap map) {
		if (!super.load(map)) {
			return false;
		}
		type = null;
		for (TypeEnum t : TypeEnum.values()) {
			if (t.name().equalsIgnoreCase(id)) {
				type = t;
			}
		}
		String skey = (String)map.get("flags");
		flags = (skey != null) ? NriInfo.parseNumber(skey) : 0;
		return true;
	}

	public TypeEnum getType() {
		return type;
	}

	public int getFlags() {
		return flags;
	}
}
