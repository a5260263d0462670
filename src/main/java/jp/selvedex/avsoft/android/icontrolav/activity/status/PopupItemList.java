/*
 * Holds an untyped item list and its owning activity; the byte argument of the package constructor
 * only selects that constructor, and its value is not read.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.status;

import java.util.ArrayList;
import java.util.List;

/**
 * 機能： ポップアップの項目一覧
 */
final class PopupItemList {
	/**
	 * 構築
	 */
	private PopupItemList(final Fy14StatusActivity where) {
		activity = where;
		items = new ArrayList();
	}

	PopupItemList(final Fy14StatusActivity where, final byte marker) {
		this(where);
	}

	final List items;
	final Fy14StatusActivity activity;
}
