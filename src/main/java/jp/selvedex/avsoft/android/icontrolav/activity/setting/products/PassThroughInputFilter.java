/*
 * Input filter that accepts every edit as typed: filter hands back the incoming characters
 * unchanged, so no check or rewrite is applied.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import android.text.InputFilter;
import android.text.Spanned;

final class PassThroughInputFilter implements InputFilter {
    final DeviceDetailActivity activity;

    PassThroughInputFilter(DeviceDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        return charSequence;
    }
}
