/*
 * Parses a movie list XML into URLs keyed by model and language, and answers lookups with a
 * fallback to English. parse walks pull-parser events, keeping the current Movie's function and
 * lang attributes and the last text seen. On each closing URL tag it files that text under the
 * upper-cased function name and the lang code. The MovieList date attribute decides validity:
 * without a usable date, parse returns null. getContent reads the result, passing the requested
 * language through the shared LanguageMap.
 */
package jp.selvedex.avsoft.android.icontrolav.download;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Calendar;

import jp.selvedex.avsoft.android.icontrolav.common.Common;
import jp.selvedex.avsoft.android.icontrolav.common.Log2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * <PRE>
 * 動画URL一覧XMLクラス
 * </PRE>
 */
public final class XmlYouTubeUrl {
	
	/**
	 * Shared by every instance; getContent passes it the caller's language code.
	 */
	private static final LanguageMap localeResolver = new LanguageMap();
	
	private final ContentMapper contentMapper;
	
	private XmlYouTubeUrl(ContentMapper contentMapper) {
		this.contentMapper = contentMapper;
	}
	/**
	 * XMLをパースする
	 * @param xmlData XMLデータ
	 * @return パース結果（MovieListの日時が取得できない場合はnull）
	 */
	public static XmlYouTubeUrl parse(byte[] xmlData) {
		
		// Filled as the parse goes; it survives a parse error and backs the returned object.
		final ContentMapper contentMapper = new ContentMapper();
		Calendar movieListDate = null;
		
		ByteArrayInputStream bis = null;
		BufferedInputStream bis2 = null;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			
			bis = new ByteArrayInputStream(xmlData);
			bis2 = new BufferedInputStream(bis);
			
			parser.setInput(bis2, "UTF-8");
			int eventType = parser.getEventType();
			String tagName;
			
			String movieListDateAttr = null;
			
			String movieModel = null;
			String movieRegion = null;
			String movieUrl = null;
			
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					//XML Start
					Log2.debug("XML Parse", "XML Start Document");
					break;
				case XmlPullParser.START_TAG:
					// Reset on every opening tag, so the URL filed later is the text inside URL,
					// not whitespace before it; an empty URL element leaves it null.
					movieUrl = null;
					tagName = parser.getName();
					if (tagName.compareTo("MovieList") == 0) {
						
						// 日時属性は "yyyyMMddHHmm" のフォーマットで保持されています。
						if (parser.getAttributeCount() > 0) {
							// Takes the first date attribute that has a value.
							for (int i = 0; i < parser.getAttributeCount(); i++) {
								if (parser.getAttributeName(i).compareTo("date") == 0) {
									String attr = parser.getAttributeValue(i);
									if (attr != null) {
										movieListDateAttr = attr;
										break;
									}
								}
							}
						}
						
					} else if (tagName.compareTo("Movie") == 0) {
						// Cleared so a Movie missing either attribute cannot inherit the previous
						// Movie's values; its URLs are then skipped.
						movieModel = null;
						movieRegion = null;
						if (parser.getAttributeCount() > 0) {
							for (int i = 0; i < parser.getAttributeCount(); i++) {
								if (parser.getAttributeName(i).compareTo("function") == 0) {
									String attr = parser.getAttributeValue(i);
									if (attr != null) {
										movieModel = attr;
									}
								} else if (parser.getAttributeName(i).compareTo("lang") == 0) {
									String attr = parser.getAttributeValue(i);
									if (attr != null) {
										movieRegion = attr;
									}
								}
								// Stops scanning once both are found; a repeated attribute seen
								// before then overwrites the earlier value.
								if (movieModel != null && movieRegion != null) {
									break;
								}
							}
						}
					} else if (tagName.compareTo("URL") == 0) {
						// URLの値はTEXTイベントで取得する
					} else {
						Log2.debug("XML Parse", "Unknown TAG Start : " + tagName);
					}
					break;
				case XmlPullParser.END_TAG:
					tagName = parser.getName();
					if (tagName.compareTo("MovieList") == 0) {
						// Cleared first, so a later MovieList with no usable date undoes an
						// earlier one.
						movieListDate = null;
						// Example: "201504011230" gives 2015, month 4 (stored as Calendar month
						// 3), day 1, 12:30; "20150401" gives midnight. Fewer than 8 characters
						// leaves the date null.
						if (movieListDateAttr != null && movieListDateAttr.length() >= 8) {
							int year = -1;
							int month = -1;
							int day = -1;
							int hour = 0;
							int minute = 0;
							year = Common.toInt(movieListDateAttr.substring(0, 4), -1);
							month = Common.toInt(movieListDateAttr.substring(4, 6), -1);
							day = Common.toInt(movieListDateAttr.substring(6, 8), -1);
							if (movieListDateAttr.length() >= 10) {
								hour = Common.toInt(movieListDateAttr.substring(8, 10), 0);
								if (movieListDateAttr.length() >= 12) {
									minute = Common.toInt(movieListDateAttr.substring(10, 12), 0);
								}
							}
							// Common.toInt is given -1 for the date parts and 0 for the time parts
							// as its second argument; the Calendar is set only if year, month and
							// day are all positive.
							if (year > 0 && month > 0 && day > 0) {
								movieListDate = Calendar.getInstance();
								// clear zeroes the seconds and milliseconds, which set does not
								// touch.
								movieListDate.clear();
								movieListDate.set(year, month - 1, day, hour, minute);
							}
						}
						movieListDateAttr = null;
					} else if (tagName.compareTo("Movie") == 0) {
						movieModel = null;
						movieRegion = null;
					} else if (tagName.compareTo("URL") == 0) {
						// URLs outside a Movie with both attributes are dropped. A repeated model
						// and language pair keeps the last URL.
						if (movieModel != null && movieRegion != null) {
							LanguageMapper languageMap = contentMapper.get(movieModel.toUpperCase());
							if(languageMap != null){
								languageMap.put(movieRegion, movieUrl);
							} else {
								// The mapper keeps the model name as written; ContentMapper
								// upper-cases it for the key, matching the lookup above.
								languageMap = new LanguageMapper(movieModel);
								languageMap.put(movieRegion, movieUrl);
								contentMapper.put(languageMap);
							}
						}
					} else {
						Log2.debug("XML Parse", "Unknown TAG End : " + tagName);
					}
					break;
				case XmlPullParser.TEXT:
					// Only the last TEXT event is kept; whitespace between tags also lands here
					// but is reset by the next opening tag.
					movieUrl = parser.getText();
					break;
				default:
					Log2.debug("XML Parse", "XML Unknown Event : " + eventType);
				}
				eventType = parser.next();
			}
			//XML End
			Log2.debug("XML Parse", "XML End Document");
			
		} catch (Exception e) {
			//例外の場合はそれまでに取得した日時で判定する
		} finally {
			//ストリームの解放
			try {if (bis2 != null) bis2.close();}catch(IOException e){}
			try {if (bis != null) bis.close();}catch(IOException e){}
		}
		// Exceptions are swallowed, so a failure after a MovieList closing tag has set the date
		// still returns an object with the URLs collected so far; otherwise the result is null.
		return movieListDate != null ? new XmlYouTubeUrl(contentMapper) : null;
	}
	
	/**
	 * 言語コードから、使用可能な範囲で最適な動画URLを取得。入力値がnullの場合は、英語のURLを取得する
	 * @param modelName 機器名
	 * @param languageCode 言語コード
	 * @return 取得結果（nullはNG）
	 */
	public final String getContent(String modelName, String languageCode) {
		// Example: a model with "ja" and "en" URLs, asked for a code that resolves to "fr", gets
		// the "en" URL; a null resolved code goes straight to "en". Returns null for a null or
		// unknown model, or when neither code has a URL. Model lookup ignores case; language codes
		// do not.
		String map = null;
		if (modelName != null) {
			LanguageMapper languageMap = this.contentMapper.get(modelName.toUpperCase());
			if (languageMap != null) {
				String code = localeResolver.getCode(languageCode);
				map = languageMap.get(code == null ? "en" : code);
				if(map == null) {
					map = languageMap.get("en");
				}
			}
		}
		return map;
	}
	
}
