/*
 * Deselects the given view and hides the upper and lower mask windows inside the popup that its
 * PopupSlot names by view id.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import android.view.View;

import jp.selvedex.avsoft.android.icontrolav2014.R;

/*
** 機能：ビューの選択を解除し、ポップアップのマスクを非表示にする
*/
final class PopupHideCallback implements VoidCallback {
	/**
	 * 機能：選択を解除し、ポップアップが見つかればマスクを非表示にする
	 */
	@Override
	public final void onAction() {
		view.setSelected(false);

		View popup = slot.activity.findViewById(slot.viewId);
		// If the activity has no view with that id, only the deselection happens and the masks
		// stay as they are.
		if (null != popup) {
			popup.findViewById(R.id.mask_window_upper).setVisibility(View.INVISIBLE);
			popup.findViewById(R.id.mask_window_lower).setVisibility(View.INVISIBLE);
		}
	}

	final PopupSlot slot;
	private final View view;

	/*
	** 構築
	*/
	PopupHideCallback(final PopupSlot owner, View display) {
		slot = owner;
		view = display;
	}
}
