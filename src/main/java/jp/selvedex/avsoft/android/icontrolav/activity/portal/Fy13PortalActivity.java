/*
 * Portal screen with four image buttons, each wired to a listener that calls openPage with a page
 * code to move to the control, balance, sound-expansion or emphasis activity. A frame animation
 * runs while the screen is resumed: onResume starts a fresh AnimationThread, whose ready looper
 * triggers AnimationRunnable on the UI thread, and onPause stops each animated view and quits that
 * thread. The back key asks the root activity to terminate and leaves this screen.
 */
package jp.selvedex.avsoft.android.icontrolav.activity.portal;

import android.os.Bundle;
import android.os.HandlerThread;
import android.view.KeyEvent;
import android.widget.ImageButton;

import jp.selvedex.avsoft.android.icontrolav.activity.BaseActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.StackRootActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.balance.BalanceActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.control.ControlActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.emphasis.EmphasisActivity;
import jp.selvedex.avsoft.android.icontrolav.activity.soundexp.SoundExpActivity;
import jp.selvedex.avsoft.android.icontrolav.custom.FrameAnimationView;
import jp.selvedex.avsoft.android.icontrolav2014.R;

/**************************************************************************************************
 * Activity of Portal
 *************************************************************************************************/
public class Fy13PortalActivity extends BaseActivity {

    /* frame per second for image animation */
    static int       frameRate            = 12;

    /* array of FrameAnimationView */
    static int[]         animationViewIds = {R.id.frame_anim_allinone};

    /* {@link BaseActivity} override */

    private ImageButton controlButton;
    private ImageButton balanceButton;
    private ImageButton soundExpButton;
    private ImageButton emphasisButton;

    /* open the activity of the selected portal button */
    static void openPage(Fy13PortalActivity activity, int page) {
        // The transition type is set before the switch, so it changes even for a page code that
        // opens nothing.
        setTransitionType(3);
        // Codes: 6 control, 16 balance, 17 sound expansion, 18 emphasis; any other code is
        // ignored.
        switch (page) {
            case 6:
                activity.goTo(ControlActivity.class);
                break;
            case 16:
                activity.goTo(BalanceActivity.class);
                break;
            case 17:
                activity.goTo(SoundExpActivity.class);
                break;
            case 18:
                activity.goTo(EmphasisActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold all four buttons, since each is used without a null check below and
        // again in onDestroy.
        setContentView(R.layout.layout_portal);

        /* find and assign widgets */
        this.controlButton = (ImageButton) this.findViewById(R.id.ImageButtonPortalControl);
        this.balanceButton = (ImageButton) this.findViewById(R.id.ImageButtonPortalBalance);
        this.soundExpButton = (ImageButton) this.findViewById(R.id.ImageButtonPortalSoundExp);
        this.emphasisButton = (ImageButton) this.findViewById(R.id.ImageButtonPortalEmphasis);

        /* setup button handlers */
        this.controlButton.setOnClickListener(new ControlClickListener(this));
        this.balanceButton.setOnClickListener(new BalanceClickListener(this));
        this.soundExpButton.setOnClickListener(new SoundExpClickListener(this));
        this.emphasisButton.setOnClickListener(new EmphasisClickListener(this));
    }

    /* destruction activity, free unnecessary references */
    @Override
    public void onDestroy() {
        // Listeners are cleared so the buttons stop referring to this activity once it is
        // destroyed.
        this.controlButton.setOnClickListener(null);
        this.balanceButton.setOnClickListener(null);
        this.soundExpButton.setOnClickListener(null);
        this.emphasisButton.setOnClickListener(null);
        super.onDestroy();
    }

    /* override key handling, goto root activity */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Termination is requested before going back to the root, which then ends the
                // app; this screen finishes so it leaves the stack. The key is always consumed.
                StackRootActivity.setTerminateRequested(true);

                /* go back to the root {@link StackRootActivity} */
                Fy13PortalActivity.this.goTo(StackRootActivity.class, true);
                Fy13PortalActivity.this.finish();
                break;

            default:
                // Other keys go to the base handler, whose result is returned unchanged.
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    @Override
    public void onPause() {
        /* stop internal animations */
        for (int index = 0; index < Fy13PortalActivity.animationViewIds.length; index++) {
            ((FrameAnimationView) this.findViewById(Fy13PortalActivity.animationViewIds[index])).stopAnimation();
        }
        /* stop looper thread */
        if (animationThread != null) {
            // A Java thread cannot be started twice, so the quit thread is dropped and onResume
            // always builds a new one.
            this.animationThread.quit();
            this.animationThread = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Each resume creates its own thread; the animation starts only after that thread's looper
        // is prepared, not inside this call.
        super.onResume();
        /* can start animation from now */
        this.animationThread = new AnimationThread(this, "PortalActivity AnimationThread");
        this.animationThread.start();
    }

    /* internal animation loop thread */
    private HandlerThread animationThread = null;
}
