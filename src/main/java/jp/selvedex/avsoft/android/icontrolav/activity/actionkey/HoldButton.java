/*
 * Base for buttons that repeat their action while held down. attachListener registers the button
 * as a touch listener. On press the button shows as pressed, an animation starts on a second view,
 * and HoldRepeater is posted at once; it then re-posts itself every 200 ms, calling trigger each
 * time. Release or cancel clears the animation and removes the pending repeat.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.actionkey;

import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import jp.selvedex.avsoft.android.icontrolav2014.R;

abstract class HoldButton extends ActionKeyButton implements View.OnTouchListener{
    /**
     * The handler is bound to the thread that builds the button, the activity's main thread, so
     * the repeats run there.
     */
    final Handler handler = new Handler();
    final Runnable repeatTask = new HoldRepeater(this);
    final ActionKeyActivity holdHost;
    final int secondaryViewId;

    HoldButton(ActionKeyActivity outer, int id1, int id2) {
        super(outer, id1);
        holdHost = outer;
        secondaryViewId = id2;
    }

    @Override
    final void bindView() {
    }


    @Override
	final void attachListener() {
        holdHost.findViewById(viewId).setOnTouchListener(this);
	}

    @Override
    final public boolean onTouch(View view, MotionEvent event) {
        View animationView = holdHost.findViewById(secondaryViewId);
        View buttonView = holdHost.findViewById(viewId);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                Log.v("OnTouchListener", "ACTION_DOWN");
                Animation animation = AnimationUtils.loadAnimation(holdHost, R.anim.actionkey_and_roku_longpress_button_anim);

                buttonView.setPressed(true);
                animationView.startAnimation(animation);
                // タッチされた瞬間
                handler.postDelayed(repeatTask, 0);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                Log.v("OnTouchListener", "ACTION_UP");
                // タッチが終了されたら
                animationView.clearAnimation();
                // Removing the queued runnable ends the repeat chain; a press held for about one
                // second triggers six times, at 0, 200, 400, 600, 800 and 1000 ms.
                handler.removeCallbacks(repeatTask);
                break;
            }
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling also sees
        // it.
        return false;
    }

}
