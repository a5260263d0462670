/*
 * Holds a named, initially empty list of selector entries, tied to the CommandSender that owns it;
 * the list is handed out through getItems, so callers fill and read it directly.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.control;

import java.util.ArrayList;

final class SelectorGroup {

	final CommandSender owner;

	/** 名称 */
	private String name;

	/** 項目リスト */
	private ArrayList items;

	// ==============================
	// プロパティ
	// ==============================

	/** @see #name */
	protected final String getName() {
		return name;
	}

	/** @see #items */
	protected final ArrayList getItems() {
		return items;
	}

	// ==============================
	// 構築
	// ==============================

	private SelectorGroup(CommandSender in, String name) {
		owner = in;
		this.name = name;

		items = new ArrayList();
	}
}
