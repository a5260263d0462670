/*
 * Receiver bound to PushConService that reads the service's playing flag and audio manager on each
 * broadcast and lowers the music stream when the audio route changes. Nothing is done while the
 * service is not playing.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * While playing, caps the music stream at half its maximum whenever a headset, SCO, Bluetooth link
 * or dock event arrives.
 */
final class HeadsetVolumeReceiver extends BroadcastReceiver {
	final PushConService service;
	
	HeadsetVolumeReceiver(final PushConService service) {
		super();
		this.service = service;
	}
	
	@Override
	public final void onReceive(final Context context, final Intent intent) {
		if (intent == null) {
			return;
		}
		if (this.service.isPlaying) {
			final int streamVolume = this.service.audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			// Integer division rounds the cap down: a maximum of 15 gives n = 7, so a volume of 10
			// drops to 7, while 7 or lower stays as it is.
			final int n = this.service.audioManager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2;
			// Headset plug, SCO state, Bluetooth link up or down, and dock events are all handled
			// the same way; any other action leaves the volume alone.
			if (intent.getAction().equals( "android.intent.action.HEADSET_PLUG")) {
				if (streamVolume > n) {
					// Flag 0 changes the volume without showing the system volume panel or playing
					// a sound.
					this.service.audioManager.setStreamVolume( AudioManager.STREAM_MUSIC, n, 0);
				}
			} else if (intent.getAction().equals("android.media.SCO_AUDIO_STATE_CHANGED")) {
				if (streamVolume > n) {
					this.service.audioManager.setStreamVolume( AudioManager.STREAM_MUSIC, n, 0);
				}
			} else if (intent.getAction().equals("android.bluetooth.device.action.ACL_CONNECTED")) {
				if (streamVolume > n) {
					this.service.audioManager.setStreamVolume( AudioManager.STREAM_MUSIC, n, 0);
				}
			} else if (intent.getAction().equals("android.bluetooth.device.action.ACL_DISCONNECTED")) {
				if (streamVolume > n) {
					this.service.audioManager.setStreamVolume( AudioManager.STREAM_MUSIC, n, 0);
				}
			} else if (intent.getAction().equals("android.intent.action.DOCK_EVENT") && streamVolume > n) {
				this.service.audioManager.setStreamVolume( AudioManager.STREAM_MUSIC, n, 0);
			}
		}
	}
}
