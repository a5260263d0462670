/*
 * Holds an integer range with a step and a zone bitmap, read from a string-keyed map by load.
 * Because the constructor and load are protected, instances are built and filled from within the
 * package or a subclass, and the getters then expose the stored values.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo;

import java.util.HashMap;

public class ParamRangeInfo {
	/** NRI 識別子 */
	protected String id;
	/** 最小値 */
	private int      min;
	/** 最大値 */
	private int      max;
	/** STEP 値 */
	private int      step;
	/** ZONE ビットマップ */
	private int      zone;

	protected ParamRangeInfo() { }

	public final int getZone() {
		return zone;
	}

	public final int getMin() {
		return min;
	}

	/** マップからparamの読み込みを行います.<br>
	 * 必須値が無い場合、または範囲が不正な場合、falseを返します.
	 *
	 * @param map マップ
	 * @return 読み込み成功ならtrueを返します.
	 */
	protected boolean load(HashMap map) {
		String skey;

		skey = (String)map.get("id"); // id は必須
		if (skey != null) {
			id = skey.trim();
		} else {
			return false;
		}

		// Each numeric field is reset to 0 before parsing, so a missing or non-numeric value reads
		// as 0 and nothing from an earlier load survives.
		min = 0;
		skey = (String)map.get("min");
		if (skey != null) {
			try {
				min = Integer.parseInt(skey);
			} catch (NumberFormatException ex) {
				/* nop */
			}
		}

		max = 0;
		skey = (String)map.get("max");
		if (skey != null) {
			try {
				max = Integer.parseInt(skey);
			} catch (NumberFormatException ex) {
				/* nop */
			}
		}

		step = 0;
		skey = (String)map.get("step");
		if (skey != null) {
			try {
				step = Integer.parseInt(skey);
			} catch (NumberFormatException ex) {
				/* nop */
			}
		}

		skey = (String)map.get("zone"); // zone は任意
		if (skey != null) {
			zone = NriInfo.parseNumber(skey);
		} else {
			// Without a zone key, the range applies only to the main zone bit.
			zone = ZoneId.MAIN.bit();
		}

		// Rejects empty or inverted ranges and a zero step or zone: min 0, max 80, step 1 passes,
		// while a missing max (0) with min 0 fails.
		if (min >= max || step == 0 || zone == 0) {
			return false;
		}
		return true;
	}

	public final int getMax() {
		return max;
	}

	public final int getStep() {
		return step;
	}

}
