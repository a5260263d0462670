/*
 * Turns media-button broadcasts into playback actions and an app-specific rebroadcast. Headset
 * hook and play/pause fold into one play/pause action; next, previous and stop pass through, and
 * other keys are ignored. Press state lives in static fields shared by every receiver instance. A
 * first down of play/pause toggles playback through PushConActivity.service. Repeated downs held
 * past one second post message 1 to the handler, and the key up removes it. Supported events are
 * then rebroadcast with the mapped code and the down/up action, and an ordered broadcast is
 * aborted.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

public class MediaButtonIntentReceiver extends BroadcastReceiver {
    /**
     * Event time of the last accepted first press, in the KeyEvent uptime base; 0 means reset,
     * which also blocks the long-press test.
     */
    private static long lastPressTime = 0;
    /**
     * True from a first down until the next up, so later downs count as a hold rather than a new
     * press.
     */
    private static boolean keyDown = false;
    static boolean longPressFired = false;
    private static String TAG = "MediaButtonIntentReceiver";

    /**
     * Receives message 1 carrying the Context; the key-up path removes any that is still pending.
     */
    private static Handler handler = new MediaButtonHandler();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
        	
            KeyEvent keyEvent = (KeyEvent) intent
                    .getParcelableExtra(Intent.EXTRA_KEY_EVENT);

            if (keyEvent == null)
                return;

            int keyCode = keyEvent.getKeyCode();
            
            int keyAction = keyEvent.getAction();
            long eventTime = keyEvent.getEventTime();

            // -1 marks an unsupported key; every supported KeyEvent code is positive.
            int action = -1;

            switch (keyCode) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                action = KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                action = KeyEvent.KEYCODE_MEDIA_NEXT;
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                action = KeyEvent.KEYCODE_MEDIA_PREVIOUS;
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                action = KeyEvent.KEYCODE_MEDIA_STOP;
                break;
            }

            // do nothing if the key is not supported
            if (action >= 0) {
                if (keyAction == KeyEvent.ACTION_DOWN) {
                    if (keyDown) {
                        // play/pause held for more than a second: post a long-press message
                        if (KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE == action
                                && 0 != lastPressTime
                                && eventTime - lastPressTime > 1000) {
                            Message msg = handler.obtainMessage(1, context);
                            handler.sendMessage(msg);
                        }
                    } else {
                        // Only the first down of a press counts; auto-repeats arriving while
                        // keyDown is false are ignored.
                        if (keyEvent.getRepeatCount() == 0) {
                        	
                        	// a second headset hook press within 300 ms is treated as a double press
                        	if(keyCode == KeyEvent.KEYCODE_HEADSETHOOK && (eventTime - lastPressTime) < 300) {
                        		lastPressTime = 0;
                        	} else {
                        	
	                        	switch (action) {
	                        	    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
	                                	// Playback is toggled only once the player's title view is
	                                	// set.
	                                	if(PushConActivity.titleView != null && PushConActivity.service != null) {
	                                		togglePlayback(PushConActivity.service);
	                                	}
	                                	break;
	                        	}
	                        	
	                        	lastPressTime = eventTime;
                        	}
                        	
                            longPressFired = false;
                            keyDown = true;
                        }
                    }
                } else {
                    // Any non-down action ends the hold and cancels a long press not yet handled.
                    handler.removeMessages(1);
                    keyDown = false;
                }
            }
            
            // Forwards ups and the first two downs of a press, and drops later auto-repeats.
            if(action > 0 && keyEvent.getRepeatCount() <= 1) {
               Intent sendIntent = new Intent();
               sendIntent.setAction("jp.selvedex.avsoft.android.pushcon.MEDIA_BUTTON_EVENT");
               sendIntent.putExtra("KeyEvent", action);
               sendIntent.putExtra("eventAction", keyAction);
               context.sendBroadcast(sendIntent);
            	
               // Keeps lower-priority receivers from also acting on the button; abort only has
               // meaning for ordered broadcasts.
               if(isOrderedBroadcast()) {
            	  abortBroadcast();
               }
            }
            
        }
    }

    /**
     * Play/pause as NowPlaying's button does it: on the receiver while one is chosen (the
     * renderer's isRunning state; nothing while the DLNA wrapper failed or the queue is empty),
     * else on the phone's own player.
     */
    static void togglePlayback(PushConService service) {
        try {
            if (service.isRemoteDevice) {
                if (service.isWrapperError) {
                    return;
                }
                if (service.isRunning) {
                    service.pauseOnRenderer();
                } else if (service.songIds != null && service.songIds.size() > 0) {
                    service.playOnRenderer();
                }
            } else if (service.isPlaying) {
                service.pausePlayback();
            } else {
                service.resumePlayback();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A held play/pause button skips to the next track, once per hold.
     */
    static void handleLongPress() {
        // Cleared again by the next first press in onReceive.
        longPressFired = true;
        // Nothing is skipped while PushConActivity holds no service.
        if (PushConActivity.service != null) {
            PushConActivity.service.skipToNextSelection();
        }
    }
}
