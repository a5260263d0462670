package jp.selvedex.avsoft.android.icontrolav.activity.status;

class TraceLabel extends LabelOverlay {
	final Fy14StatusActivity activity;
	private final String cameraName;

	TraceLabel(Fy14StatusActivity activity, String modelName, String cameraName, String title) {
		// modelName becomes the touch-area key and title the drawn text; only cameraName is kept,
		// as the selected name.
		super(StatusWorld.touchAreaKey(modelName), title);
		this.activity = activity;
		this.cameraName = cameraName;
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
		for (SceneItem item : (Iterable<SceneItem>) this.activity.allChannelItems) {
			item.updateAlt(v);
		}
		v.setSelectedName(this.cameraName);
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
