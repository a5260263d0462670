/*
 * Immutable pairing of a numeric selector ID with a display name, tied to the owning
 * CommandSender; values are fixed at construction and only read back through getters.
 */
package jp.selvedex.avsoft.android.icontrolav.onkyo.app.control;

final class SelectorItem {

	final CommandSender owner;

	/** ID */
	private int id;

	/** 名称 */
	private String name;

	// ==============================
	// プロパティ
	// ==============================

	/** @see #id */
	protected final int getId() {
		return id;
	}

	/** @see #name */
	protected final String getName() {
		return name;
	}

	// ==============================
	// 構築
	// ==============================

	protected SelectorItem(CommandSender in, int id, String name) {
		owner = in;
		this.id = id;
		this.name = name;
	}
}
