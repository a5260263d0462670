/*
 * Describes one zone's name and volume capabilities. fromMap returns an instance only when load
 * resolves the "id" key to a ZoneId, and null otherwise. The optional "name", "volmax" and
 * "volstep" keys fall back to an empty name, a zero maximum and one-dB steps.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo;

import java.util.HashMap;

public final class ZoneInfo {

	/** 音量ステップ種別 */
	public enum VolumeStep {

		/** １ステップ＝１dB */
		ONE_DB,

		/** １ステップ＝0.5dB */
		HALF_DB,

	}

	/** ゾーンID */
	private ZoneId   zoneId;
	/** ゾーン名 */
	private String   name;
	/** ゾーン音量が使えるか否か */
	private boolean  volumeAvailable;
	/** 音量最小値 */
	private int      volumeMin;
	/** 音量最大値 */
	private int      volumeMax;
	/** 音量ステップ */
	private VolumeStep volumeStep;

	private ZoneInfo() { }

	public static ZoneInfo fromMap(HashMap map) {
		ZoneInfo res = new ZoneInfo();
		return !res.load(map) ? null : res;
	}

	private boolean load(HashMap map) {
		boolean res = true;
		int main_or_zone;
		String skey;

		skey = (String)map.get("id");
		if (skey != null) {
			try {
				// The id is lowered by one before lookup, so "1" is passed as 0 and "0" as -1;
				// non-numeric text rejects the map.
				main_or_zone = Integer.parseInt(skey) - 1;
				zoneId = ZoneId.toEnum(main_or_zone);
				if (zoneId == null) {
					res = false;
				}
			} catch (NumberFormatException ex) {
				res = false;
			}
		} else {
			res = false;
		}
		if (!res) {
			return res;
		}

		skey = (String)map.get("name");
		if (skey != null) {
			name = skey.trim();
		} else {
			name = "";
		}

		volumeMin = 0;
		volumeMax = 0;
		skey = (String)map.get("volmax");
		if (skey != null) {
			try {
				volumeMax = Integer.parseInt(skey);
			} catch (NumberFormatException ex) {
				/* nop */
			}
		}
		// The minimum is fixed at 0, so volume counts as available only when volmax parses to a
		// positive number; a missing or invalid volmax leaves it unavailable.
		volumeAvailable = volumeMax > volumeMin;

		volumeStep = VolumeStep.ONE_DB;
		skey = (String)map.get("volstep");
		if (skey != null) {
			try {
				// A volstep of 0 selects half-dB steps and any other integer selects one-dB steps;
				// unparsable text keeps the one-dB default.
				if (Integer.parseInt(skey) == 0) {
					volumeStep = VolumeStep.HALF_DB;
				} else {
					volumeStep = VolumeStep.ONE_DB;
				}
			} catch (NumberFormatException ex) {
				/* nop */
			}
		}

		return res;
	}

	public final ZoneId getZoneId() {
		return zoneId;
	}

	public final boolean isVolumeAvailable() {
		return volumeAvailable;
	}

	public final int getVolumeMin() {
		return volumeMin;
	}

	public final int getVolumeMax() {
		return volumeMax;
	}

	public final VolumeStep getVolumeStep() {
		return volumeStep;
	}

}
