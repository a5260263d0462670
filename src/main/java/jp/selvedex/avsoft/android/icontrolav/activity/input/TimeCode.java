/*
 * Seconds-based time value whose subclasses only say whether it is valid. parse turns
 * colon-separated text into a valid code, or into EMPTY for null; ofSeconds wraps a count; format
 * and toText render a count; isNear compares two codes.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.input;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

abstract class TimeCode {
	private long seconds;

	// Accepts "h:m:s", "m:s" or "s"; missing leading parts count as zero.
	static TimeCode parse(String time) {
		if (time != null) {
			long seconds = 0L;
			// Each match is a digit run at the start or right after a colon, with optional spaces
			// around it; for example, "1: 05" yields 1 and 5.
			Matcher m = Pattern.compile(
					"(?:^|:)(?:\\s*([0-9]+)\\s*)").matcher(time);
			ArrayList<Integer> values = new ArrayList<Integer>();
			while (m.find()) {
				values.add(Integer.parseInt(m.group(1)));
			}
			// Pads at the front so that the last number is the seconds: [1, 5] becomes [0, 1, 5],
			// which is 65 seconds. When there are more than three numbers, only the first three
			// count.
			while (values.size() < 3) {
				values.add(0, 0);
			}
			seconds += (values.get(0) * 60 * 60 + values.get(1) * 60)
					+ values.get(2);
			return new ParsedTimeCode(seconds);
		}
		return EMPTY;
	}

	static String format(long seconds) {
		// For example, 3725 gives "1:02:05", 65 gives "1:05" and -65 gives "-1:05". Hours appear
		// only when they are nonzero.
		String sign = seconds < 0 ? "-" : "";
		seconds = Math.abs(seconds);
		int hours = (int) (seconds / 3600);
		int minutes = (int) ((seconds % 3600) / 60);
		int second = (int) (seconds % 60);
		if (hours > 0) {
			return String.format("%s%d:%02d:%02d", sign, hours, minutes,
					second);
		} else {
			return String.format("%s%d:%02d", sign, minutes,
					second);
		}
	}

	static TimeCode ofSeconds(long seconds) {
		return new ValidTimeCode(seconds);
	}

	final long getSeconds() {
		return seconds;
	}

	TimeCode(long seconds) {
		this.seconds = seconds;
	}

	final String toText() {
		return format(seconds);
	}

	abstract boolean isValid();

	// True when both are valid and target lies from zero to two seconds after this time.
	final boolean isNear(TimeCode target) {
		// Example: with this at 10, targets from 10 to 12 are near and 13 is not.
		return (this.isValid()) && (target.isValid())
				&& (target.getSeconds() >= this.getSeconds()) 
				&& (target.getSeconds() <= this.getSeconds() + 2);
	}

	final void increment() {
		this.seconds++;
	}
	
	static final TimeCode EMPTY = new EmptyTimeCode();
}
