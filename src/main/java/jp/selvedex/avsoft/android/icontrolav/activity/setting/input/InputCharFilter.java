/*
 * Input filter for rename fields that rejects any insertion containing a character other than
 * ASCII letters, digits, space and the listed punctuation, and shows the activity's warning toast
 * instead.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.input;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 入力文字制限
 */
final class InputCharFilter implements InputFilter {
	
	final InputEditActivity activity;

	InputCharFilter (final InputEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		CharSequence ret = source;
		
		final String str = source.toString();
		final String reg = "([0-9]|[A-Z]|[a-z]|\\]|\\[|!|\\\"|#|\\$|%|&|\\'|\\(|\\)|\\*|\\+|,|-|\\.|\\/|:|;|<|=|>|\\?|@|\\\\|/|\\^|_|\\{|\\}|\\||~| )*";
		// The whole source is tested, so one bad character drops the entire pasted text.
		if (!str.matches(reg)) {
			activity.toast.show();
			ret = "";
		}
		return ret;
	}
}
