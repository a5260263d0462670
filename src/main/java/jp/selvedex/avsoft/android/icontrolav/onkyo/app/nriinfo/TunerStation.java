/*
 * Holds one preset station: its number, band, frequency and trimmed name. Instances come only from
 * the static factories, as an empty placeholder, from explicit values or from a parsed map, and
 * are not changed afterwards.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.nriinfo;

import java.util.HashMap;

public final class TunerStation {
	private int id;
	private TunerBand band;
	private int frequency;
	private String name;

	private TunerStation() {
	}

	/**
	 * Placeholder for an empty preset slot, with band NONE, frequency 0 and an empty name.
	 */
	public static TunerStation ofId(int presetId) {
		TunerStation s = new TunerStation();
		s.id = presetId;
		s.band = TunerBand.NONE;
		s.frequency = 0;
		s.name = "";
		return s;
	}

	/**
	 * The name must not be null, because it is trimmed.
	 */
	public static TunerStation of(int presetId, TunerBand band, int frequency, String name) {
		TunerStation s = new TunerStation();
		s.id = presetId;
		s.band = band;
		s.frequency = frequency;
		s.name = name.trim();
		return s;
	}

	/**
	 * Returns null when the map has no "id" entry.
	 */
	public static TunerStation fromMap(HashMap map) {
		TunerStation s = new TunerStation();
		if (!s.load(map))
			return null;
		return s;
	}

	private boolean load(HashMap map) {
		int presetNumber;
		float freq;
		String name;
		String v = (String) map.get("id");
		if (v != null) {
			presetNumber = NriInfo.toInt(v);
		} else {
			return false;
		}
		v = (String) map.get("freq");
		// The "freq" key takes priority over "frequency". If neither key is present, or the text
		// cannot be parsed, the frequency becomes 0.
		if (v == null)
			v = (String) map.get("frequency");
		if (v == null)
			v = "0";
		try {
			freq = Float.parseFloat(v);
		} catch (NumberFormatException ignore) {
			freq = 0;
		}
		TunerBand band;
		int frequency;
		// 1: FM (MHz -> kHz), 2: AM (kHz)
		switch (NriInfo.toInt((String) map.get("band"))) {
		case 1:
			band = TunerBand.FM;
			// FM values arrive in MHz and are stored in kHz, truncated toward zero, so "87.5"
			// gives 87500.
			frequency = (int) (freq * 1000);
			break;

		case 2:
			band = TunerBand.AM;
			frequency = (int) freq;
			break;

		default:
			band = TunerBand.NONE;
			frequency = 0;
			break;
		}
		v = (String) map.get("name");
		if (v != null) {
			name = v.trim();
		} else {
			name = "";
		}
		// The fields are written only after every value has been parsed.
		this.id = presetNumber;
		this.band = band;
		this.frequency = frequency;
		this.name = name;
		return true;
	}

	/**
	 * <p>プリセット番号</p>
	 */
	public final int getId() {
		return id;
	}

	/**
	 * <p>プリセットステーションの名前</p>
	 */
	public final String getName() {
		return name;
	}
}
