/*
 * Holds one speaker channel's level offset in dB on top of FloatPreference, together with its
 * channel code. Every change goes through setLevel, which clamps the value to the range from
 * minLevel to 12 dB. toPosition converts a level to the two-digit step number centered on 50.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

import jp.selvedex.avsoft.android.icontrolav.common.FloatPreference;

/**
 * 各スピーカのオフセットレベルを操作するクラス
 * 
 */
public final class SpeakerOffset extends FloatPreference {
	
	public SpeakerOffset(String name, String code) {
		super(name);
		// Reads the static model name at construction time. SW1 and SW2 get a -15 dB floor only if
		// setModelName was called with "Onk1" or "Onk2" before this object was built. The
		// assignment survives because the minLevel initializer runs before this constructor body.
		if( (SpeakerOffsets.modelName.equals("Onk1") || SpeakerOffsets.modelName.equals("Onk2"))
			&&(code.equals("SW1") || code.equals("SW2") )) {

				minLevel = -15.0f ; //サブウーハ可動領域が異なるAVRのとき
		}
		this.code = code;
	}
	
	private float minLevel = -12.0f;
	
	private String code;
	
	/**
	 * 入力されたdB値から、50を中心とした0.5dB刻みの位置番号を求めて返します
	 * 
	 * @param level オフセットレベル(dB)
	 * @return 位置番号
	 */
	public static int toPosition(float level) {
		// Each 0.5 dB step moves one position: 0 dB gives 50, -12 dB gives 26, 12 dB gives 74 and
		// -15 dB gives 20. Math.round snaps in-between values, e.g. 1.2 dB gives 52.4, which
		// rounds to 52.
		return Math.round(50.0f + level / 0.5f);
	}

	/**
	 * 位置番号を2桁の文字列で返します
	 * 
	 * @return 位置番号の文字列
	 */
	public final String formatPosition() {
		return String.format("%02d", toPosition(getLevel()));
	}
	
	/**
	 * オフセットレベルを直接指定して値を変更します
	 * 
	 * @param level dB値
	 */
	public final void setLevel(float level) {
		// Clamps before storing, e.g. -20 becomes -12 (or -15 on an extended subwoofer) and 13
		// becomes 12. Because of this, increment and decrement stop at the bounds.
		if (level < minLevel ) {
			level = minLevel;
		} else if (level > 12.0f) {
			level =  12.0f;
		}
		super.setValue(level);
	}

	/**
	 * コピー元のオフセットレベル(dB 値)を適用します
	 * 
	 * @param source コピー元
	 */
	public final void copyFrom(SpeakerOffset source) { setLevel(source.getLevel()); }

	/**
	 * True once the level has reached the floor, since setLevel never stores anything below
	 * minLevel.
	 */
	public final boolean isMinimum() { return getLevel() <= minLevel; }

	/**
	 * オフセットレベルを初期化します
	 */
	public final void reset() { setLevel(0); }
	
	public final void increment() { setLevel(getLevel() + 0.5f); }
	
	public final void decrement() { setLevel(getLevel() - 0.5f); }
	
	/**
	 * 現在のオフセットレベル(dB値)を取得します
	 * 
	 * @return dB値
	 */
	public final float getLevel() { return (Float)getValue(); }

	/**
	 * Affects only later setLevel calls; the current level is not clamped again.
	 */
	public final void setMinLevel(float level) { this.minLevel = level; }
	
	/**
	 * @return the code
	 */
	public final String getCode() {
		return code;
	}

}
