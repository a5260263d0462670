/*
 * Builds the tuning limits for one band from a map of strings. It parses the band name, the
 * minimum and maximum frequency and the step size into a band, a range and a step, which stay
 * fixed afterwards.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo;

import java.util.HashMap;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.tuner.BandRange;

public final class TunerSettings {
	private TunerBand band;
	private BandRange range;
	private int step;

	protected static TunerSettings fromMap(HashMap map) {
		try {
			TunerSettings s = new TunerSettings();
			s.band = TunerBand.fromString((String)map.get("band"));
			// A band that maps to NONE yields null before any number is parsed.
			if (s.band == TunerBand.NONE) 
				return null;
			int minFreq = Integer.parseInt((String)map.get("min"));
			int maxFreq = Integer.parseInt((String)map.get("max"));
			int step = Integer.parseInt((String)map.get("step"));
			s.range = BandRange.create(minFreq, maxFreq);
			s.step = step;
			return s;
		} catch (NumberFormatException ignore) {
			ignore.printStackTrace();
		}
		return null;
	}

	/** <p>該当バンドの設定</p> */
	public final TunerBand getBand() {
		return band;
	}

	/** <p>チューナー帯域</p> */
	public final BandRange getRange() {
		return range;
	}

	/**
	 * <p>選択ステップ</p>
	 */
	public final int getStep() {
		return step;
	}
}
