/*
 * Lazily created single downloader that fetches the BasicSubInfo XML with a query string from the
 * caller, allowing an unforced fetch at most once a day per device code. request builds the URL,
 * checks the connection state and the per-code date stored as JSON under the
 * "dateOfConnectedDevice" preference, then posts a RequestTask to the inherited handler.
 * onRequestComplete decodes the body as UTF-8 into responseText and, when the e parameter contains
 * "0", records the current time for that code. The code is the second character of a two-character
 * e value. release clears the instance so the next getInstance builds a new one.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.HashMap;

import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav.common.ShareModule;
import jp.selvedex.avsoft.android.icontrolav.connection.CommandManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class BasicSubInfoDownloader extends DownloadXmlBase
{
	private static BasicSubInfoDownloader instance = null;
	private SharedPreferences prefs = null;
	/**
	 * Maps a device code to the millisecond time of its last recorded download; onRequestComplete
	 * writes Long values, and the map is what gets saved if the stored JSON can't be parsed.
	 */
	private HashMap dateMap = null;
	private final boolean disabled = false;
	
	/**
	 * UTF-8 text of the last downloaded body; null before any response, after a timeout, stop or
	 * release, or when decoding fails.
	 */
	public String responseText = null;

	private BasicSubInfoDownloader()
	{
		super("DownloadBasicSubInfo", "http://update.example/smartphone_app/icontrolav/iControlAV_BasicSubInfo.xml", "BasicSubInfo");
		this.responseText = null;
		this.dateMap = new HashMap();
		this.prefs = PreferenceManager.getDefaultSharedPreferences(ShareModule.getInstance().getApplicationContext());
	}

	/**
	 * Returns the shared instance, building it on first use or after release has cleared it;
	 * building it reads the default SharedPreferences.
	 */
	public static BasicSubInfoDownloader getInstance()
	{
		if (instance == null)
			instance = new BasicSubInfoDownloader();

		return instance;
	}

	/**
	 * query is appended after "?" and parsed again by onRequestComplete, so it should be a plain
	 * name=value&name=value string; force skips the once-a-day check.
	 */
	public final void request(String query, boolean force) {
		setUrl("http://update.example/smartphone_app/icontrolav/iControlAV_BasicSubInfo.xml" + "?" + query);

		// Reports a network error only when the categories are neither connected nor in an active
		// session.
		if ((!CommandManager.getInstance().getCategories().isConnected()) && (!CommandManager.getInstance().getCategories().isSessionActive())) {
			setResult(DownloadXmlBase.eDownloadResult.DOWNLOAD_ERROR_NETWORK);
			notifyCallback();
			return;
		}

		boolean canDownload = false;
		if (!force) {
			try {
				// Example: query "e=A5&x=1" gives eParam "A5" and code "5"; an e value of any
				// other length leaves code as "", which is then used as the JSON key.
				String eParam = queryParam(query, "e");
				String code = "";
				if (eParam != null) {
					if (eParam.length() == 2) {
						code = eParam.substring(1, 2);
					}
				}
				String json = this.prefs.getString("dateOfConnectedDevice", new JSONObject().toString());
				JSONObject obj = new JSONObject(json);
				// A code with no stored date makes getLong throw JSONException; the catch below
				// only prints it, so the download still goes ahead.
				long da = obj.getLong(code);
				// Only one download per device per day
				if ((da < 0L) || (Math.abs(Calendar.getInstance().getTimeInMillis() - da) >= 86400000L))
					canDownload = true;
				if (canDownload) {
					if (!obj.isNull(code)) {
						obj.remove(code);
					}
				} else {
					// Returns without setResult or notifyCallback, so a throttled request leaves
					// the status and result as they were.
					Log2.debug("Download", "Download Cancel!! because it can download only once a day. (BasicSubInfo)");
					return;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// With no handler the callback is notified without a download; otherwise the fetch starts
		// through RequestTask on the handler's thread.
		aborted = false;
		if (handler == null) {
			notifyCallback();
		} else {
			status = DownloadXmlBase.eDownloadStatus.DOWNLOAD_RUNNING;
			this.handler.post(new RequestTask(this));
		}
	}

	@Override
	protected final void onRequestComplete(DataFetcher fetcher)
	{
		try {
			this.responseText = new String(fetcher.getData(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			this.responseText = null;
		}

		// request puts the query after "?", so index 1 is the query it was given; any text after a
		// second "?" is lost here.
		String query = this.url.split("\\?")[1];
		String k = queryParam(query, "e");

		String code = null;
		if ((k != null) && (k.length() == 2)) {
			code = k.substring(1, 2);
		}

		// If e is absent or isn't two characters long, the result is still DOWNLOAD_SUCCESS, but
		// no date is recorded.
		String check = queryParam(query, "e");
		if ((check == null) || (k == null) || (code == null)) {
			Log2.debug("Download", "Download Invalid Query!! (BasicSubInfo)");

			setResult(DownloadXmlBase.eDownloadResult.DOWNLOAD_SUCCESS);
			return;
		}
		long millis;
		// Only e values containing "0" update the date: e=05 stamps code "5" with the current
		// time, while e=15 changes no date.
		if ((check.contains("0")) && (code != null)) {
			millis = Calendar.getInstance().getTimeInMillis();
			this.dateMap.remove(code);
			this.dateMap.put(code, millis);
		}
		// The stored JSON keeps the codes of other devices and takes the date recorded for this code.
		JSONObject jd;
		try {
			jd = new JSONObject(this.prefs.getString("dateOfConnectedDevice", new JSONObject().toString()));
			if ((check.contains("0")) && (code != null))
				jd.put(code, this.dateMap.get(code));
		} catch (JSONException e) {
			e.printStackTrace();
			// If the stored JSON can't be parsed, only the in-memory dates from dateMap are
			// written back.
			jd = new JSONObject(this.dateMap);
		}
		String json = jd.toString();
		Log2.debug("Download", "Download Success!! (BasicSubInfo) " + json);

		if ((check.contains("0")) && (code != null)) {
			// The key is removed and then written again, and each step is committed synchronously.
			SharedPreferences.Editor spe = this.prefs.edit();
			spe.remove("dateOfConnectedDevice").commit();
			spe.putString("dateOfConnectedDevice", json).commit();
		}

		setResult(DownloadXmlBase.eDownloadResult.DOWNLOAD_SUCCESS);
	}

	@Override
	protected final void onTimeout()
	{
		// Drops the response text so callers find none after a timeout or stop.
		this.responseText = null;
	}

	@Override
	protected final void release()
	{
		// Clearing instance makes getInstance build a new downloader, with an empty dateMap, on
		// its next call.
		super.release();
		this.responseText = null;
		instance = null;
	}

	/**
	 * Returns the value of the first pair whose key equals name, "" when that pair has no "=", or
	 * null when no key matches; e.g. "a=1&e=05" with name "e" gives "05". For a pair such as
	 * "e=0=5" only "0", the text before the second "=", is returned.
	 */
	private static String queryParam(String query, String name)
	{
		String[] pairs = query.split("&");

		for (String pair : pairs) {
			String[] keyandvalue = pair.split("=");
			String key = keyandvalue.length > 0 ? keyandvalue[0] : "";
			String value = keyandvalue.length > 1 ? keyandvalue[1] : "";
			if (key.equals(name))
				return value;
		}
		return null;
	}
}
