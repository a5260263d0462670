/*
 * Wraps the text after an ISCP command code and converts it on demand into the forms callers need:
 * signed hexadecimal, decimal, a single digit, an ENA/DIS flag, a QSTN query test or an iPod mode.
 * Malformed text is reported as CharConversionException, so callers handle a single exception
 * type; instances come only from of, and toString returns the raw text unchanged.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp;

import java.io.CharConversionException;

import jp.selvedex.avsoft.android.icontrolav.onkyo.app.netusb.NetUsbList.IpodMode;

public final class IscpArgument {

	/** 受信データ（16進数はASCII文字列） */
	private String value;

	/**
	 * 文字列を16進数としてとみなして数値に変換。
	 * 
	 * @param string 対象の文字列、負号を先頭にすることもできる。
	 * @return 変換後の値。
	 * @throws CharConversionException 不正文字を含む場合。
	 */
	private static int parseHex(String string) throws CharConversionException {
		// Expects at least one character, since charAt(0) is read unconditionally; a lone sign
		// yields 0 because the loop body never runs.
		int start = 0;
		int polar = 1;
		if (string.charAt(0) == '+')
			start++;
		else if (string.charAt(0) == '-') {
			polar = -1;
			start++;
		}
		int total = 0;
		for (int i = start; i < string.length(); i++) {
			int c = string.charAt(i);
			// Each digit shifts the total left by one nibble, e.g. "-1A" gives 1, then 0x1A = 26,
			// times -1 = -26; beyond eight digits the high bits are shifted out of the int.
			total <<= 4;
			if ('0' <= c && c <= '9')
				total |= c - '0';
			else if ('a' <= c && c <= 'f')
				total |= c - 'a' + 10;
			else if ('A' <= c && c <= 'F')
				total |= c - 'A' + 10;
			else
				throw new CharConversionException();
		}
		return total * polar;
	}

	/**
	 * データの一部の変換。
	 * 
	 * @param start 変換する開始のインデックス。
	 * @param length 変換する長さ。
	 * @return 変換後の値。
	 * @throws CharConversionException 不正文字を含む場合。
	 */
	public final int parseSubstring(int start, int length) throws CharConversionException {
		// Positions are relative to the whole stored text, e.g. value "0A1F" with start 2 and
		// length 2 parses "1F" to 31.
		return parseHex(value.substring(start, start + length));
	}

	// ==============================
	// 汎用プロパティ
	// ==============================

	/**
	 * 問い合わせ文字列かどうかを確認。
	 */
	public final boolean isQuery() {
		return value.equals("QSTN");
	}

	/**
	 * 拡張指定の有効弁別値。
	 */
	public final boolean isEnabled() throws CharConversionException {
		// Only the exact uppercase words are accepted; any other text, including lowercase,
		// throws.
		if (value.equals("ENA"))
			return true;
		else if (value.equals("DIS"))
			return false;
		else
			throw new CharConversionException();
	}

	/**
	 * 16進数値。
	 */
	public final int getHexValue() throws CharConversionException {
		return parseHex(value);
	}

	/**
	 * 10進数値。
	 */
	public final int getInt() throws CharConversionException {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException ex) {
			throw new CharConversionException();
		}
	}

	/**
	 * ２文字目の10進の数値を取得。
	 */
	public final int getSecondDigit() throws CharConversionException {
		try {
			// Reads exactly the character at index 1, e.g. "P3x" gives 3; text shorter than two
			// characters throws StringIndexOutOfBoundsException, which is not converted.
			return Integer.parseInt(value.substring(1, 2));
		} catch (NumberFormatException ex) {
			throw new CharConversionException();
		}
	}

	/**
	 * iPodモード取得。
	 */
	public final IpodMode getIpodMode() {
		// Unrecognised codes map to UNKNOWN instead of throwing, unlike the numeric accessors.
		return value.contentEquals("STD") ? IpodMode.STANDARD
				: value.contentEquals("EXT") ? IpodMode.EXTENDED
						: value.contentEquals("VDC") ? IpodMode.VIDEO
								: IpodMode.UNKNOWN;

	}

	// ==============================
	// 構築
	// ==============================

	protected IscpArgument() {
	}

	/**
	 * オブジェクトの生成。
	 * 
	 * @param value 文字列。
	 * @return 生成されたオブジェクト。
	 */
	public static IscpArgument of(String value) {
		IscpArgument instance = new IscpArgument();
		instance.value = value;
		return instance;
	}

	/**
	 * 文字列化。
	 */
	@Override
	public final String toString() {
		return value;
	}
}
