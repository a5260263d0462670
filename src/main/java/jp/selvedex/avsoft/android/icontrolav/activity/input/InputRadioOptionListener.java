/*
 * Click listener made per option by InputRadioGroupBase.bindOptions; each click hands its fixed
 * option to the owning group's selectOption, which each subclass implements.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

final class InputRadioOptionListener implements View.OnClickListener {
	InputRadioOptionListener(InputRadioGroupBase owner, InputOptionEntry option) {
		this.owner = owner;
		this.option = option;
	}

	final InputRadioGroupBase owner;

	@Override
	public final void onClick(View v) {
		owner.selectOption(option);
	}

	private final InputOptionEntry option;
}
