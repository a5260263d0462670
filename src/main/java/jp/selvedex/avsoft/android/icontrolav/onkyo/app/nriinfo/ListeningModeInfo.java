/*
 * Builds a listening mode entry from a string-keyed map: fromMap creates an instance and returns
 * it only when load accepts the map, otherwise null. load rejects a map whose "id" lacks "LMD " or
 * which has no "code" key. The "value" and "position" keys are optional and leave their defaults
 * (false and 0) when missing or not numeric.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo;

import java.util.HashMap;

public final class ListeningModeInfo {

	/** リスニングモード名 */
	private String name;
	/** この値が有効であるか否か */
	private boolean enabled;
	/** リスニングモードコード */
	private String code;
	/** コード表での位置 */
	private int position;

	protected ListeningModeInfo() { }

	public static ListeningModeInfo fromMap(HashMap map) {
		ListeningModeInfo res = new ListeningModeInfo();
		return !res.load(map) ? null : res;
	}

	private boolean load(HashMap map) {
		boolean res = true;

		String skey = (String)map.get("id");
		if ((skey == null) || !skey.contains("LMD ")) {
			res = false;
		} else {
			// Strips the prefix, renames "Stereo G", then uppercases, so "LMD Stereo G" becomes
			// "STEREO" and "LMD Direct" becomes "DIRECT".
			name = (skey.trim()).replace("LMD ", "");
			if (name.equals("Stereo G")) {
				name = "Stereo";
			}
			name = name.toUpperCase();

			skey = (String)map.get("value");
			if (skey != null) {
				try {
					// Only a value parsing to 1 enables the mode; "0", "2" or non-numeric text
					// leave it disabled.
					enabled = (Integer.parseInt(skey) == 1) ? true : false;
				} catch (NumberFormatException ex) {
					/* nop */
				}
			}

			skey = (String)map.get("code");
			if (skey != null) {
				code = skey.trim();
				skey = (String)map.get("position");
				if (skey != null) {
					try {
						position = Integer.parseInt(skey);
					} catch (NumberFormatException ex) {
						/* nop */
					}
				}
			} else {
				res = false;
			}
		}
		return res;
	}

	public final String getName() {
		return name;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final String getCode() {
		return code;
	}

}
