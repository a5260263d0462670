package jp.selvedex.avsoft.android.icontrolav.activity.status;

class TraceLabel extends LabelOverlay {
	final Fy14StatusActivity activity;
	private final String text2;

	TraceLabel(Fy14StatusActivity activity, String str, String str1, String str2) {
		// str becomes the touch-area key and str2 the drawn text; only str1 is kept, as the
		// selected name.
		super(StatusWorld.touchAreaKey(str), str2);
		this.activity = activity;
		this.text2 = str1;
	}


	/**
	 * {@inheritDoc}
	 * 項目選択時は、現在のUIを解除し、単体を表示します。
	 */
	@Override
	public final void onTap(Fy14StatusTraceView trace) {
		// 項目選択時は現在のUIを解除し、単体を表示
		Fy14StatusActivity.setTraceLabelsEnabled(this.activity, false);
		Fy14StatusActivity.showPanelImmediately(this.activity, 0);

		Fy14StatusView v = this.activity.statusView();
		for (StatusItem3 item : (Iterable<StatusItem3>) this.activity.allChannelItems) {
			item.updateAlt(v);
		}
		v.setSelectedName(this.text2);
	}


	/**
	 * ラベル情報の可視性と選択状態を切り替えます。
	 * @param enabled 指定した文字列が、現在選択対象となっている場合は <code>true</code>。
	 */
	final void setLabelEnabled(boolean enabled) {
		// Depth goes back to -2 before the flags change, so a re-enabled label starts at the
		// default depth.
		resetZ();
		setVisible(enabled);
		setEnabled(enabled);
	}
}
