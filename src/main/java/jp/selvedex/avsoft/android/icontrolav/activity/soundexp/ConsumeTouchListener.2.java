package jp.selvedex.avsoft.android.icontrolav.activity.soundexp;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
    final SoundExpActivity activity;
    
    ConsumeTouchListener(SoundExpActivity owner) { activity = owner; }
    
    @Override
    public final boolean onTouch(final View v, final MotionEvent evt) { return true; }
}
