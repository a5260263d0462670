/*
 * A bottom-anchored popup that holds a NumberPicker with cancel and set buttons. It slides up from
 * below its resting place when shown and slides back down when hidden. setMaxValue fixes the range
 * at 1 to max and clamps the current value. removeOverlay applies the stored range when it
 * inflates the layout, so the two calls can run in either order. The button handlers get this
 * popup and reach listener and picker through package access.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.view.popup;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

import jp.selvedex.avsoft.android.icontrolav.onkyo.view.ViewAnimations;
import jp.selvedex.avsoft.android.icontrolav2014.R;

public final class NumberSelectPopup extends BasePopup {
	/**
	 * Stays 0 until setMaxValue clamps it; e.g. the first setMaxValue(10) turns it into 1.
	 */
	private int currentValue;
	ValueSelectListener listener;
	private int maxValue;
	private int minValue;
	/**
	 * Null until removeOverlay runs, which is why setMaxValue checks it before use.
	 */
	NumberPicker picker;

	public NumberSelectPopup(Context context) {
		super(context);
	}
	
	/**
	 * Recolors both the wheel's drawn numbers, through the private mSelectorWheelPaint field
	 * reached by reflection, and the picker's EditText child. Returns true once the first EditText
	 * is handled. Returns false when there is no EditText child or the field lookup fails for
	 * every one.
	 */
	private static boolean setPickerTextColor(NumberPicker picker, int color) {
        int count = picker.getChildCount();
        for(int i=0; i<count; i++) {
            View child = picker.getChildAt(i);
            if(child instanceof EditText) {
                try{
                    // getDeclaredField searches only the runtime class itself, not its
                    // superclasses, so a NumberPicker subclass would not find the field.
                    Field selectWheelPaintField = picker.getClass().getDeclaredField("mSelectorWheelPaint");
                    selectWheelPaintField.setAccessible(true);
                    ((Paint)selectWheelPaintField.get(picker)).setColor(color);
                    ((EditText)child).setTextColor(color);
                    picker.invalidate();
                    return true;
                } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

	@Override
	public final View removeOverlay() {
		 View result = inflate(R.layout.layout_onk_popup_number_select);
	     result.findViewById(R.id.popup_frame);
	     ((Button) result.findViewById(R.id.cancel_button)).setOnClickListener(new CancelClickListener(this));
	     ((Button) result.findViewById(R.id.set_button)).setOnClickListener(new NumberSetClickListener(this));
	     this.picker = (NumberPicker) result.findViewById(R.id.number_picker);
	     this.picker.setMinValue(this.minValue);
	     this.picker.setMaxValue(this.maxValue);
	     this.picker.setValue(this.currentValue);
	     // Keeps the picker's inner EditText from taking focus, so the value changes by scrolling
	     // rather than typing.
	     this.picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
	     setPickerTextColor(this.picker, getContext().getResources().getColor(R.color.onk_number_select_text));
	     return result;
	}

	/**
	 * Sets the range to 1..max and clamps the current value into it; e.g. current 7 with max 5
	 * becomes 5. The picker gets its new range before setValue, so the value is not clamped
	 * against the old range.
	 */
	public final void setMaxValue(int max) {
		this.minValue = 1;
		this.maxValue = max;
		if(this.picker != null) {
			this.picker.setMinValue(this.minValue);
			this.picker.setMaxValue(this.maxValue);
		}
		this.currentValue = Math.max(this.minValue, Math
				.min(this.currentValue, this.maxValue));
		if(this.picker != null) {
			this.picker.setValue(this.currentValue);
		}
	}

	@Override
	public final void applyLayoutParams(FrameLayout.LayoutParams params) {
		params.gravity = Gravity.BOTTOM | Gravity.CENTER;
	}

	public final void setListener(ValueSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public final void animateIn() {
		// The popup starts one full height below its laid-out position and slides to 0, rising
		// into place. The height is valid only after layout.
		View popup = getView();
		popup.setTranslationY(popup.getHeight());
		ViewAnimations.slideY(popup, 0, null);
	}

	@Override
	public final void animateOut() {
		View popup = getView();
		// Slides down by its own height, then AnimationEndListener calls onHideComplete to notify
		// the dismiss listener.
		ViewAnimations.slideY(popup, popup.getHeight(), new AnimationEndListener(this));
	}
}
