/*
 * Converts an exact, case-sensitive band name to FM, AM or XM; null or any other text gives NONE.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo;

public enum TunerBand {

	/** 選択なし */
	NONE,

	/** FMバンド */
	FM,

	/** AMバンド */
	AM,

	/** XMバンド */
	XM;

	public static TunerBand fromString(String s) {
		if (s != null) {
			if (s.equals("FM")) {
				return FM;
			} else if (s.equals("AM")) {
				return AM;
			} else if (s.equals("XM")) {
				return XM;
			}
		}
		return NONE;
	}

}
