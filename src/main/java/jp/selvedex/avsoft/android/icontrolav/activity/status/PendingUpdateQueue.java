package jp.selvedex.avsoft.android.icontrolav.activity.status;

import java.util.ArrayList;
import java.util.List;

/**
 * 機能： 同じ値を順に適用するための項目の待ち行列
 */
final class PendingUpdateQueue {
	/**
	 * 機能： 先頭の項目に保留中の値を適用して取り除きます
	 * <p/>
	 * 事前条件：キューに何かある場合
	 */
	final void applyPending() {
		// An empty queue is a no-op; otherwise one item per call is applied, in insertion order.
		if (!items.isEmpty()) {
			items.get(0).isChannelOn(pendingValue);
			items.remove(0);
		}
	}

	/**
	 * 機能： キューを空にして適用する値を設定する
	 *
	 * @param tobe 新しい値
	 */
	final void setPending(final Boolean tobe) {
		// Clearing first means a new value never reaches items queued under an older one.
		items.clear();
		pendingValue = tobe;
	}

	/**
	 * 機能： 項目をキューに追加する
	 *
	 * @param item 新しい子要素
	 */
	final void addItem(final ChannelStatusItem item) {
		items.add(item);
	}

	/**
	 * 状態の子
	 */
	final List<ChannelStatusItem> items;

	/**
	 * 管理者
	 */
	final Fy14StatusActivity activity;

	/**
	 * 構築する
	 */
	private PendingUpdateQueue(final Fy14StatusActivity where) {
		activity = where;
		items = new ArrayList<ChannelStatusItem>();
	}

	/**
	 * marker is ignored; it only separates this constructor from the private one.
	 */
	PendingUpdateQueue(final Fy14StatusActivity where, final byte marker) {
		this(where);
	}

	/**
	 * 適用する値
	 */
	private Boolean pendingValue;
}
