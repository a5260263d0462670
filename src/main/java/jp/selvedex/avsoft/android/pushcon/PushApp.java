/*
 * Holds playback state in static fields and updates it from responses that carry an event number
 * and two strings. handleResponse switches on the event number. Most branches act only when
 * PushConActivity.service is set: they reset the time counters, set service flags and call its
 * notify methods. Event 25 parses the position and duration into seconds. The native methods have
 * their bodies in native code.
 */
package jp.selvedex.avsoft.android.pushcon;

public class PushApp {

	public static String logTag = "PushApp";
	public int counter = 0;

	/**
	 * Position, remaining time and duration are in whole seconds. The reset branches set position
	 * to 0 and remaining to the last known duration.
	 */
	public static long positionSeconds = 0;
	public static long remainingSeconds = 0;
	public static long durationSeconds = 0;
	public static String currentTime;
	public static String totalTime;
	public static String lastInfo = "";

	public static void handleResponse(AppResponse response) {

		String event = response.information;
		String detail = response.subInformation;

		switch (response.eventNum) {

		case 1:
			lastInfo = response.subInformation;
			break;

		case 2:

			if (PushConActivity.service == null)
				break;

			// Event 2 carries a state word in information: STOPPED, PLAYING or ERROR_OCCURRED. Any
			// other word changes nothing.
			if (event.equals("STOPPED")) {

				positionSeconds = 0;
				remainingSeconds = durationSeconds;
				PushConActivity.service.isWrapperPlaying = false;

				// After a stop, the next song is requested only if playback has started and the
				// service is not released.
				if (PushConService.isStarted && !PushConActivity.service.isReleased) {
					PushConActivity.service.isDmrMode = true;
					PushConActivity.service.notifyNextSongDmr();
				}

			} else if (event.equals("PLAYING")) {
				if (PushConActivity.service != null) {
					PushConService.isStarted = true;
					PushConActivity.service.isReleased = false;
					PushConActivity.service.isWrapperPlaying = true;
				}

			} else if (event.equals("ERROR_OCCURRED")) {
				if (PushConActivity.service == null)
					break;

				PushConActivity.service.isWrapperPlaying = false;

				// With repeat and shuffle both 0, the failure is reported as a format error and
				// the locks are released. Otherwise it is reported, and the next song is
				// requested.
				if (PushConActivity.service.repeatMode == 0 && PushConActivity.service.shuffleMode == 0) {
					PushConActivity.service.isFormatError = true;
					PushConActivity.service.notifyMediaUnsupported();
					PushConActivity.service.releaseLocks();
				} else {
					PushConActivity.service.isFormatError = false;
					PushConActivity.service.notifyMediaUnsupported();
					PushConActivity.service.isDmrMode = true;
					PushConActivity.service.notifyNextSongDmr();
				}
			}
			break;

		case 25:

			if (PushConActivity.service != null) {
				// While the song is changing, reported times are ignored and the counters are
				// reset instead.
				if (!PushConActivity.service.isSongChanged) {
					// Times arrive as "hh:mm:ss"
					currentTime = response.information;
					// Both strings must split into three numeric fields, or the indexing or
					// parseInt throws. Example: 00:03:25 gives 25 + 3*60 + 0 = 205 s, and a total
					// of 00:04:00 gives 240 s, so remaining is 35 s.
					String[] parts = currentTime.split(":");
					positionSeconds = Integer.parseInt(parts[2]) + (Integer.parseInt(parts[1]) * 60) + (Integer.parseInt(parts[0]) * 3600);

					totalTime = response.subInformation;
					parts = totalTime.split(":");
					durationSeconds = Integer.parseInt(parts[2]) + (Integer.parseInt(parts[1]) * 60) + (Integer.parseInt(parts[0]) * 3600);
					remainingSeconds = durationSeconds - positionSeconds;

				} else {
					positionSeconds = 0;
					remainingSeconds = durationSeconds;
				}
			}
			break;

		case 26:
			if (PushConActivity.service != null) {
				PushConActivity.service.notifyMediaUnsupported();
			}
			break;

		case 29:
			if (PushConActivity.service != null) {
				PushConActivity.service.notifyNotValidDmr();
			}
			break;

		case 31:
			if (PushConActivity.service != null) {
				positionSeconds = 0;
				remainingSeconds = durationSeconds;

				PushConActivity.service.isReleased = true;
			}
			break;

		case 40:
			if (PushConActivity.service != null) {
				PushConActivity.service.releaseLocks();
				positionSeconds = 0;
				remainingSeconds = durationSeconds;

				PushConActivity.service.isFlagAw = true;
				PushConActivity.service.notifyActionTimeout();
			}
			break;

		case 45:
			if (PushConActivity.service != null) {
				PushConActivity.service.releaseLocks();
				positionSeconds = 0;
				remainingSeconds = durationSeconds;
				PushConActivity.service.notifyActionTimeout();
			}
			break;

		case 16:
			if (PushConActivity.service != null) 
				PushConActivity.service.notifySubscriptionTimeout();
			break;

		case 9:
			if (PushConActivity.service != null) {
				PushConActivity.service.releaseLocks();
				positionSeconds = 0;
				remainingSeconds = durationSeconds;

				PushConActivity.service.isFlagAw = true;
				PushConActivity.service.notifyNotification();
			}
			break;

		// Events 61 and 62 both clear isStarted, which stops the STOPPED branch from requesting
		// the next song.
		case 61:
			if (PushConActivity.service != null)
				PushConService.isStarted = false;
			break;

		case 62:
			if (PushConActivity.service != null)
				PushConService.isStarted = false;
			break;

		default:
			break;
		}
	}

	/**
	 * Like the methods below, this has its body in native code.
	 */
	public native int wrapperInit(String interfaceLocation);

	public native int wrapperDlnaSelect(AppResponse response);

	public native int wrapperPostAction(int raw, String spavShuffle);

	public native int wrapperPostActionSeturi(int eventType, MetadataExtraction detail);

	public native int wrapperUnSubscribe();

	public native int wrapperUnint();

}
