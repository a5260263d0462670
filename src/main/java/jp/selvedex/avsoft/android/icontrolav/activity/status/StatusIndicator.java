package jp.selvedex.avsoft.android.icontrolav.activity.status;

class StatusIndicator {
	final Fy14StatusActivity activity;
	final String name;
	final ItemView itemView;
	private final int index;

	StatusIndicator(Fy14StatusActivity activity, String name, int viewId, int idx) {
		this.activity = activity;
		this.name = name;
		this.itemView = new ItemView(this.activity, viewId);
		this.index = idx;
	}


	/**
	 * この項目を表示できるかを返します。
	 * @return 表示できる場合は <code>true</code>。
	 */
	boolean isAvailable() {
		// Returns false here, so refreshVisibility hides the item unless a subclass overrides
		// this.
		return false;
	}


	final boolean isActive() {
		boolean b[] = Fy14StatusActivity.getAvrState().status.selectedFlags;
		// An index outside selectedFlags reads as inactive instead of throwing.
		return this.index >= 0 && this.index < b.length && b[this.index];
	}


	/**
	 * 表示項目を最新の状態に更新します。
	 */
	final void refresh() {
		itemView.setTextAndEnabled(name, isActive());
	}


	/**
	 * 指定したIDに、表示可能範囲の結果に基づき、表示/非表示を適用します。
	 */
	final void refreshVisibility() {
		itemView.setVisible(Fy14StatusActivity.getCommandManager().supportsVirtualSpeakerStatus() && isAvailable());
	}
}
