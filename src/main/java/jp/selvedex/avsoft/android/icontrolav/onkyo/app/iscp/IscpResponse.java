/*
 * Parses a '\0'-separated display payload: a type letter, a header, a fixed number of name/value
 * pairs, a mode digit and up to two labels. 'T' or 'B' payloads carry one pair whose value is
 * kept, while 'L' payloads carry six pairs collected as IscpListEntry objects. Any other type
 * letter, or running out of text before the mode digit or a label field, makes parse return null.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp;

import java.util.ArrayList;

public final class IscpResponse {

	/** 項目の値（リスト以外の場合） */
	protected String value;

	/** リスト表示ならtrue, それ以外はfalse */
	protected boolean multi;

	/** ヘッダ */
	protected String header;

	/** モード（-1, 0, 1） */
	protected int mode;

	/** 返却された文字列の項目数 */
	protected int entryCount;

	/** 項目値 */
	protected String[] values = new String[2];

	/** マルチエントリのリスト。リストでない場合はnull。 */
	protected ArrayList entries;

	// ==============================
	// 構築
	// ==============================

	private IscpResponse() {
	}

	/**
	 * '\0'を検索。
	 * 
	 * @param search 検索する文字列。
	 * @param index 検索の開始位置。
	 * @param size 検索の終了領域。
	 * @return '\0'を検出した位置。見つからなければsizeを返す。
	 */
	private static int findSeparator(String search, int index, int size) {
		// Returning size when no separator exists lets the last field end at the string's end
		// without a trailing '\0'.
		for (; index < size; index++) {
			if (search.charAt(index) == '\0')
				break;
		}
		return index;
	}

	/**
	 * オブジェクトの構築。
	 * 
	 * @param argument 受信データ。
	 * @return 生成されたオブジェクト。構築に失敗した場合はnull。
	 */
	public static IscpResponse parse(IscpArgument argument) {
		boolean validated = false;
		IscpResponse instance = new IscpResponse();
		String string = argument.toString();
		int pairCount = 0;
		int size = string.length();
		// Expects a non-empty argument, since the type letter is read with charAt(0).
		switch (string.charAt(0)) {
			case 'T':
			case 'B':
				validated = true;
				instance.multi = false;
				pairCount = 1;
				break;
			case 'L':
				validated = true;
				instance.multi = true;
				instance.entries = new ArrayList();
				pairCount = 6;
				break;
			default:
				break;
		}
		if (validated) {
			int index = findSeparator(string, 1, size);
			instance.header = string.substring(1, index);

			// 名称、値のペアをpairCountセット
			index++;
			for (int i = 0; i < pairCount; i++) {
				String pair[] = new String[2];
				for (int j = 0; j < pair.length; j++) {
					if (index < size) {
						int next = findSeparator(string, index, size);
						// An empty field leaves its slot null, so two adjacent separators produce
						// a null name or value.
						if (next > index)
							pair[j] = string.substring(index, next);
						index = next + 1;
					} else {
						validated = false;
						break;
					}
				}

				if (validated) {
					// A pair with both fields empty is kept as valid but neither stored nor
					// counted.
					if (pair[0] == null && pair[1] == null) {

						// 項目がnullの場合があるので有効扱い
					} else if (instance.multi) {

						// Left Listの場合はリストに追加
						instance.entries.add(new IscpListEntry(instance, pair[0], pair[1]));
					} else {

						// Left Tue/Presetの場合は値をセット
						instance.value = pair[1];
					}
				} else
					break;
			}
			if (validated) {
				if (index < size) {
					// Maps the mode digit '0', '1', '2' to -1, 0, 1; any other character is
					// treated like '1'.
					switch (string.charAt(index)) {
						case '0':
							instance.mode = -1;
							break;
						case '1':
							instance.mode = 0;
							break;
						case '2':
							instance.mode = 1;
							break;
						default:
							instance.mode = 0;
							break;
					}
					index++;
					instance.entryCount = 0;
					instance.values[1] = instance.values[0] = null;

					// ラベルを取得 
					for (int i = 0; i < instance.values.length; i++) {
						if (index < size) {
							int next = findSeparator(string, index, size);
							if (next > index) {
								instance.values[i] = string.substring(index, next);
								instance.entryCount++;
							}
							index = next + 1;
						} else {
							validated = false;
							break;
						}
					}
				} else
					validated = false;
			}
		}
		return validated ? instance : null;
	}
}
