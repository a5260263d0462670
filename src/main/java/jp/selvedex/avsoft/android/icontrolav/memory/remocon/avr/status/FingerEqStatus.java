/*
 * Holds equalizer levels in dB: one overall level plus nine band levels from 63 Hz to 16 kHz. The
 * constructor zeroes every level through Initialize. copyFrom and customCopy transfer all ten
 * fields, copyFrom in place and customCopy into a new instance. Serialization uses the default
 * mechanism over the public float fields.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

import java.io.Serializable;

public class FingerEqStatus implements Serializable {

	private static final long serialVersionUID = -195113542226309167L;

	/**
	 * Counts only the band fields; level_All is a tenth field outside this count.
	 */
	public static final int FINGER_EQ_FREQ_COUNT = 9;

	/**
	 * 最大値
	 */
	public static final float MAX_FINGER_EQ_LEVEL = 12.0f;
	/**
	 * 最小値
	 */
	public static final float MIN_FINGER_EQ_LEVEL = -12.0f;
	/**
	 * 調整ステップ
	 */
	public static final float FINGER_EQ_STEP = 0.5f;
	
	/**
	 * 全周波数
	 */
	public float level_All;
	/**
	 * 63Hz
	 */
	public float level_63Hz;
	/**
	 * 125Hz
	 */
	public float level_125Hz;
	/**
	 * 250Hz
	 */
	public float level_250Hz;
	/**
	 * 500Hz
	 */
	public float level_500Hz;
	/**
	 * 1kHz
	 */
	public float level_1kHz;
	/**
	 * 2kHz
	 */
	public float level_2kHz;
	/**
	 * 4kHz
	 */
	public float level_4kHz;
	/**
	 * 8kHz
	 */
	public float level_8kHz;
	/**
	 * 16kHz
	 */
	public float level_16kHz;

	public FingerEqStatus() {
		super();
		Initialize();
	}
	
	/**
	 * 初期化
	 * 
	 */
	public void Initialize() {
		// Sets all ten fields to 0 dB. This class applies no clamping, so the range and step
		// constants are not enforced on values written to these fields.
		level_All		= 0.0f;
		level_63Hz	= 0.0f;
		level_125Hz	= 0.0f;
		level_250Hz	= 0.0f;
		level_500Hz	= 0.0f;
		level_1kHz		= 0.0f;
		level_2kHz		= 0.0f;
		level_4kHz		= 0.0f;
		level_8kHz		= 0.0f;
		level_16kHz	= 0.0f;
	}
	
	/**
	 * 値のコピー
	 * 
	 * @param src コピー元
	 */
	public void copyFrom(FingerEqStatus src) {
		// Overwrites every field of this instance from src, which must be non-null.
		level_All		= src.level_All;
		level_63Hz 	= src.level_63Hz;
		level_125Hz 	= src.level_125Hz;
		level_250Hz 	= src.level_250Hz;
		level_500Hz 	= src.level_500Hz;
		level_1kHz 	= src.level_1kHz;
		level_2kHz 	= src.level_2kHz; 
		level_4kHz 	= src.level_4kHz;
		level_8kHz 	= src.level_8kHz;
		level_16kHz 	= src.level_16kHz;
	}
	
	/**
	 * カスタムコピー
	 * 値のコピー
	 * 
	 */
	public FingerEqStatus customCopy(){
		// Gives the same result as a new instance followed by copyFrom(this); the zeroing done by
		// the constructor is overwritten immediately.
		FingerEqStatus copy = new FingerEqStatus();
		copy.level_All		= this.level_All;
		copy.level_63Hz 	= this.level_63Hz;
		copy.level_125Hz 	= this.level_125Hz;
		copy.level_250Hz 	= this.level_250Hz;
		copy.level_500Hz 	= this.level_500Hz;
		copy.level_1kHz 	= this.level_1kHz;
		copy.level_2kHz 	= this.level_2kHz; 
		copy.level_4kHz 	= this.level_4kHz;
		copy.level_8kHz 	= this.level_8kHz;
		copy.level_16kHz 	= this.level_16kHz;
		return copy;
	}
}
