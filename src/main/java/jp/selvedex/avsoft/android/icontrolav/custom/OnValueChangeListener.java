/*
 * Receives the slider whose value changed, with the new integer value.
 */
package jp.selvedex.avsoft.android.icontrolav.custom;

public interface OnValueChangeListener {
	public void onValueChanged(SliderView slider_, int value_);
}
