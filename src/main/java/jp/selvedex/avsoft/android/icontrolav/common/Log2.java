/*
 * Static logging front end: log writes debug messages through one TaggedLog tagged "iControlAV",
 * while debug, info and warn pass a caller-chosen tag to TaggedLog's static methods.
 */
package jp.selvedex.avsoft.android.icontrolav.common;

import org.calmelin.util.TaggedLog;

public final class Log2 {
	private final static TaggedLog logger;
	static {
		TaggedLog.disableAll();
		logger = new TaggedLog("iControlAV"); 
	}
	public final static void log(String message) {
		Log2.logger.debug(message);
	}
	
	public final static void debug(String tag, String message) {
		TaggedLog.debug(tag, message);
	}
	
	public final static void info(String tag, String message) {
		TaggedLog.info(tag, message);
	}
	
	public final static void warn(String tag, String message) {
		TaggedLog.warn(tag, message);
	}
}
