package jp.selvedex.avsoft.android.icontrolav.memory.remocon.avr.info.input;

/**
 * The keys a play panel shows, each true when its string is listed.
 */
public final class PlayKeys {
	/** No keys, for panels the table does not name. */
	static final PlayKeys DEFAULT = new PlayKeys(false, false, false, false, false, false, false, false);

	public final boolean play;
	public final boolean stop;
	public final boolean prev;
	public final boolean next;
	public final boolean scanFwd;
	public final boolean scanRev;
	public final boolean volUp;
	public final boolean volDown;

	PlayKeys(boolean play, boolean stop, boolean prev, boolean next, boolean scanFwd, boolean scanRev,
			boolean volUp, boolean volDown) {
		this.play = play;
		this.stop = stop;
		this.prev = prev;
		this.next = next;
		this.scanFwd = scanFwd;
		this.scanRev = scanRev;
		this.volUp = volUp;
		this.volDown = volDown;
	}
}
