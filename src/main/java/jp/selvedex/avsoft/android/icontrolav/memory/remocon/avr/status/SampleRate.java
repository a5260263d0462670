/*
 * Represents the sampling rates the receiver reports, as shared constant instances keyed by code.
 * fromCode scans ALL_RATES and returns UNKNOWN for codes it doesn't find. Code 7 maps to NONE,
 * whose frequency is 0 and whose format prints "---". isLowerThan converts MHz rates to kHz before
 * ordering, and isMultipleOf48k/44k test the exact float remainder.
 */
package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.status;

public class SampleRate {
	public final int code;

	public final float frequency;

	private final String unit;

	/**
	 * サンプリング周波数
	 * 32kHz
	 */
	public static final SampleRate	KHZ_32		= new SampleRate(0, 32.0f, "kHz");
	
	/**
	 * サンプリング周波数
	 * 44.1kHz
	 */
	public static final SampleRate	KHZ_44_1	= new SampleRate(1, 44.1f, "kHz");
	
	/**
	 * サンプリング周波数
	 * 48kHz
	 */
	public static final SampleRate KHZ_48	= new SampleRate(2, 48.0f, "kHz");

	/**
	 * サンプリング周波数
	 * 88.2kHz
	 */
	public static final SampleRate KHZ_88_2	= new SampleRate(3, 88.2f, "kHz");

	/**
	 * サンプリング周波数
	 * 96kHz
	 */
	public static final SampleRate KHZ_96	= new SampleRate(4, 96.0f, "kHz");

	/**
	 * サンプリング周波数
	 * 176.4kHz
	 */
	public static final SampleRate KHZ_176_4	= new SampleRate(5, 176.4f, "kHz");

	/**
	 * サンプリング周波数
	 * 192kHz
	 */
	public static final SampleRate KHZ_192	= new SampleRate(6, 192.0f, "kHz");

	/**
	 * サンプリング周波数
	 * 2.8MHz
	 */
	public static final SampleRate MHZ_2_8	= new SampleRate(0x20, 2.8f, "MHz");

	/**
	 * サンプリング周波数
	 * 5.6MHz
	 */
	public static final SampleRate MHZ_5_6	= new SampleRate(0x21, 5.6f, "MHz");

	/**
	 * サンプリング周波数
	 * サンプリング周波数がない場合
	 */
	private static final SampleRate NONE = new  SampleRateNone("");

	/**
	 * サンプリング周波数
	 * 不明
	 */
	public static final SampleRate UNKNOWN = new  SampleRateUnknown("");


	/**
	 * Declared after every constant it lists, because static fields initialize in textual order.
	 * UNKNOWN is not listed, but fromCode(-1) still returns it through the fallback.
	 */
	private static final SampleRate[] ALL_RATES =
		new SampleRate[] {
			KHZ_32,
			KHZ_44_1,
			KHZ_48,
			KHZ_88_2,
			KHZ_96,
			KHZ_176_4,
			KHZ_192,
			MHZ_2_8,
			MHZ_5_6,
			NONE
	};

	static {
		// なんか単体テスト
		Boolean test = KHZ_88_2.isMultipleOf(KHZ_44_1);
		System.out.println(String.format("88.2k is integer multiple of 44.1k",test));
	}

	/**
	 * Package-private route for the NONE and UNKNOWN subclasses. Their frequency is 0, which makes
	 * isMultipleOf false and inKhz 0.
	 */
	SampleRate(int code, String unit) {
		this(code, 0.0f, unit);
	}

	private SampleRate(int code, float frequency, String unit) {
		this.code = code;
		this.frequency = frequency;
		this.unit = unit;
	}

	/**
	 * コードからサンプルレートの指定
	 * 存在しないものは不明とする
	 */
	public static SampleRate fromCode(int code) {
		for ( SampleRate rate : ALL_RATES ) {
			if ( rate.code == code ) return rate;
		}
		return UNKNOWN;
	}

	/**
	 * Returns false whenever either frequency is 0, which covers NONE and UNKNOWN. Otherwise it
	 * uses the float remainder: 96 % 48 = 0 gives true, while 44.1 % 48 = 44.1 gives false.
	 */
	private boolean isMultipleOf(SampleRate rate) {
		if ( this.frequency == 0 || rate.frequency == 0 ) return false;
		return this.frequency % rate.frequency == 0;
	}

	public boolean isNone() {return false;}

	/**
	 * Multiplies MHz values by 1000, e.g. 2.8 MHz becomes 2800. The empty unit of NONE and UNKNOWN
	 * leaves their 0 unchanged.
	 */
	private float inKhz() {
		return "MHz".equals(unit) ? frequency * 1000.0f : frequency;
	}

	/**
	 * Compares in kHz, so 192 kHz is lower than 2.8 MHz (192 < 2800), and NONE or UNKNOWN (0) is
	 * lower than every listed rate.
	 */
	public final boolean isLowerThan(SampleRate rate) {
		return inKhz() < rate.inKhz();
	}

	/**
	 * Prints the float as Java renders it, e.g. "48.0 kHz" or "44.1 kHz"; NONE and UNKNOWN
	 * override this.
	 */
	public String format() {
		return String.format("%s %s", frequency,unit);
	}


	/**
	 * 48kHzの整数倍
	 */
	public final boolean isMultipleOf48k() {return isMultipleOf(SampleRate.KHZ_48);}


	/**
	 * 44.1kHzが整数倍になっているかどうか
	 */
	public final boolean isMultipleOf44k() {return isMultipleOf(SampleRate.KHZ_44_1);}

}
