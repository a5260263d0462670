/*
 * Holds, in final fields, a popup view id within an activity, the ItemView it targets and the
 * PopupEditorBase stored as callback; PopupHideCallback reads its activity and view id.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

/*
** 機能：ポップアップの土台
*/
final class PopupSlot {
	PopupSlot(final Fy14StatusActivity aparent, final int popupid,
	          final ItemView targetted, final PopupEditorBase controller) {
		activity = aparent;
		viewId = popupid;
		target = targetted;
		callback = controller;
	}

	/**
	 * 所属するアクティビティ
	 */
	final Fy14StatusActivity activity;

	/**
	 * ポップアップのビューID
	 */
	final int viewId;

	/**
	 * ポップアップの対象
	 */
	final ItemView target;

	final PopupEditorBase callback;
}
