/*
 * Binds one row of the device detail screen to its outer view id and writes a string into that
 * row's content text field.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.setting.products;

import android.view.View;
import android.widget.TextView;

import jp.selvedex.avsoft.android.icontrolav2014.R;

final class DeviceDetailTextRow {

	/** 親Activity */
	final DeviceDetailActivity activity;

	/** 外周View ID */
	final int viewId;

	final int extraId;

	final int extraValue;

	/**
	 * Constructor.
	 *
	 * @param activity   親Activity
	 * @param viewId     外周View ID
	 */
	DeviceDetailTextRow(DeviceDetailActivity activity, int viewId,
			int extraId, int extraValue) {
		this.activity = activity;
		this.viewId = viewId;
		this.extraId = extraId;
		this.extraValue = extraValue;
	}

	/**
	 * 外周Viewを取得します。
	 *
	 * @return 外周View
	 */
	final View findView() {
		// The view is looked up on every call, so the result follows the activity's current layout
		// rather than a cached reference.
		return activity.findViewById(viewId);
	}

	/**
	 * コンテンツ文字列をセットします。
	 *
	 * @param extra コンテンツ文字列
	 */
	final void setText(String extra) {
		// If either the outer view or its content field cannot be found, the text is dropped
		// without an exception.
		View view = findView();
		TextView extraField = (TextView) (view == null ? null : view
				.findViewById(R.id.txtDetailContent));
		if (extraField != null) {
			extraField.setText(extra);
		}
	}
}
