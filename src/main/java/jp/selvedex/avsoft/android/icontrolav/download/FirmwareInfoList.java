/*
 * Holds firmware version entries parsed from an XML file kept in the app's files directory, one
 * file per DownloadTarget. checkUpdates starts a FirmwareInfoTask for each target whose timestamp
 * in the "AvrFirmwareInfo" preferences is at least 24 hours old. load parses the stored file,
 * caches the result on the target and reparses only when the file's modification time changes.
 * Lookups go through findByName, which falls back to a shared default entry.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public final class FirmwareInfoList {

	/**
	 * Each target pairs a source with the file name that also serves as its preference key.
	 */
	private static final DownloadTarget[] sources = new DownloadTarget[] { new DownloadTarget(
			"http://update-server.example/avr/fy16avr/FY16AVR.xml", "FY16AVR.xml") };

	/**
	 * Shared result for an unknown name or a parse failure; nothing is ever added to it, so its
	 * lookups give defaultInfo.
	 */
	private static final FirmwareInfoList empty = new FirmwareInfoList();

	private static final VersionInfo defaultInfo = new VersionInfoBuilder().build();

	/**
	 * Modification time seen at the last parse, per preference key.
	 */
	private static final Map<String, Long> loadedTimes = new HashMap<String, Long>();

	private final List<VersionInfo> infos = new ArrayList<VersionInfo>();

	/**
	 * A missing file reports a modification time of 0, so it is parsed once, ending as the empty
	 * list, and not again until the file appears.
	 */
	public static FirmwareInfoList load(Context context, String name) {
		for (DownloadTarget target : sources) {
			if (target.prefKey.equals(name)) {
				long modified = new File(context.getFilesDir(), target.prefKey).lastModified();
				Long loaded = loadedTimes.get(target.prefKey);
				// Reparses when nothing is cached, no time is recorded, or the time differs; a
				// file rewritten by a finished download gets a new time and is read again.
				if (target.info == null || loaded == null || loaded.longValue() != modified) {
					target.info = loadFromFile(context, target.prefKey);
					loadedTimes.put(target.prefKey, modified);
				}
				return target.info == null ? empty : target.info;
			}
		}
		return empty;
	}

	public static void checkUpdates(Context context) {
		for (DownloadTarget target : sources) {
			// A missing key reads as 0, so the first check always starts a download.
			long timestamp = context.getSharedPreferences("AvrFirmwareInfo", Context.MODE_PRIVATE).getLong(
					target.prefKey, 0L);

			// 24時間ごとに再ダウンロードする
			boolean download = (System.currentTimeMillis() - timestamp) >= (60 * 60 * 1000 * 24);

			// 60*60*1000*24 is 86,400,000 ms; with a stored time of 1,000,000 the download starts
			// once the clock reaches 87,400,000.
			if (download) {
				// The task holds the Context only weakly, so it does not keep it alive.
				WeakReference<Context> contextWeakReference = new WeakReference<Context>(context);
				new FirmwareInfoTask(target, contextWeakReference).execute();
			}
		}
	}

	/**
	 * ファイルから読み込む
	 * 
	 * @param context コンテキスト
	 * @param file 読み込むファイル
	 * @return 読み込んだデータ XMLのパースに失敗した場合は空のデータ
	 */
	private static FirmwareInfoList loadFromFile(Context context, String file) {
		File _f = new File(context.getFilesDir(), file);
		FirmwareInfoList result = new FirmwareInfoList();
		InputStream is = null;
		try {
			is = new FileInputStream(_f);
			DocumentBuilder documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			// 外部エンティティは読み込まない
			documentBuilder.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					// Any external entity the parser asks for resolves to empty input.
					return new InputSource(new StringReader(""));
				}
			});
			Document doc = documentBuilder.parse(is);
			// Each Model element gives one entry: the name attribute as model, the type attribute
			// as region and the text of its first Version element as version date; missing
			// attributes read as empty strings.
			NodeList list = doc.getElementsByTagName("Model");
			for (int i = 0, len = list.getLength(); i < len; i++) {
				Element elem = (Element) list.item(i);
				VersionInfoBuilder builder = new VersionInfoBuilder();
				builder.model = elem.getAttribute("name");
				builder.region = elem.getAttribute("type");
				// A Model with no Version element makes item(0) null, and the resulting exception
				// discards the whole list in favour of the empty one.
				builder.versionDate = elem.getElementsByTagName("Version").item(0)
					.getTextContent();

				VersionInfo info = builder.build();
				result.infos.add(info);
			}
		} catch (Exception ignore) {
			ignore.printStackTrace();
			result = empty;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception ignore) {
				}
			}
		}
		return result;
	}

	/**
	 * Returns the first entry whose model matches exactly, case included; a null or unmatched name
	 * gives defaultInfo.
	 */
	public final VersionInfo findByName(String model) {
		if (model != null) {
			for (VersionInfo v : infos) {
				if (model.equals(v.model)) {
					return v;
				}
			}
		}
		return defaultInfo;
	}

}
