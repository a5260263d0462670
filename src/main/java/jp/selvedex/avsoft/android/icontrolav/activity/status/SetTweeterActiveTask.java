package jp.selvedex.avsoft.android.icontrolav.activity.status;

final class SetTweeterActiveTask implements Runnable {
	final Fy14StatusView view;
	private final String text;
	private final boolean flag;

	/**
	 * @param statusView
	 * @param str
	 * @param flag
	 */
	SetTweeterActiveTask(Fy14StatusView statusView, String str, boolean flag) {
		this.view = statusView;
		this.text = str;
		this.flag = flag;
	}

	@Override
	public final void run() {
		// Text and flag are fixed when the runnable is built, so later changes by the caller don't
		// affect this call.
		this.view.model.setTweeterActive(this.text, this.flag);
	}

}
