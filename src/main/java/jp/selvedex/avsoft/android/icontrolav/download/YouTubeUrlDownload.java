/*
 * Singleton download of the movie list XML, built on DownloadXmlBase with its name, source and
 * label. A completed request is parsed by XmlYouTubeUrl. Success keeps both the parsed result and
 * the raw text; unparsable data leaves both null and reports DOWNLOAD_ERROR_DATA.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import java.io.UnsupportedEncodingException;

import jp.selvedex.avsoft.android.icontrolav.common.Log2;

public final class YouTubeUrlDownload extends DownloadXmlBase {
	
	private static YouTubeUrlDownload instance = null;
	public XmlYouTubeUrl youTubeUrl = null;
	public String xmlText = null;
	
	private YouTubeUrlDownload() {
		super(
				"DownloadYouTubeUrl",
				"http://update-server.example/avr/fy14avr/FY14MovieList.xml",
				"YouTube URL");
	}
	
	/**
	 * シングルトンインスタンス取得メソッド
	 * @return インスタンス
	 */
	public static YouTubeUrlDownload getInstance() {
		if(instance == null){
			instance = new YouTubeUrlDownload();
		}
		return instance;
	}
	
	@Override
	protected final void onRequestComplete(DataFetcher requester) {
		// Cleared first, so a failed parse leaves no data from an earlier download.
		this.youTubeUrl = null;
		this.xmlText = null;
		this.youTubeUrl = XmlYouTubeUrl.parse(requester.getData());
		if (this.youTubeUrl == null) {
			this.setResult(eDownloadResult.DOWNLOAD_ERROR_DATA);
			Log2.debug("Download", "Download Error Data!! (YouTube URL)");
		} else {
			try {
				// If UTF-8 decoding fails, xmlText stays null but the result is still success.
				this.xmlText = new String(requester.getData(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			this.setResult(eDownloadResult.DOWNLOAD_SUCCESS);
			Log2.debug("Download", "Download Success!! (YouTube URL)");
		}
	}
	
	@Override
	protected final void onTimeout() {
		// A timeout drops any earlier result.
		this.youTubeUrl = null;
		this.xmlText = null;
	}
	
	@Override
	protected final void release() {
		super.release();
		this.youTubeUrl = null;
		this.xmlText = null;
		// A later getInstance creates a new object instead of returning this released one.
		instance = null;
	}
}
