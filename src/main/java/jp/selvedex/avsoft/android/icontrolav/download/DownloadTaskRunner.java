/*
 * Runnable that calls release on the given DownloadXmlBase when run.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

final class DownloadTaskRunner implements Runnable {
	
	final DownloadXmlBase target;
	
	DownloadTaskRunner(DownloadXmlBase target) {
		this.target = target;
	}
	
	@Override
	public final void run() {
		target.release();
	}
}
