package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * Adds nothing to InputPage beyond a public constructor.
 */
public final class InputListAdapter extends InputPage {
	/**
	 * コンストラクタ
	 *
	 * @param activity アクティビティ
	 * @param inflater インフレータ
	 * @param index 入力ソースインデックス
	 */
	public InputListAdapter(Context activity, LayoutInflater inflater, int index) {
		super(activity, inflater, index);
	}
}
