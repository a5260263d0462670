package jp.selvedex.avsoft.android.icontrolav.custom;

/**
 * Provides drag events for a dragging seek bar.
 * <p>
 * Implementations of this class can be attached to a {@link PlaybackSeekBar}.
 * </p>
 */
public interface SeekBarListener {
	
	/**
	 * Called when the user starts dragging the seek bar knob
	 */
	void onSeekStart();
	
	/**
	 * Called with the seek bar sending the event.
	 *
	 * @param seekBar Seek bar binding this listener
	 */
	 void bindSeekBar(PlaybackSeekBar seekBar);
	
	/**
	 * Called as the user drags the seek bar knob
	 */
	void onSeekStop();
}
