/*
 * On message 1, calls MediaButtonIntentReceiver.handleLongPress unless that receiver's
 * longPressFired flag is already set; any other message is ignored.
 */
package jp.selvedex.avsoft.android.pushcon;

import android.os.Handler;
import android.os.Message;

/** 
 * This class is used for the Long Press Handler
 */ 
final class MediaButtonHandler extends Handler {
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            if (MediaButtonIntentReceiver.longPressFired == false)
                MediaButtonIntentReceiver.handleLongPress();
            break;
        default:
            break;
        }
    }
}
