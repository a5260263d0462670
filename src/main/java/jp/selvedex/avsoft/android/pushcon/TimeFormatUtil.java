package jp.selvedex.avsoft.android.pushcon;

final public class TimeFormatUtil {
	
	// Percentage of the position within the duration, both in milliseconds
	public static int percentOf(final long position, final long duration) {
		
		// Both values are cut to whole seconds first, so 30500 of 120000 ms gives 30 / 120 = 25. A
		// duration under one second gives 0 when pos is also 0, otherwise Integer.MAX_VALUE.
		final int pos = (int)(position / 1000);
		final int tot = (int)(duration / 1000);
		Double perc = Double.valueOf(0);
		perc = (double) pos / tot * 100.0;
		return perc.intValue();
	}
	
	/**
	 * Converts a duration in milliseconds to a formatted string
	 * 
	 * @param millis The duration in milliseconds
	 * @return The formatted string
	 */
	public static String formatDuration(final long millis) {
		
		// Minutes are padded after hours: 3723000 ms gives "1:02:03".
		final int hours = (int)(millis / (60 * 60 * 1000));
		final int minutes = (int)(millis % (60 * 60 * 1000) / (60 * 1000));
		final int seconds = (int)(millis % (60 * 60 * 1000) % (60 * 1000) / 1000);
		
		String duration = "";
		
		if (hours > 0) {
			
			duration += hours + (minutes < 10 ? ":0" : ":");
		}
		
		if (seconds < 10) {
			
			duration += minutes + ":0" + seconds;
			
		} else {
			
			duration += minutes + ":" + seconds;
		}
		
		return duration;
	}
}
