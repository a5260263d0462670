/*
 * Input filter for the four one-octet fields in the activity's ipEditFields. It rejects non-digits
 * with the activity's toast and keeps inserted values at 0 to 255. It replaces a lone 0 instead of
 * appending to it, moves focus on at three digits or past 255, and moves focus back when a field
 * already at 0 is cleared.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import android.text.InputFilter;
import android.text.Spanned;

final class IpOctetInputFilter implements InputFilter {
    final DeviceDetailActivity activity;

    IpOctetInputFilter(DeviceDetailActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Focus wraps with modulo 4, so the fourth field passes focus to the first.
     */
    private void focusNextField() {
        if (this.activity.ipEditFields != null) {
            for (int index = 0; index < 4; index++) {
                if (this.activity.ipEditFields[index].isFocused()) {
                    this.activity.ipEditFields[(index + 1) % 4].requestFocus();
                    return;
                }
            }
        }
    }

    private void setCurrentField(String text) {
        if (this.activity.ipEditFields != null) {
            for (int index = 0; index < 4; index++) {
                if (this.activity.ipEditFields[index].isFocused()) {
                    // lockFilter is installed while writing, so setText and append are not
                    // filtered by digitFilter; digitFilter is put back afterwards.
                    this.activity.ipEditFields[index].setFilters(new InputFilter[]{this.activity.lockFilter});
                    this.activity.ipEditFields[index].setText("");
                    this.activity.ipEditFields[index].append(text);
                    this.activity.ipEditFields[index].setFilters(new InputFilter[]{this.activity.digitFilter});
                    return;
                }
            }
        }
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!source.toString().matches("[0-9]*")) {
            if (this.activity.toast != null) {
                this.activity.toast.show();
            }
            return "";
        }
        if (source.toString().equals("")) {
            // The deletion spans the whole field, as when backspacing its only digit; the field
            // becomes 0, and if it already was 0, focus moves back one field, the first wrapping
            // to the fourth.
            if (dest.toString().length() <= dend - dstart) {
                setCurrentField("0");
                if ("0".equals(dest.toString()) && this.activity.ipEditFields != null) {
                    for (int index = 0; index < 4; index++) {
                        if (this.activity.ipEditFields[index].isFocused()) {
                            this.activity.ipEditFields[(index + 3) % 4].requestFocus();
                            return "";
                        }
                    }
                }
            }
            return "";
        } else if ("0".equals(dest.toString())) {
            setCurrentField(source.toString());
            return "";
        } else {
            String input = dest.toString();
            String first = input.substring(0, dstart);
            String second = input.substring(dend);
            String result = new StringBuilder(String.valueOf(first)).append(source.toString()).append(second).toString();
            // result always has at least one digit here, and BigInteger parses digit strings of
            // any length. Example: "25" plus "6" gives 256, rejected with focus moving on; "25"
            // plus "5" gives 255, written and, at three digits, focus moves on.
            if (new java.math.BigInteger(result).compareTo(java.math.BigInteger.valueOf(256)) >= 0) {
                focusNextField();
            } else {
                setCurrentField(result);
                if (result.length() >= 3) {
                    focusNextField();
                } else {
                    return source;
                }
            }
            return "";
        }
    }
}
