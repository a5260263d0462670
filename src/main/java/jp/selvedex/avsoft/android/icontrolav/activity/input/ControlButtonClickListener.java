/*
 * Handles a tap on a ControlSlot's button. It plays the fadeout animation on the slot's image,
 * then passes the press to the slot's onAction. ControlSlot creates one of these for itself and
 * exposes it as clickListener.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/**
 * ボタン押下処理
 */
final class ControlButtonClickListener implements View.OnClickListener {
	/** 対象のコントロールボタン */
	final ControlSlot button;

	ControlButtonClickListener(ControlSlot button) {
		this.button = button;
	}

	@Override
	public final void onClick(final View view) {
		// ボタン押下時のアニメーションを行う
		View imageView = button.getImageView();
		// getImageView gives null for a slot built with image id 0; then the animation is skipped,
		// but the action still runs.
		if (imageView != null) {
			Animation fadeoutAnim = AnimationUtils.loadAnimation(button.activity,
				R.anim.input_control_button_fadeout);
			imageView.startAnimation(fadeoutAnim);
		}

		// ボタン押下処理を行う
		button.onAction();
	}
}
