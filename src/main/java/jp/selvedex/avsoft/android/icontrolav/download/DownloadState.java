/*
 * Three fixed result values: COMPLETE, ERROR and CANCEL. The private constructor keeps them the
 * only instances, so they can be compared by identity, and toString returns the label.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

public final class DownloadState {
	private final String label;

	private DownloadState(String label) {
		this.label = label;
	}

	public final String toString() {
		return this.label;
	}

	public static final DownloadState COMPLETE = new DownloadState("COMPLETE");
	public static final DownloadState ERROR = new DownloadState("ERROR");
	public static final DownloadState CANCEL = new DownloadState("CANCEL");
}
