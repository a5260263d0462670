/*
 * Base for a button in the control buttons area, identified by layout ids for its container,
 * button and image. Subclasses decide visibility through isVisibleState and the press through
 * onAction, which the ControlButtonClickListener made in the constructor calls on a tap. Every
 * view lookup goes through R.id.LayoutControlButtonsArea on the activity, so that layout must
 * exist when the getters run.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2014.R;

abstract class ControlSlot {
	/** コントロールボタンの表示状態を更新する */
	final void updateVisibility() {
		// The visible branch shows only the container and leaves the image's visibility unchanged,
		// while the hidden branch hides both the image and the container.
		if (isVisibleState()) {
			final View button = getButtonView();
			if (button != null) {
				button.setVisibility(View.VISIBLE);
			}
		} else {
			final View image = getImageView();
			if (image != null) {
				image.setVisibility(View.INVISIBLE);
			}

			final View button = getButtonView();
			if (button != null) {
				button.setVisibility(View.INVISIBLE);
			}
		}
	}

	abstract boolean isVisibleState();

	/**
	 * コントロールボタン押下時処理
	 */
	abstract void onAction();

	final OnkInputControlActivity activity;
	/** ボタン押下処理のリスナ */
	final View.OnClickListener clickListener;

	ControlSlot(OnkInputControlActivity activity, int containerId, int buttonId, int imageId) {
		this.activity = activity;
		clickListener = new ControlButtonClickListener(this);
		this.containerId = containerId;
		this.buttonId = buttonId;
		this.imageId = imageId;
	}

	private View getButtonArea() {
		return activity.findViewById(R.id.LayoutControlButtonsArea);
	}

	final int containerId;
	final int buttonId;
	final int imageId;

	/**
	 * コントロールボタンのボタンレイアウトを取得する
	 * @return ボタンレイアウトのView
	 */
	final View getButtonView() {
		// An id of 0 marks a view this slot lacks, so the getter returns null without searching.
		return containerId == 0 ? null : getButtonArea().findViewById(containerId);
	}

	/**
	 * コントロールボタンのボタンを取得する
	 * @return ボタンのView
	 */
	final View getButtonTextView() {
		if (buttonId == 0) {
			return null;
		}
		return getButtonArea().findViewById(buttonId);
	}

	/**
	 * コントロールボタンのイメージを取得する
	 * @return イメージのView
	 */
	final View getImageView() {
		return imageId == 0 ? null : getButtonArea().findViewById(imageId);
	}
}
