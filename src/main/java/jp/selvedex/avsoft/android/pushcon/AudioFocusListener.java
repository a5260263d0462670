package jp.selvedex.avsoft.android.pushcon;

import android.media.AudioManager;

/**
 * Pauses local playback when another player takes the audio focus. Remote playback does not use
 * the phone's audio output, so it is left alone.
 */
final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
	final PushConService service;

	AudioFocusListener(PushConService service) {
		this.service = service;
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		if (focusChange == AudioManager.AUDIOFOCUS_LOSS && !service.isRemoteDevice && service.isPlaying) {
			service.pausePlayback();
		}
	}
}
