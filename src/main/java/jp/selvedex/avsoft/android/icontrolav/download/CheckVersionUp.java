/*
 * Singleton that decides when to refresh two remote XML resources and tracks their progress: the
 * basic-info file, fetched at most once a week, and the YouTube URL data, fetched at most once a
 * day. Each check method compares the current time with the last stored success time. It starts a
 * download only when none is running and the interval has passed. Completion arrives through the
 * static onBasicInfoDownloaded and onYouTubeDownloadFinished handlers, which record the new time,
 * update the parsed data and move the matching status field to finished or back to waiting.
 * Calling loadState first makes the checks use the times stored by an earlier saveState; release
 * tears down both downloaders and drops the singleton.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;

import jp.selvedex.avsoft.android.icontrolav.common.LongPreference;
import jp.selvedex.avsoft.android.icontrolav.common.Log2;
import jp.selvedex.avsoft.android.icontrolav.common.ObjectPreference;
import jp.selvedex.avsoft.android.icontrolav.common.PrefsWriter;
import jp.selvedex.avsoft.android.icontrolav.common.SharedPrefsReader;
import jp.selvedex.avsoft.android.icontrolav.common.SharedPrefsWriter;

public final class CheckVersionUp {
    /**
     * Private preferences file that saveState writes to and loadState reads the last-update time
     * and YouTube record from.
     */
    private static final String PREFERENCE_NAME = "FY14_AVR_BASIC_INFO";

    /**
     * One week in milliseconds: 1000*60*60*24*7 = 604,800,000, which still fits in int before it
     * is widened to long.
     */
    private static final long ONE_WEEK = (1000 * 60 * 60 * 24) * 7;

    private static final String TAG = "CheckVerUp";

    public enum eStatusCheckVersionUp {
        STATUS_CHECK_VU_WAIT_DOWNLOADING,
        STATUS_CHECK_VU_DOWNLOADING,
        STATUS_CHECK_VU_FINISH_DOWNLOAD,
        STATUS_CHECK_VU_FINISH_UPDATE,
    }

    /**
     * Created lazily by getInstance and set back to null by release, so the next getInstance after
     * release builds a fresh object.
     */
    private static CheckVersionUp instance = null;

    /**
     * Time of the last successful basic-info download in epoch milliseconds; a negative value
     * makes the next check download unconditionally.
     */
    LongPreference lastUpdateTime;

    /**
     * Parsed basic-info data; starts as ExternalProperties.DEFAULT and is replaced from
     * BasicInfo.xml by loadState or after a completed download.
     */
    ExternalProperties externalProperties;

    /**
     * Holds the FirmwareInfo used as the YouTube record (XML text, URL and last update time); may
     * be null until getYouTubeXmlInfo creates one.
     */
    private final ObjectPreference /** <FirmwareInfo> */ youTubeUrl;

    /**
     * Has no initializer, so it reads null until reset, a check or a download result assigns it.
     */
    public eStatusCheckVersionUp status;      // BasicInfo.xml

    private DownloadTask basicInfoDownloader = null;

    /**
     * Notified after every YouTube download outcome, success or failure; basic-info completion
     * does not call it.
     */
    CompletionListener listener = null;  // 登録
    public eStatusCheckVersionUp youTubeStatus = eStatusCheckVersionUp.STATUS_CHECK_VU_WAIT_DOWNLOADING;  // youtube
    /**
     * Shared downloader instance; release sets this field to null.
     */
    YouTubeUrlDownload youTubeDownloader = YouTubeUrlDownload.getInstance();

    private CheckVersionUp() {
        externalProperties = ExternalProperties.DEFAULT;
        lastUpdateTime = new LongPreference("BasicInfoLastUpdateTimeMillis");
        youTubeUrl = ObjectPreference.of("youTubeUrl", FirmwareInfo.FACTORY);
    }

    public static CheckVersionUp getInstance() {
        if (instance == null) {
            instance = new CheckVersionUp();
        }
        return instance;
    }

    /**
     * YouTube XML のダウンロード完了時の処理
     */
    static void onYouTubeDownloadFinished(CheckVersionUp checkVersionUp) {
        // On success the stored record is rebuilt from the downloader: URL cleared, raw XML copied
        // if present, then the new URL and time set; any other result only returns the status to
        // waiting and keeps the previous record and timestamp.
        if (DownloadXmlBase.eDownloadResult.DOWNLOAD_SUCCESS == checkVersionUp.youTubeDownloader.getResult()) {
            checkVersionUp.getYouTubeXmlInfo().setYouTubeUrl((XmlYouTubeUrl) null);
            Calendar calendar = Calendar.getInstance();
            if (checkVersionUp.youTubeDownloader.xmlText != null) {
                checkVersionUp.getYouTubeXmlInfo().setYouTubeXml(new String(checkVersionUp.youTubeDownloader.xmlText));
            }
            checkVersionUp.getYouTubeXmlInfo().setYouTubeUrl(checkVersionUp.youTubeDownloader.youTubeUrl);
            // The time is recorded only on success, so a failed attempt does not move the daily
            // limit forward.
            checkVersionUp.getYouTubeXmlInfo().setLastUpdateMillis(calendar.getTimeInMillis());
            Log2.debug(TAG, "YouTube XML Downloaded date : " + formatNowTimestamp());
            // notifyDone posts a StopTask to the downloader's handler, if it still has one.
            checkVersionUp.youTubeDownloader.notifyDone();
            checkVersionUp.youTubeStatus = eStatusCheckVersionUp.STATUS_CHECK_VU_FINISH_UPDATE;
        } else {
            checkVersionUp.youTubeStatus = eStatusCheckVersionUp.STATUS_CHECK_VU_WAIT_DOWNLOADING;
        }

        // Runs for both outcomes after youTubeStatus is set, so the listener can read the final
        // status.
        CompletionListener listener = checkVersionUp.listener;
        if (listener != null) {
            listener.onComplete();
        }
    }

    /**
     * BasicInfo.xml のダウンロード完了時の処理
     */
    static void onBasicInfoDownloaded(CheckVersionUp checkVersionUp, DownloadTask task, DownloadState result) {
        // Any result other than COMPLETE leaves lastUpdateTime untouched, so the weekly limit
        // still counts from the last success.
        if (!DownloadState.COMPLETE.equals(result)) {
            checkVersionUp.status = eStatusCheckVersionUp.STATUS_CHECK_VU_WAIT_DOWNLOADING;
        } else {
            Calendar calendar = Calendar.getInstance();
            checkVersionUp.lastUpdateTime.setValue(calendar.getTimeInMillis());
            // load falls back to ExternalProperties.DEFAULT if the saved file cannot be read or
            // parsed, so a completed but malformed download still yields a usable object.
            checkVersionUp.externalProperties = ExternalProperties.load(task.getFile());
            Log2.debug(TAG, "FY14 AVR BasicInfo XML Downloaded date : " + formatNowTime());
            checkVersionUp.status = eStatusCheckVersionUp.STATUS_CHECK_VU_FINISH_UPDATE;
        }
    }

    private static File getBasicInfoFile(Context context) {
        File dir = context.getFilesDir();
        // Lives in the app's private files directory; the same path is the download target and the
        // file loadState parses.
        return new File(dir, "BasicInfo.xml");
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Calendar.MONTH counts from 0, hence the +1; fields are zero-padded, so month index 2, day 7,
     * 9:05:02 renders as -03-07 09:05:02 after the year.
     */
    static String formatNowTime() {
        Calendar calendar = Calendar.getInstance();
        return String.format("%d-%02d-%02d %02d:%02d:%02d",
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND));
    }

    /**
     * Produces the same text as formatNowTime; used for the YouTube log lines.
     */
    static String formatNowTimestamp() {
        Calendar calendar = Calendar.getInstance();
        return String.format("%d-%02d-%02d %02d:%02d:%02d",
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND));
    }

    /**
     * 前回の更新から1週間以上経っていれば、XMLファイルをダウンロードし、保存する
     */
    public final void checkForBasicInfoUpdate(Context context) {
        // The task is created once, with the file path from the first call's context, and reused
        // by later checks.
        if (basicInfoDownloader == null) {
            try {
                URL url = new URL(DataFetcher.toServer("http://updates.example/smartphone_app/icontrolav/iControlAV_BasicInfo.xml"));
                basicInfoDownloader = new UpdateFileTask(this, url, getBasicInfoFile(context));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        // A running download is left alone, so repeated calls never start a second one.
        if (!basicInfoDownloader.isRunning()) {
            boolean download;
            long last = (Long) lastUpdateTime.getValue();
            // Worked case: a last time 3 days ago gives diff 259,200,000 ms, below 604,800,000, so
            // nothing starts and the log shows diff 259200 seconds.
            if (last < 0) {
                download = true;
            } else {
                long now = Calendar.getInstance().getTimeInMillis();
                long diff = now - last;
                // Math.abs also triggers a download when the clock has moved back a week or more
                // before the stored time.
                if (Math.abs(diff) >= ONE_WEEK) {
                    download = true;
                } else {
                    Log2.debug(TAG, "FY14 AVR BasicInfo XML prohibit downloaded : " + formatNowTime() + " (diff : " + (diff / 1000) + ")");
                    download = false;
                }
            }
            if (download) {
                // Status moves to downloading before start; onBasicInfoDownloaded later sets
                // finished or back to waiting.
                status = eStatusCheckVersionUp.STATUS_CHECK_VU_DOWNLOADING;
                basicInfoDownloader.start();
            }
        }

    }

    // 登録
    public final void setListener(final CompletionListener listener){
        this.listener = listener;
    }

    /**
     * 前回の更新から1日以上経っていれば、YouTube URL のXMLをダウンロードする
     */
    public final void checkForYouTubeUpdate() {

           // Skipped while a YouTube download is running; lastUpdateMillis comes from the lazily
           // created FirmwareInfo.
           if (!youTubeDownloader.isDownloading()) {

               boolean download;

               if (getYouTubeXmlInfo().getLastUpdateMillis() < 0) {
                   download = true;
               } else {

                   final long now = Calendar.getInstance().getTimeInMillis();
                   final long diff = now - getYouTubeXmlInfo().getLastUpdateMillis();

                   // 86,400,000 ms is one day; as with the weekly check, a clock moved back a day
                   // or more also downloads.
                   if (Math.abs(diff) >= 86400000L) {
                       download = true;
                   } else {
                       download = false;
                       Log2.debug(TAG, "YouTube XML prohibit downloaded : " + formatNowTimestamp() + " (diff : " + (diff / 1000) + ")");
                   }
               }

               if (download) {
                   youTubeStatus = eStatusCheckVersionUp.STATUS_CHECK_VU_DOWNLOADING;
                     youTubeDownloader.startDownload(new UpdateCallback(this));
               }
           }
    }


    /**
     * externalProperties is not kept in preferences; it is rebuilt from BasicInfo.xml on disk, or
     * set to DEFAULT if that file is missing or invalid.
     */
    public final void loadState(Context context) {
        SharedPreferences pref = getPreferences(context);
        SharedPrefsReader reader = new SharedPrefsReader(pref);
        lastUpdateTime.read(reader, "");
        externalProperties = ExternalProperties.load(getBasicInfoFile(context));
        youTubeUrl.read(reader, "");
    }

    /**
     * Clears the listener, aborts the YouTube download, cancels any basic-info download and drops
     * the singleton; this object must not be checked again afterwards because youTubeDownloader is
     * null.
     */
    public final void release() {
        listener =null;
        youTubeDownloader.abortDownload();
        youTubeDownloader = null;

        if (basicInfoDownloader != null) {
            basicInfoDownloader.cancel();
        }
        instance = null;
    }

    /**
     * Run when the session is reset: both checks go back to waiting, so the next check starts
     * over.
     */
    public final void reset() {
        status = eStatusCheckVersionUp.STATUS_CHECK_VU_WAIT_DOWNLOADING;
        youTubeStatus = eStatusCheckVersionUp.STATUS_CHECK_VU_WAIT_DOWNLOADING;
    }

    /**
     * Writes only the last update time and the YouTube record, in one commit; externalProperties
     * is recovered from BasicInfo.xml by loadState.
     */
    public final void saveState(Context context) {
        SharedPreferences pref = getPreferences(context);
        PrefsWriter writer = new SharedPrefsWriter(pref.edit());
        lastUpdateTime.write(writer, "");
        youTubeUrl.write(writer, "");
        writer.commit();
    }

    public final ExternalProperties getExternalProperties() {
        return externalProperties;
    }

    /**
     * Creates an empty FirmwareInfo on first use or after clearYouTubeXmlInfo, so callers never
     * get null.
     */
    public final FirmwareInfo getYouTubeXmlInfo() {

        if (youTubeUrl.getValue() == null) {
            youTubeUrl.setValue(new FirmwareInfo());
        }
        return (FirmwareInfo) youTubeUrl.getValue();
    }

    /**
     * The next getYouTubeXmlInfo after this returns a new FirmwareInfo, whose stored time then
     * decides whether the next YouTube check downloads.
     */
    public final void clearYouTubeXmlInfo() {
        youTubeUrl.setValue(null);
    }
}
