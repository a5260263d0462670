/*
 * Describes one input selector. fromMap parses a string-keyed map into a selector id, trimmed
 * name, zone code and icon id, and returns null when "id" is missing or does not resolve to a
 * SelectorId. copyOf makes a new entry that points back to its source through parent and takes the
 * source's id, name, zone and detail. createAirplay builds a fixed entry, and isTuner and
 * isNetwork classify the selector id.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo;

import java.util.HashMap;

public final class SelectorInfo {

	/** セレクタID */
	private SelectorId selectorId;
	/** アイコンID */
	private int        iconId;
	/** 詳細情報 */
	private SelectorDetail detail;
	/** セレクタ名 */
	private String     name;
	/** ゾーンコード */
	private int        zone;
	/** 親セレクタ */
	private SelectorInfo parent = null;

	private SelectorInfo() { }

	public static SelectorInfo fromMap(HashMap map) {
		SelectorInfo res = new SelectorInfo();
		boolean okay = true;
		String skey;

		skey = (String)map.get("id");     // 必須
		if (skey != null) {
			res.selectorId = SelectorId.toEnum(NriInfo.parseNumber(skey));
			if (res.selectorId == null) {
				okay = false;
			}
		} else {
			okay = false;
		}
		if (!okay) {
			return null;
		}

		skey = (String)map.get("name");
		if (skey != null) {
			res.name = skey.trim();
		} else {
			res.name = "";
		}

		skey = (String)map.get("zone");   // 任意
		if (skey != null) {
			// A zone that parses to 0 or is absent becomes 1, so a selector built by fromMap
			// carries a non-zero zone code.
			res.zone = NriInfo.parseNumber(skey);
			if (res.zone == 0) {
				res.zone = 1;
			}
		} else {
			res.zone = 1;
		}

		skey = (String)map.get("iconid");
		if (skey != null) {
			res.iconId = NriInfo.parseNumber(skey);
		}
		return res;
	}

	/** コピー */
	public static SelectorInfo copyOf(SelectorInfo src) {
		SelectorInfo res = new SelectorInfo();
		res.parent     = src;
		res.selectorId = src.selectorId;
		res.name       = src.name;
		res.zone       = src.zone;
		// The detail reference is shared rather than duplicated, so changes made through either
		// instance's detail object are visible through both.
		res.detail     = src.detail;
		return res;
	}

	public static boolean isTunerId(SelectorId selId) {
		boolean res;
		// A null selId makes this switch throw a NullPointerException.
		switch (selId) {
		case TUNER_FM:
		case TUNER_AM:
		case TUNER_XM:
		case TUNER_SIRIUS:
		case TUNER_DAB:
			res = true;
			break;
		default:
			res = false;
			break;
		}
		return res;
	}

	public final boolean isNetwork() {
		boolean res;
		switch (selectorId) {
		case NETWORK:
			res = true;
			break;
		default:
			res = false;
			break;
		}
		return res;
	}

	public final boolean isTuner() {
		return isTunerId(selectorId);
	}

	public final SelectorId getSelectorId() {
		return selectorId;
	}

	public final int getIconId() {
		return iconId;
	}

	/**
	 * ゾーンコードを取得します.
	 *
	 * @return ゾーンコードを返します.
	 */
	public final int getZone() {
		return zone;
	}

	public static SelectorInfo createAirplay() {
		SelectorInfo res = new SelectorInfo();
		res.selectorId = SelectorId.AIRPLAY;
		res.name = "Airplay";
		// 0xff sets all eight low bits of the zone code.
		res.zone = 0xff;
		return res;
	}

	/**
	 * セレクタ名を取得します.
	 *
	 * @return セレクタ名を返します.
	 */
	public final String getName() {
		return name;
	}

}
